/*
 * Static setters that assign the event bus and the presenter into FormCCFieldView's
 * package-visible fields from within the same package.
 */
package ccfield;

import app.callbacks.IdCallback;

import org.greenrobot.eventbus.EventBus;

public abstract class FormCCFieldViewInjector {

    public static void injectBus(FormCCFieldView target, EventBus bus) {
        target.bus = bus;
    }

    public static void injectPresenter(FormCCFieldView target, IdCallback presenter) {
        target.presenter = presenter;
    }


}
