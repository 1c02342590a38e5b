/*
 * Holds a launcher reference and a payment callback as one value, with equals, hashCode and
 * toString built from both fields.
 */
package payment;

import app.billing.PaymentCallback;

import ref.LauncherRef;

import util.Equality;

public final class PurchaseWeakHolder {
    public final LauncherRef paymentLauncher;
    public final PaymentCallback callback;

    public PurchaseWeakHolder(LauncherRef ref, PaymentCallback callback) {
        this.paymentLauncher = ref;
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The launcher may be null and is compared through Equality.areEqual, but callback.equals
        // is called directly, so callback must be non-null.
        return other instanceof PurchaseWeakHolder
                && Equality.areEqual(this.paymentLauncher, ((PurchaseWeakHolder) other).paymentLauncher)
                && this.callback.equals(((PurchaseWeakHolder) other).callback);
    }

    @Override
    public final int hashCode() {
        // Uses callback hash plus 31 times the launcher hash, with a null launcher counting as 0;
        // for example, hashes 5 and 2 give 5 + 62 = 67.
        return this.callback.hashCode()
                + ((this.paymentLauncher != null ? this.paymentLauncher.hashCode() : 0) * 31);
    }

    @Override
    public final String toString() {
        return "PurchaseWeakHolder(paymentLauncher=" + this.paymentLauncher + ", callback=" + this.callback + ")";
    }
}
