/*
 * Replaces Apache Tika's ExternalEmbedder (the served one lacks static b and c): only the two array
 * generators its command building uses.
 */
package org.apache.tika.embedder;

public class ExternalEmbedder {
    public static String[] c(int size) {
        return new String[size];
    }

    public static Object[] b(int size) {
        return new Object[size];
    }
}
