/*
 * Injects dependencies into a HomeActivity. The nested Factory creates the injector.
 */
package app.home.inject;

import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

public interface HomeActivityInjector {
    void inject(HomeActivity activity);

    interface Factory {
        HomeActivityInjector create();
    }
}
