/*
 * Static helper that stores a presenter in SolutionsActivity's presenter field, which must be
 * non-null before onCreate calls attachView.
 */
package com.talnero.helpdesk.ui.user.solutions.activity;

import app.solutions.contract.SolutionArticleListPresenter;

public abstract class SolutionsActivityInjector {
    public static void injectPresenter(SolutionsActivity solutionsActivity, SolutionArticleListPresenter solutionsPresenter) {
        solutionsActivity.presenter = solutionsPresenter;
    }
}
