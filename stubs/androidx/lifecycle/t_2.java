/*
 * Stands in for the androidx.lifecycle observer type (shrunk name t_2) that plugin.bridge.Listener extends.
 */
package androidx.lifecycle;

public interface t_2 {
}
