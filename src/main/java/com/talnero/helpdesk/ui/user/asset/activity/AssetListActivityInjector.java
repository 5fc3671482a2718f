/*
 * Static setters that write an AssetListAdapter and an AssetCiListPresenter straight into an
 * AssetListActivity's fields; those fields must not be private for these assignments to compile.
 */
package com.talnero.helpdesk.ui.user.asset.activity;

import asset.presenter.AssetCiListPresenter;
import com.talnero.helpdesk.ui.user.asset.adapter.AssetListAdapter;

public abstract class AssetListActivityInjector {
    public static void injectAdapter(AssetListActivity activity, AssetListAdapter adapter) {
        activity.adapter = adapter;
    }

    public static void injectPresenter(AssetListActivity activity, AssetCiListPresenter presenter) {
        activity.presenter = presenter;
    }
}
