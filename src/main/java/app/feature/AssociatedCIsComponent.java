package app.feature;

import account.ModuleType2;
import app.args.UserItem;
import com.talnero.helpdesk.ui.user.asset.fragment.AssociatedCIsFragment;

/**
 * Gives the CIs tab of one ticket or change its presenter.
 */
public interface AssociatedCIsComponent {
    void inject(AssociatedCIsFragment fragment);

    interface Factory {
        AssociatedCIsComponent create(ModuleType2 module, String moduleId, String workspaceId, UserItem requester);
    }
}
