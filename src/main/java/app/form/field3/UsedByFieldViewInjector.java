/*
 * Static helpers that assign a UsedByFieldView's package-visible eventBus and presenter fields,
 * one field per method, without checking the values.
 */
package app.form.field3;

import contract.AutoCompleteUserContract;

import org.greenrobot.eventbus.EventBus;

public abstract class UsedByFieldViewInjector {
    public static void injectEventBus(UsedByFieldView usedByFieldView, EventBus eventBus) {
        usedByFieldView.eventBus = eventBus;
    }

    public static void injectPresenter(UsedByFieldView usedByFieldView, AutoCompleteUserContract presenter) {
        usedByFieldView.presenter = presenter;
    }
}
