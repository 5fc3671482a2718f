package com.talnero.helpdesk.ui.user.home.fragment;

import app.base2.BaseFragment;

/**
 * A list screen. On the search screen SearchActivity hands each typed query to the current page;
 * lists that are not search pages ignore it.
 */
public abstract class BaseListFragment extends BaseFragment {

    public void onSearchQueryChanged(String query) {
    }
}
