/*
 * Replaces Apache Tika's ExternalEmbedder (the served one lacks static newObjectArray and
 * newStringArray): only the two array generators its command building uses.
 */
package org.apache.tika.embedder;

public class ExternalEmbedder {
    public static String[] newStringArray(int size) {
        return new String[size];
    }

    public static Object[] newObjectArray(int size) {
        return new Object[size];
    }
}
