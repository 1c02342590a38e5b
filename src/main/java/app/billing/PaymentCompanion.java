/*
 * The payment activity's companion, which its static t holds.
 */
package app.billing;

public final class PaymentCompanion {
}
