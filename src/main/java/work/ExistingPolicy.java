/*
 * What enqueueing unique work does when work of that name exists: KEEP leaves unfinished work as it is.
 */
package work;

public enum ExistingPolicy {
    KEEP
}
