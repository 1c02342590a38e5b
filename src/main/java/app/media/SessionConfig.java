/*
 * A media session's timeline configuration; no session gives one here.
 */
package app.media;

public final class SessionConfig {
}
