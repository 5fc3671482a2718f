/*
 * Static helpers that assign a presenter and an analytics tracker directly to fields of a
 * SolutionCategoryListFragment. Each call overwrites whatever the field held before.
 */
package com.talnero.helpdesk.ui.user.solutions.fragment;

import app.analytics2.AnalyticsTracker;

import app.solutions.contract.SolutionCategoryListPresenter;

public abstract class SolutionCategoryListFragmentInjector {

    public static void injectPresenter(
            SolutionCategoryListFragment injectee, SolutionCategoryListPresenter presenter
    ) {
        injectee.presenter = presenter;
    }

    public static void injectListener(SolutionCategoryListFragment injectee, AnalyticsTracker analytics) {
        injectee.analytics = analytics;
    }
}
