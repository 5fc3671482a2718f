/*
 * Static setters that assign the package-visible eventBus and presenter of
 * FormDepartmentAutoCompleteFieldView, which its constructor and attach callbacks use.
 */
package app.form.field2;

import app.callbacks.StringCallback;

public abstract class FormDepartmentAutoCompleteFieldViewInjector {

    public static void injectEventBus(FormDepartmentAutoCompleteFieldView view, org.greenrobot.eventbus.EventBus eventBus) {
        view.eventBus = eventBus;
    }

    public static void injectPresenter(FormDepartmentAutoCompleteFieldView view, StringCallback presenter) {
        view.presenter = presenter;
    }
}
