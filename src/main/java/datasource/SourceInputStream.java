/*
 * The bytes of a media data source, read as an InputStream.
 */
package datasource;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class SourceInputStream extends FilterInputStream {
    public SourceInputStream(InputStream source) {
        super(source);
    }
}
