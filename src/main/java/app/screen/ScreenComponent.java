package app.screen;

/**
 * A component whose factory the home graph names; no caller creates one.
 */
public interface ScreenComponent {
    interface Factory {
    }
}
