package app.feature;

import com.talnero.helpdesk.ui.login.activity.SplashActivity;

import deeplink.DeeplinkHost;

/**
 * The launch screen's graph: built from the partner app's launch data, which may be null.
 */
public interface LaunchComponent {
    void inject(SplashActivity activity);

    interface LaunchComponentFactory {
        LaunchComponent create(DeeplinkHost thirdPartyInfo);
    }
}
