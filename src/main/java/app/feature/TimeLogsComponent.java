/*
 * Fills the time logs screen; the factory takes the module type and module id.
 */
package app.feature;

import account.ModuleType2;
import com.talnero.helpdesk.ui.user.timeentry.activity.TimeLogsActivity;

public interface TimeLogsComponent {
    void inject(TimeLogsActivity activity);

    interface Factory {
        TimeLogsComponent create(ModuleType2 module, String moduleId);
    }
}
