/*
 * Stands in for the protobuf library's exception type k_2: an IOException that wraps a failure.
 */
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public class k_2 extends IOException {
    public k_2(Throwable cause) {
        super(cause);
    }
}
