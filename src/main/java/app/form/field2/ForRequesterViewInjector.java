/*
 * Static setters that assign the package-visible eventBus and presenter fields of
 * FormDepartmentAutoCompleteFieldForRequesterView, which its constructor and window attach and
 * detach callbacks then read.
 */
package app.form.field2;

import app.callbacks.ScreenCallback;

public abstract class ForRequesterViewInjector {

    public static void injectEventBus(FormDepartmentAutoCompleteFieldForRequesterView view, org.greenrobot.eventbus.EventBus eventBus) {
        view.eventBus = eventBus;
    }

    public static void injectPresenter(FormDepartmentAutoCompleteFieldForRequesterView view, ScreenCallback presenter) {
        view.presenter = presenter;
    }
}
