/*
 * Stand-in for the app store's billing service, which is not rebuilt: a Binder that reads each purchase
 * transaction (codes 3, 6 and 8) in the order the app writes it and answers unpaid.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StoreBillingService extends Binder {
    public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    /** The answer's RESPONSE_CODE: 1, the user did not pay. */
    public Serializable responseCode = 1;
    public Parcelable buyIntent;
    /** Each transaction as read: code, api version, package, product, type (none for 8), payload, extras. */
    public final List<List<Object>> received = new ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 3 && code != 6 && code != 8) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        List<Object> fields = new ArrayList<>(Arrays.asList(code, data.readInt(), data.readString(), data.readString()));
        fields.add(code == 8 ? null : data.readString());
        fields.add(data.readString());
        fields.add(code == 8 && data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
        received.add(fields);
        Bundle answer = new Bundle();
        answer.putSerializable("RESPONSE_CODE", responseCode);
        if (buyIntent != null) {
            answer.putParcelable("BUY_INTENT", buyIntent);
        }
        reply.writeNoException();
        reply.writeInt(1);
        answer.writeToParcel(reply, 0);
        return true;
    }
}
