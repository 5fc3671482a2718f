/*
 * Static setters that hand an EventBus and an AssociatedCIsPresenter to an AssociatedCIsActivity;
 * the activity uses both right after its component inject call in onCreate.
 */
package com.talnero.helpdesk.ui.user.asset.activity;

import asset.presenter.AssociatedCIsPresenter;
import org.greenrobot.eventbus.EventBus;

public abstract class AssociatedCIsActivityInjector {
    public static void injectEventBus(AssociatedCIsActivity activity, EventBus eventBus) {
        activity.eventBus2 = eventBus;
    }

    public static void injectPresenter(AssociatedCIsActivity activity, AssociatedCIsPresenter presenter) {
        activity.presenter = presenter;
    }
}
