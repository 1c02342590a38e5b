/*
 * Stands in for the androidx.lifecycle owner type (shrunk name f0_2) that OwnerHolder keeps.
 */
package androidx.lifecycle;

public interface f0_2 {
}
