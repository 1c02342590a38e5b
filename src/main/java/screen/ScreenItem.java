/*
 * An item shown on a screen: its view (null when it has none) and its id.
 */
package screen;

public record ScreenItem(Object view, int id) {
}
