/*
 * Injects AddEditTimeEntryActivity, built from the owning module and its id, an add-or-edit flag
 * and the time entry id.
 */
package app.feature;

import account.ModuleType2;
import com.talnero.helpdesk.ui.user.timeentry.activity.AddEditTimeEntryActivity;

public interface AddEditTimeEntryComponent {
    void inject(AddEditTimeEntryActivity activity);

    interface Factory {
        AddEditTimeEntryComponent create(ModuleType2 module, String moduleId, boolean isAddTimeEntry, String timeEntryId);
    }
}
