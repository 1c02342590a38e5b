/*
 * The parse failure of media code: input it cannot read.
 */
package o0;

import java.io.IOException;

public final class ParserException extends IOException {
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
