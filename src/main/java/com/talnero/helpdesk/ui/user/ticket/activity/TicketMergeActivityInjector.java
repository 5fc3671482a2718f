package com.talnero.helpdesk.ui.user.ticket.activity;

import app.ui.FilterView;

import org.greenrobot.eventbus.EventBus;

import com.talnero.helpdesk.ui.user.ticket.adapter.TicketMergeAdapter;

/**
 * Sets the presenter, adapter and event bus on TicketMergeActivity. The bus lands in eventBus, so
 * renaming that field means changing this method too.
 */
public abstract class TicketMergeActivityInjector {

    public static void injectPresenter(TicketMergeActivity target, FilterView presenter) {
        target.presenter = presenter;
    }

    public static void injectAdapter(TicketMergeActivity target, TicketMergeAdapter adapter) {
        target.adapter = adapter;
    }

    public static void injectEventBus(TicketMergeActivity target, EventBus eventBus) {
        target.eventBus = eventBus;
    }

}
