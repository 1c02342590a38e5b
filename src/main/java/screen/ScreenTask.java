/*
 * A screen update task; its holder keeps the screen's current state.
 */
package screen;

public final class ScreenTask {
    public final Holder holder = new Holder();

    public ScreenTask(ScreenState state) {
        holder.state = state;
    }

    public static final class Holder {
        public Object state;
    }
}
