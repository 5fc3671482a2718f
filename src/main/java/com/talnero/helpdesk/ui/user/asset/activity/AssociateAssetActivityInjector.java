/*
 * Static setters that assign an analytics tracker and an AssociateAssetPresenter to an
 * AssociateAssetActivity's fields; nothing is validated, and each call replaces the current value.
 */
package com.talnero.helpdesk.ui.user.asset.activity;

import app.analytics2.AnalyticsTracker;
import asset.contract.AssociateAssetPresenter;

public abstract class AssociateAssetActivityInjector {
    public static void injectProvider(AssociateAssetActivity activity, AnalyticsTracker analytics) {
        activity.analytics = analytics;
    }

    public static void injectPresenter(AssociateAssetActivity activity, AssociateAssetPresenter presenter) {
        activity.presenter = presenter;
    }
}
