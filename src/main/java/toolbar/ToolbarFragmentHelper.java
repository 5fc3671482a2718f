/*
 * Assigns the event bus that a toolbar fragment uses for its events.
 */
package toolbar;

import org.greenrobot.eventbus.EventBus;

public abstract class ToolbarFragmentHelper {
    public static void setEventBus(ToolbarFragment _this, EventBus bus) {
        _this.eventBus = bus;
    }
}
