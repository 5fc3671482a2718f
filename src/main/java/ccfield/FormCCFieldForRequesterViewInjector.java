/*
 * Static setters that put the event bus and the presenter into a FormCCFieldForRequesterView's
 * package-visible fields, which they can reach because they live in the same package.
 */
package ccfield;

import app.callbacks.IdCallback;

import org.greenrobot.eventbus.EventBus;

public abstract class FormCCFieldForRequesterViewInjector {

    public static void injectBus(FormCCFieldForRequesterView target, EventBus bus) {
        target.bus = bus;
    }

    public static void injectPresenter(FormCCFieldForRequesterView target, IdCallback presenter) {
        target.presenter = presenter;
    }


}
