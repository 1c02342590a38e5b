/*
 * The code the billing service's stub falls back to when a transaction is not handled.
 */
package vending;

public final class BillingServiceStub {
    public static int fallbackCode;
}
