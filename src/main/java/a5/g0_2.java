/*
 * An iterator that cannot remove.
 */
package a5;

import java.util.Iterator;

public interface g0_2 extends Iterator {
}
