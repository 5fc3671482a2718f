/*
 * Static setters that place the presenter and list adapter into AssetSearchFragment's
 * package-visible fields. Both must run before the fragment's onCreateView uses them.
 */
package com.talnero.helpdesk.ui.user.asset.fragment;

import asset.presenter.AssetSearchPresenter;

import com.talnero.helpdesk.ui.user.asset.adapter.AssetListAdapter;

public abstract class AssetSearchFragmentInjector {
    public static void injectPresenter(AssetSearchFragment fragment, AssetSearchPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectAdapter(AssetSearchFragment fragment, AssetListAdapter adapter) {
        fragment.adapter = adapter;
    }
}
