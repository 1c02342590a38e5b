/*
 * The billing service on the app's side: the binder of the store's remote service.
 */
package vending;

import android.os.IBinder;

public final class BillingServiceProxy implements BillingService {
    public final IBinder remote;

    public BillingServiceProxy(IBinder remote) {
        this.remote = remote;
    }
}
