/*
 * A mutable boolean shared between a step and its owner.
 */
package refs;

public final class BooleanBox {
    public boolean value;
}
