/*
 * Static helper that assigns a SolutionsSearchPresenter to a SolutionSearchFragment's presenter
 * field, replacing any earlier value.
 */
package com.talnero.helpdesk.ui.user.solutions.fragment;

import app.solutions.presenter.SolutionsSearchPresenter;

public abstract class SolutionSearchFragmentInjector {
    public static void injectPresenter(SolutionSearchFragment injectee, SolutionsSearchPresenter presenter) {
        injectee.presenter = presenter;
    }
}
