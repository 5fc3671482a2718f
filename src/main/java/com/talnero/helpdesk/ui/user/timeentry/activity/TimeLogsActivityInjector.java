/*
 * Two static setters write dependencies straight into a TimeLogsActivity's fields: an ActionView
 * into presenter and an EventBus into eventBus. Neither checks for null.
 */
package com.talnero.helpdesk.ui.user.timeentry.activity;

import org.greenrobot.eventbus.EventBus;
import view.ActionView;

public abstract class TimeLogsActivityInjector {

    public static void injectPresenter(TimeLogsActivity instance, ActionView presenter) {
        instance.presenter = presenter;
    }

    /**
     * Despite the parameter name, this sets eventBus, not presenter.
     */
    public static void injectEventBus10(TimeLogsActivity instance, EventBus presenter) {
        instance.eventBus = presenter;
    }
}
