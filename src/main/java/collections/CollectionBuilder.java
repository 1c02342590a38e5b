/*
 * Something that collects elements one add at a time.
 */
package collections;

public interface CollectionBuilder {
    boolean add(Object element);
}
