/*
 * The store's in-app billing service as the purchase flow sees it.
 */
package vending;

public interface BillingService {
}
