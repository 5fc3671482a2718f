/*
 * Static setters that fill a TicketListFragment's presenter, EventBus, adapter and
 * ApprovalNavigator fields, one field per call, in any order.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import app.ui.TicketListView;
import app.ticket.presenter.TicketListPresenter;

import app.ticket.adapter.CustomizedTicketListAdapter;

import app.approval.nav.ApprovalNavigator;

public abstract class TicketListFragmentInjector {

    public static void injectPresenter(
            TicketListFragment instance,
            TicketListView presenter
    ) {
        // The field is typed as TicketListPresenter, so the TicketListView passed in must be one;
        // any other implementation throws ClassCastException here.
        instance.presenter = (TicketListPresenter) presenter;
    }

    public static void injectEventBus(TicketListFragment instance, org.greenrobot.eventbus.EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectAdapter(
            TicketListFragment instance,
            CustomizedTicketListAdapter adapter
    ) {
        instance.adapter = adapter;
    }

    public static void injectApprovalNavigator(
            TicketListFragment instance,
            ApprovalNavigator approvalNavigator
    ) {
        instance.approvalNavigator = approvalNavigator;
    }
}
