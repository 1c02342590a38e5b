/*
 * Stands in for an exception type of the protobuf library: an IOException that wraps a failure.
 */
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public class WrappedIOException extends IOException {
    public WrappedIOException(Throwable cause) {
        super(cause);
    }
}
