/*
 * Static setters that fill a SettingsDetailActivity's fields with its launcher, navigator,
 * presenter and user. Each must run before the activity reads that field.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import app.approval.nav.ApprovalNavigator;

import talnero.libraries.user.data.model.user.User;

import ui.launcher.ScreenLauncher;

import contract.SettingsContract;

public abstract class SettingsDetailInjector {
    /**
     * The featureHelper argument is stored in the screenLauncher field.
     */
    public static void injectFeatureHelper(SettingsDetailActivity target, ScreenLauncher featureHelper) {
        target.screenLauncher = featureHelper;
    }

    /**
     * The navigationHelper argument is stored in the approvalNavigator field.
     */
    public static void injectNavigationHelper(SettingsDetailActivity target, ApprovalNavigator navigationHelper) {
        target.approvalNavigator = navigationHelper;
    }

    public static void injectPresenter(SettingsDetailActivity target, SettingsContract presenter) {
        target.presenter = presenter;
    }

    public static void injectUser(SettingsDetailActivity target, User user) {
        target.user = user;
    }
}
