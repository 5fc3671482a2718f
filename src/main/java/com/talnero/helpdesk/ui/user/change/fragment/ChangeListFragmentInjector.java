/*
 * Static setters that write a ChangeListAdapter and a ChangeListPresenter straight into the
 * package-visible fields of a ChangeListFragment, accepting any value given.
 */
package com.talnero.helpdesk.ui.user.change.fragment;

import app.change.create.ChangeListPresenter;

import com.talnero.helpdesk.ui.user.change.adapter.ChangeListAdapter;

public abstract class ChangeListFragmentInjector {

    public static void injectAdapter(final ChangeListFragment instance, final ChangeListAdapter adapter) {
        instance.adapter = adapter;
    }


    public static void injectPresenter(final ChangeListFragment instance, final ChangeListPresenter presenter) {
        instance.presenter = presenter;
    }
}
