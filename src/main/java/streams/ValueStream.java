/*
 * A stream of a stored value; current gives the value now held.
 */
package streams;

public interface ValueStream {
    Object current();
}
