/*
 * Stands in for an obfuscated Flutter plug-in interface that the code implements: something that
 * can be stopped.
 */
package io.flutter.plugin.editing;

public interface a_2 {
    void stop();
}
