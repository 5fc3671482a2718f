/*
 * Static setters that store a ChangeDetailPresenter and a GoogleLoginView straight into two
 * package-visible fields of a ChangeDetailOverviewFragment, with no checks on either value.
 */
package com.talnero.helpdesk.ui.user.change.fragment;

import app.change.create.ChangeDetailPresenter;
import app.login.contract.GoogleLoginView;

public abstract class ChangeDetailOverviewFragmentInjector {

    public static void injectPresenter(final ChangeDetailOverviewFragment instance, final ChangeDetailPresenter presenter) {
        instance.changeDetailPresenter = presenter;
    }

    public static void injectHelper(final ChangeDetailOverviewFragment instance, final GoogleLoginView helper) {
        instance.changePlanPresenter = helper;
    }
}
