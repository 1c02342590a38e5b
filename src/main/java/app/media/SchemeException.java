/*
 * Tells that a DRM scheme is not supported.
 */
package app.media;

public final class SchemeException extends Exception {
}
