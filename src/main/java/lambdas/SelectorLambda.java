/*
 * Writes a byte as text; kind 22 gives it as two lower-case hex digits.
 */
package lambdas;

import kotlin.jvm.functions.Function1;

public final class SelectorLambda implements Function1<Byte, String> {
    public final int kind;

    public SelectorLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public String invoke(Byte value) {
        switch (kind) {
            default: // 22
                return String.format("%02x", value);
        }
    }
}
