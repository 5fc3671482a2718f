/*
 * Static setters that assign an analytics tracker and a MoveWorkspaceAssetContract presenter
 * directly to an AssetDetailActivity's fields, with no checks, so a null argument simply clears
 * the field.
 */
package com.talnero.helpdesk.ui.user.asset.activity;

import app.analytics2.AnalyticsTracker;
import contract.MoveWorkspaceAssetContract;

public abstract class AssetDetailActivityInjector {
    public static void injectProvider(AssetDetailActivity activity, AnalyticsTracker tracker) {
        activity.tracker = tracker;
    }

    public static void injectPresenter(AssetDetailActivity activity, MoveWorkspaceAssetContract presenter) {
        activity.presenter = presenter;
    }
}
