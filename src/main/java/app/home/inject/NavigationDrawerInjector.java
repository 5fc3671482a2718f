/*
 * Injects dependencies into a NavigationDrawerFragment. The nested Factory creates the injector.
 */
package app.home.inject;

import com.talnero.helpdesk.ui.user.home.fragment.NavigationDrawerFragment;

public interface NavigationDrawerInjector {
    void inject(NavigationDrawerFragment fragment);

    interface Factory {
        NavigationDrawerInjector create();
    }
}
