/*
 * The parse failure of media code: input it cannot read.
 */
package o0;

import java.io.IOException;

public final class g0_2 extends IOException {
    public g0_2(String message, Throwable cause) {
        super(message, cause);
    }
}
