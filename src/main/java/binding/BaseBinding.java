/*
 * A binding that can be disposed of.
 */
package binding;

public abstract class BaseBinding {
    public abstract void dispose();
}
