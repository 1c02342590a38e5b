/*
 * Reports the billing connection state to the platform channel. Kind 0 invokes connectionSucceed
 * and any other kind invokes disconnected, both with no arguments or result handler.
 */
package app.billing;

import callbacks.Supplier;

import kotlin.Unit;

import messaging.PlatformChannel;

public final class ConnectionCallbacks implements Supplier {
	public final int kind;
	/**
	 * The channel is read from the owner on every supply call, not stored when this object is
	 * built.
	 */
	public final BillingConnection owner;

	public ConnectionCallbacks(BillingConnection owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object supply() {
		switch (kind) {
			case 0 -> {
				PlatformChannel channel = owner.channel;
				channel.invoke("connectionSucceed", null, null);
				return Unit.INSTANCE;
			}
			default -> {
				PlatformChannel channel = owner.channel;
				channel.invoke("disconnected", null, null);
				return Unit.INSTANCE;
			}
		}
	}
}
