/*
 * Injects ChangePlanningFragment, created by a factory from the change's display id.
 */
package app.feature;

import com.talnero.helpdesk.ui.user.change.fragment.ChangePlanningFragment;

public interface ChangePlanningComponent {
    void inject(ChangePlanningFragment fragment);

    interface Factory {
        ChangePlanningComponent create(String changeDisplayId);
    }
}
