package com.talnero.helpdesk.ui.login.activity;

import activityutil.ActivityHelper;
import app.notifications.iris.IrisSetupLauncher;
import ui.contract.RetryView;

public abstract class SplashActivityInjector {

    public static void injectNavigator(SplashActivity splashActivity, ActivityHelper navigator) {
        splashActivity.navigator = navigator;
    }

    public static void injectSessionManager(SplashActivity splashActivity, IrisSetupLauncher sessionManager) {
        splashActivity.sessionManager = sessionManager;
    }

    public static void injectPresenter(SplashActivity splashActivity, RetryView presenter) {
        splashActivity.presenter = presenter;
    }
}
