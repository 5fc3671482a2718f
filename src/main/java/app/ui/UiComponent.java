package app.ui;

/**
 * A component whose factory the home graph names; no caller creates one.
 */
public interface UiComponent {
    interface Factory {
    }
}
