/*
 * Carries one ToolbarEvent, one of five click kinds, fixed at construction and read through
 * getEvent.
 */
package events3;

public class ToolbarEventWrapper {
    private ToolbarEvent event;

    public ToolbarEventWrapper(ToolbarEvent event) {
        this.event = event;
    }

    public ToolbarEvent getEvent() {
        return event;
    }

    public enum ToolbarEvent {
        NAVIGATION_ICON_CLICKED,
        SEARCH_CLICKED,
        NOTIFICATION_CLICKED,
        ADD_CLICKED,
        PROFILE_ICON_CLICKED
    }
}
