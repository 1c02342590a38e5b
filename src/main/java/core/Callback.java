/*
 * Root of the callback interfaces in the callbacks package; it declares no members.
 */
package core;

public interface Callback {
}
