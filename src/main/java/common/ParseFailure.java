/*
 * The IOException a media parser raises when its input is malformed.
 */
package common;

import java.io.IOException;

public final class ParseFailure extends IOException {
    public ParseFailure(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParseFailure create(String message, Throwable cause) {
        return new ParseFailure(message, cause);
    }
}
