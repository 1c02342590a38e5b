/*
 * An iterator that cannot remove.
 */
package a5;

import java.util.Iterator;

public interface UnmodifiableIterator extends Iterator {
}
