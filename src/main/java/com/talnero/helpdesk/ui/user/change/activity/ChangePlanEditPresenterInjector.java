/*
 * Gives a ChangePlanEditActivity its SsoLoginStepView presenter by writing the package-visible
 * field directly.
 */
package com.talnero.helpdesk.ui.user.change.activity;

import app.login.contract.SsoLoginStepView;

public abstract class ChangePlanEditPresenterInjector {

  public static void injectPresenter(final ChangePlanEditActivity activity, final SsoLoginStepView presenter) {
    activity.presenter = presenter;
  }

}
