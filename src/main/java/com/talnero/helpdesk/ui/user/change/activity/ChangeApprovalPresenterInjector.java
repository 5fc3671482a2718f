/*
 * Assigns the given SsoUrlView to the package-visible presenter field of a ChangeApprovalActivity,
 * as a static injection helper.
 */
package com.talnero.helpdesk.ui.user.change.activity;

import app.login.contract.SsoUrlView;

public abstract class ChangeApprovalPresenterInjector {

  public static void injectPresenter(final ChangeApprovalActivity activity, final SsoUrlView presenter) {
    activity.presenter = presenter;
  }
}
