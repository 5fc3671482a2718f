package com.talnero.helpdesk.ui.user.settings.activity;

import settings.SettingsAboutUsPresenter;

/**
 * Assigns the presenter directly to the screen's field, overwriting any previous one.
 */
public abstract class SettingsAboutUsInjector {
    public static void injectPresenter(SettingsAboutUsScreen target, SettingsAboutUsPresenter presenter) {
        target.presenter = presenter;
    }
}
