package app.feature;

/**
 * A component whose factory the home graph names; no caller creates one.
 */
public interface FeatureComponent {
    interface Factory {
    }
}
