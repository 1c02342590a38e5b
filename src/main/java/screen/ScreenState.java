/*
 * A screen's state: its manager and its title.
 */
package screen;

public final class ScreenState {
    public final ScreenManager manager = new ScreenManager();
    public String title;
}
