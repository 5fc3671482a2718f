/*
 * Writes the given presenter straight into ChangeApprovalActivity's presenter field; nothing is
 * checked, so a null is stored as is.
 */
package com.talnero.helpdesk.ui.user.change.activity;

import app.login.contract.SsoUrlView;

/**
 * Assigns ChangeApprovalActivity's injected presenter.
 */
public abstract class ChangeApprovalActivityInjector {
    public static void injectPresenter(ChangeApprovalActivity instance, SsoUrlView presenter) {
        instance.presenter = presenter;
    }
}
