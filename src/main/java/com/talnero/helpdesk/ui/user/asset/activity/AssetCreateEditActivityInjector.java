/*
 * Static setters that place an analytics tracker and an AssetView presenter into an
 * AssetCreateEditActivity's fields, overwriting whatever value each field held before.
 */
package com.talnero.helpdesk.ui.user.asset.activity;

import app.analytics2.AnalyticsTracker;
import app.view.AssetView;

public abstract class AssetCreateEditActivityInjector {
    public static void injectProvider(AssetCreateEditActivity activity, AnalyticsTracker analyticsTracker) {
        activity.analyticsTracker = analyticsTracker;
    }

    public static void injectPresenter(AssetCreateEditActivity activity, AssetView presenter) {
        activity.presenter = presenter;
    }
}
