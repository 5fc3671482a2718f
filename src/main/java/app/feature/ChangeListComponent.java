/*
 * Injects ChangeListFragment, created with the Option used as the list's initial filter.
 */
package app.feature;

import account.Option;
import com.talnero.helpdesk.ui.user.change.fragment.ChangeListFragment;

public interface ChangeListComponent {
    void inject(ChangeListFragment fragment);

    interface Factory {
        ChangeListComponent create(Option initialFilter);
    }
}
