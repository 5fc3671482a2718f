package com.talnero.helpdesk.ui.user.change.fragment;

import changepresenter.ChangeDetailPresenter;
import changepresenter.ChangePlanPresenter;

public abstract class ChangeDetailOverviewFragmentInjector {

    public static void injectPresenter(final ChangeDetailOverviewFragment instance, final ChangeDetailPresenter presenter) {
        instance.changeDetailPresenter = presenter;
    }

    public static void injectHelper(final ChangeDetailOverviewFragment instance, final ChangePlanPresenter helper) {
        instance.changePlanPresenter = helper;
    }
}
