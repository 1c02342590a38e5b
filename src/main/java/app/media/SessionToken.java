/*
 * Names a media session to its controllers.
 */
package app.media;

public final class SessionToken {
}
