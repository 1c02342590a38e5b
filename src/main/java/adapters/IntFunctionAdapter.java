/*
 * Adapts an int argument into a call to ExternalEmbedder, choosing the target by the kind fixed at
 * construction.
 */
package adapters;

import java.util.function.IntFunction;

import org.apache.tika.embedder.ExternalEmbedder;

public final class IntFunctionAdapter implements IntFunction {
    public final int kind;

    public IntFunctionAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(int i) {
        // Kind 0 routes to newStringArray; every other kind, negative values included, routes to
        // newObjectArray.
        switch (this.kind) {
            case 0:
                return ExternalEmbedder.newStringArray(i);
            default:
                return ExternalEmbedder.newObjectArray(i);
        }
    }
}
