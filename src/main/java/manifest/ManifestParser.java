/*
 * Reads a manifest document from an XML pull parser into a Manifest, relative to a base URI.
 */
package manifest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ManifestParser {
    public final String baseUri;

    public ManifestParser(String baseUri) {
        this.baseUri = baseUri;
    }

    public Object parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.nextTag();
        return element(parser);
    }

    // Reads the element the parser stands on, up to its end tag.
    private Manifest element(XmlPullParser parser) throws XmlPullParserException, IOException {
        Manifest node = new Manifest(baseUri, parser.getName());
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            node.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        for (int type = parser.next(); type != XmlPullParser.END_TAG; type = parser.next()) {
            if (type == XmlPullParser.START_TAG) {
                node.children.add(element(parser));
            } else if (type == XmlPullParser.TEXT) {
                node.text += parser.getText().trim();
            } else if (type == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unexpected end of document", parser, null);
            }
        }
        return node;
    }
}
