/*
 * Static setters that assign the activity's two @Inject fields, the search presenter and the
 * analytics tracker, from another package.
 */
package com.talnero.helpdesk.ui.user.search.activity;

import app.analytics2.AnalyticsTracker;

import timeentry.listener.TimeEntryPageListener;

public abstract class SearchActivityInjector {
    public static void setAnalyticsTracker(SearchActivity searchActivity, AnalyticsTracker analyticsTracker) {
        searchActivity.analyticsTracker = analyticsTracker;
    }

    public static void setSearchPresenter(SearchActivity searchActivity, TimeEntryPageListener searchPresenter) {
        searchActivity.searchPresenter = searchPresenter;
    }
}
