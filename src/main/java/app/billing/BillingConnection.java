/*
 * The billing plug-in's connection to the store, holding the channel on which its state reaches Dart.
 */
package app.billing;

import messaging.PlatformChannel;

public final class BillingConnection {
    public final PlatformChannel channel;

    public BillingConnection(PlatformChannel channel) {
        this.channel = channel;
    }
}
