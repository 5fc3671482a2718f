/*
 * Stores the supplied LoginNavigationView as the presenter of a ChangeCreateEditActivity through
 * its package-visible field.
 */
package com.talnero.helpdesk.ui.user.change.activity;

import app.login.contract.LoginNavigationView;

public abstract class ChangeCreateEditPresenterInjector {

  public static void injectPresenter(final ChangeCreateEditActivity activity, final LoginNavigationView loginNavigationView) {
    activity.presenter = loginNavigationView;
  }

}
