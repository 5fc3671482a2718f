package app.change.di;

import com.talnero.helpdesk.ui.user.change.fragment.ChangeSearchFragment;

/**
 * Gives the change search screen its presenter and list adapter.
 */
public interface ChangeSearchComponent {
    void inject(ChangeSearchFragment fragment);

    interface Factory {
        ChangeSearchComponent create();
    }
}
