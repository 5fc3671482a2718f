/*
 * Static helpers that assign the event bus and presenter fields of a NavigationDrawerFragment from
 * outside the class, one field per call, with no checks.
 */
package com.talnero.helpdesk.ui.user.home.fragment;

import app.navigation2.NavigationErrorView;

import org.greenrobot.eventbus.EventBus;

public abstract class NavigationDrawerFragmentInjector {
    public static void setEventBus(NavigationDrawerFragment fragment, EventBus eventBus) {
        fragment.eventBus = eventBus;
    }

    public static void setPresenter(NavigationDrawerFragment fragment, NavigationErrorView presenter) {
        fragment.presenter = presenter;
    }
}
