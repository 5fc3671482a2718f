package app.settings;

/**
 * A component whose factory the home graph names; no caller creates one.
 */
public interface SettingsComponent {
    interface Factory {
    }
}
