/*
 * A media manifest as its XML document gives it: one element, its attributes, text and children;
 * the root also keeps the base URI it was read from.
 */
package manifest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Manifest {
    public final String baseUri, tag;
    public final Map<String, String> attributes = new LinkedHashMap<>();
    public final List<Manifest> children = new ArrayList<>();
    public String text = "";

    public Manifest(String baseUri, String tag) {
        this.baseUri = baseUri;
        this.tag = tag;
    }
}
