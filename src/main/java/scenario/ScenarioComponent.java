package scenario;

/**
 * A component whose factory the home graph names; no caller creates one.
 */
public interface ScenarioComponent {
    interface Factory {
    }
}
