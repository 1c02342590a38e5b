/*
 * The result a worker completes with; a plain instance means success.
 */
package results;

public final class Callback {
}
