/*
 * Replaces Apache Tika's ExternalParser (the served one lacks static extractMetadata): turns an
 * external tool's output into metadata through regex patterns, each mapped to a metadata name.
 */
package org.apache.tika.parser.external;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.tika.metadata.Metadata;

public class ExternalParser {
    private Map<Pattern, String> patterns = Map.of();

    public void setMetadataExtractionPatterns(Map<Pattern, String> patterns) {
        this.patterns = patterns;
    }

    /* Each output line a pattern finds gives that pattern's name its first group, or the whole line. */
    public static void extractMetadata(ExternalParser parser, InputStream stream, Metadata metadata) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                for (Map.Entry<Pattern, String> entry : parser.patterns.entrySet()) {
                    Matcher m = entry.getKey().matcher(line);
                    if (m.find()) {
                        metadata.add(entry.getValue(), m.groupCount() > 0 ? m.group(1) : line);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
