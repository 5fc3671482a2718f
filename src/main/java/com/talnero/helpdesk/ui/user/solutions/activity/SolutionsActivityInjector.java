package com.talnero.helpdesk.ui.user.solutions.activity;

import presenter.SolutionsPresenter;

public abstract class SolutionsActivityInjector {
    /**
     * This direct field write is why SolutionsActivity.presenter is package-private.
     */
    public static void injectPresenter(SolutionsActivity solutionsActivity, SolutionsPresenter solutionsPresenter) {
        solutionsActivity.presenter = solutionsPresenter;
    }
}
