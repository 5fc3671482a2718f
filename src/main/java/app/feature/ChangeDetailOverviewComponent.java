/*
 * Injects ChangeDetailOverviewFragment, created by a factory from the change's display id.
 */
package app.feature;

import com.talnero.helpdesk.ui.user.change.fragment.ChangeDetailOverviewFragment;

public interface ChangeDetailOverviewComponent {
    void inject(ChangeDetailOverviewFragment fragment);

    interface Factory {
        ChangeDetailOverviewComponent create(String changeDisplayId);
    }
}
