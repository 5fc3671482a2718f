/*
 * Injects ChangePlanEditActivity, created from the change's display id and the plan item being
 * edited.
 */
package app.feature;

import change.ChangePlanItemViewModel;
import com.talnero.helpdesk.ui.user.change.activity.ChangePlanEditActivity;

public interface ChangePlanComponent {
    void inject(ChangePlanEditActivity activity);

    interface Factory {
        ChangePlanComponent create(String displayId, ChangePlanItemViewModel changePlan);
    }
}
