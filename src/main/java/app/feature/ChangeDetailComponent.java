/*
 * Injects ChangeDetailActivity; the builder's build call takes the module type and the change's
 * display id.
 */
package app.feature;

import account.ModuleType2;
import com.talnero.helpdesk.ui.user.change.activity.ChangeDetailActivity;

public interface ChangeDetailComponent {
    void inject(ChangeDetailActivity activity);

    interface Builder {
        ChangeDetailComponent build(ModuleType2 module, String changeDisplayId);
    }
}
