/*
 * Static setters that put a ChangeListAdapter and a ChangeSearchPresenter into
 * ChangeSearchFragment's package-visible fields, which onCreate's injection relies on.
 */
package com.talnero.helpdesk.ui.user.change.fragment;

import app.change.create.ChangeSearchPresenter;

import com.talnero.helpdesk.ui.user.change.adapter.ChangeListAdapter;

public abstract class ChangeSearchFragmentInjector {

    public static void injectAdapter(final ChangeSearchFragment instance, final ChangeListAdapter adapter) {
        instance.adapter = adapter;
    }


    public static void injectPresenter(final ChangeSearchFragment instance, final ChangeSearchPresenter presenter) {
        instance.presenter = presenter;
    }
}
