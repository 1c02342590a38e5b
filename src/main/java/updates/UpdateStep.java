/*
 * One update of a stored value: kind 0 applies the caller's transform to the value.
 */
package updates;

import callbacks.Combiner;

public final class UpdateStep implements Combiner {
    public final Combiner transform;

    public UpdateStep(Combiner transform, Object continuation, int kind) {
        this.transform = transform;
    }

    @Override
    public Object combine(Object value, Object continuation) {
        return transform.combine(value, continuation);
    }
}
