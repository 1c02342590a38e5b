/*
 * The network callback the network constraint registers with the ConnectivityManager.
 */
package workconstraint;

import android.net.ConnectivityManager;

public class ConstraintCallback extends ConnectivityManager.NetworkCallback {
}
