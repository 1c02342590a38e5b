/*
 * The network constraint of work; holds its log tag.
 */
package workconstraint;

public final class NetworkConstraints {
    public static final String TAG = "NetworkConstraints";
}
