/*
 * Static helpers assign the ActivityHelper navigator, IrisSetupLauncher and RetryView presenter
 * into SplashActivity's package-private fields; onCreate calls presenter.attachView right after
 * injection, so all three must be set by then.
 */
package com.talnero.helpdesk.ui.login.activity;

import activityutil.ActivityHelper;
import app.notifications.iris.IrisSetupLauncher;
import ui.contract.RetryView;

public abstract class SplashActivityInjector {

    public static void injectNavigator(SplashActivity splashActivity, ActivityHelper navigator) {
        splashActivity.navigator = navigator;
    }

    public static void injectHomeLauncher(SplashActivity splashActivity, IrisSetupLauncher homeLauncher) {
        splashActivity.homeLauncher = homeLauncher;
    }

    public static void injectPresenter(SplashActivity splashActivity, RetryView presenter) {
        splashActivity.presenter = presenter;
    }
}
