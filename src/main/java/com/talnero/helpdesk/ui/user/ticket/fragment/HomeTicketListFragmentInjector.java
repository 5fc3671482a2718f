/*
 * Static setters that store an ItemListView presenter and an EventBus in a
 * HomeTicketListFragment's fields; each call only assigns and does no null checks.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import app.ui.ItemListView;

public abstract class HomeTicketListFragmentInjector {

    public static void injectPresenter(
            HomeTicketListFragment instance,
            ItemListView presenter
    ) {
        instance.presenter = presenter;
    }

    public static void injectEventBus(HomeTicketListFragment instance, org.greenrobot.eventbus.EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
