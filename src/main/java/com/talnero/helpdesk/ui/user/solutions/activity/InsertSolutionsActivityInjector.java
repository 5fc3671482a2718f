/*
 * Static helpers that assign a ticket solutions presenter and an EventBus straight into the
 * package-private fields of an InsertSolutionsActivity; they only assign, so nothing is checked
 * for null.
 */
package com.talnero.helpdesk.ui.user.solutions.activity;

import org.greenrobot.eventbus.EventBus;

import app.solutions.presenter.TicketSolutionsPresenter;

public abstract class InsertSolutionsActivityInjector {
    public static void injectPresenter(InsertSolutionsActivity insertSolutionsActivity, TicketSolutionsPresenter insertSolutionsPresenter) {
        insertSolutionsActivity.presenter = insertSolutionsPresenter;
    }

    public static void injectEventDispatcher(InsertSolutionsActivity insertSolutionsActivity, EventBus eventDispatcher) {
        insertSolutionsActivity.eventBus = eventDispatcher;
    }
}
