/*
 * A reference to one object held by another, as BooleanBox holds a flag.
 */
package refs;

public final class ObjectRef {
    public final Object value;

    public ObjectRef(Object value) {
        this.value = value;
    }
}
