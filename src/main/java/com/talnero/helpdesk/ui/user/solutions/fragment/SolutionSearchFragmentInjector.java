package com.talnero.helpdesk.ui.user.solutions.fragment;

import solution.SolutionSearchPresenter;

/**
 * Sets the presenter field. This must happen before onCreateView calls presenter.attachView.
 */
public abstract class SolutionSearchFragmentInjector {
    public static void injectPresenter(SolutionSearchFragment injectee, SolutionSearchPresenter presenter) {
        injectee.presenter = presenter;
    }
}
