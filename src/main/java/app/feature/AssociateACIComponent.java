/*
 * Injects AssociateACIFragment. The builder takes the owning module and its id, the requester, and
 * the integer list of previously associated CIs.
 */
package app.feature;

import account.ModuleType2;
import app.args.UserItem;
import com.talnero.helpdesk.ui.user.asset.fragment.AssociateACIFragment;

import java.util.List;

public interface AssociateACIComponent {
    void inject(AssociateACIFragment fragment);

    interface Builder {
        AssociateACIComponent build(ModuleType2 module, String moduleId, UserItem requester,
                                    List<Integer> previousAssociatedCIs);
    }
}
