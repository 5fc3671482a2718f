package com.talnero.helpdesk.ui.user.solutions.activity;

import dispatch.EventDispatcher;

import presenter.InsertSolutionsPresenter;

/**
 * Assigns the activity's fields directly, so presenter and eventDispatcher must stay non-private
 * and in this package.
 */
public abstract class InsertSolutionsActivityInjector {
    public static void injectPresenter(InsertSolutionsActivity insertSolutionsActivity, InsertSolutionsPresenter insertSolutionsPresenter) {
        insertSolutionsActivity.presenter = insertSolutionsPresenter;
    }

    public static void injectEventDispatcher(InsertSolutionsActivity insertSolutionsActivity, EventDispatcher eventDispatcher) {
        insertSolutionsActivity.eventDispatcher = eventDispatcher;
    }
}
