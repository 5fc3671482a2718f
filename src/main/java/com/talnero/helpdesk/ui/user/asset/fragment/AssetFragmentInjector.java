/*
 * Static setters that fill an AssetFragment's presenter, list adapter and analytics tracker fields
 * by direct assignment, one call per dependency.
 */
package com.talnero.helpdesk.ui.user.asset.fragment;

import asset.contract.AssetPresenter;

import app.analytics2.AnalyticsTracker;

import com.talnero.helpdesk.ui.user.asset.adapter.AssetListAdapter;

public abstract class AssetFragmentInjector {
    public static void injectPresenter(AssetFragment fragment, AssetPresenter presenter) {
        // The presenter goes into the field named presenter3, not a field named presenter.
        fragment.presenter3 = presenter;
    }

    public static void injectAdapter(AssetFragment fragment, AssetListAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static void injectHelper(AssetFragment fragment, AnalyticsTracker helper) {
        fragment.tracker = helper;
    }
}
