package com.talnero.helpdesk.ui.user.timeentry.activity;

import rn.c_2;
import view.ActionView;

public abstract class TimeLogsActivityInjector {

    public static void injectPresenter(TimeLogsActivity instance, ActionView presenter) {
        instance.presenter = presenter;
    }

    /**
     * Despite the parameter name, this sets eventBus10, not presenter.
     */
    public static void injectEventBus10(TimeLogsActivity instance, c_2 presenter) {
        instance.eventBus10 = presenter;
    }
}
