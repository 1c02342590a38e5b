/*
 * Parses a loaded response, such as a manifest, from its input stream.
 */
package loading;

import android.net.Uri;

import datasource.SourceInputStream;

import java.io.IOException;

public interface ResponseParser {
    Object parseManifest(Uri uri, SourceInputStream input) throws IOException;
}
