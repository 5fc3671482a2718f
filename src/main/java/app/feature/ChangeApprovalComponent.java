/*
 * Injects ChangeApprovalActivity through a factory that needs no arguments.
 */
package app.feature;

import com.talnero.helpdesk.ui.user.change.activity.ChangeApprovalActivity;

public interface ChangeApprovalComponent {
    void inject(ChangeApprovalActivity activity);

    interface Factory {
        ChangeApprovalComponent create();
    }
}
