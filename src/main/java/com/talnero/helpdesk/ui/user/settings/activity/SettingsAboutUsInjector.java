/*
 * Static setter that places the legal-links presenter into the presenter field of a
 * SettingsAboutUsScreen.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import contract.LegalLinksContract;

public abstract class SettingsAboutUsInjector {
    public static void injectPresenter(SettingsAboutUsScreen target, LegalLinksContract presenter) {
        target.presenter = presenter;
    }
}
