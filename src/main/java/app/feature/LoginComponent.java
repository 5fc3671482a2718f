/*
 * Exposes a nested component that injects LoginCredentialsActivity. It also exposes a factory for
 * a second nested component that injects LoadUserDetailsService. Each target gets its own injector
 * from the same login component.
 */
package app.feature;

import com.talnero.helpdesk.ui.login.activity.LoginCredentialsActivity;
import com.talnero.helpdesk.ui.login.service.LoadUserDetailsService;

/**
 * Sign-in with credentials, and the service that loads the user's details after sign-in.
 */
public interface LoginComponent {
    PresenterComponent getPresenterComponent();

    LoadUserDetailsServiceComponent.Factory loadUserDetailsServiceComponent();

    interface PresenterComponent {
        void inject(LoginCredentialsActivity activity);
    }

    interface LoadUserDetailsServiceComponent {
        void inject(LoadUserDetailsService service);

        interface Factory {
            LoadUserDetailsServiceComponent create();
        }
    }
}
