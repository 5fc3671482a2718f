package ccfield;

import app.callbacks.IdCallback;

import rn.c_2;

/**
 * Static setters writing the injected bus and presenter into FormCCFieldForRequesterView.
 */
public abstract class FormCCFieldForRequesterViewInjector {

    public static void injectBus(FormCCFieldForRequesterView target, c_2 bus) {
        target.bus = bus;
    }

    public static void injectPresenter(FormCCFieldForRequesterView target, IdCallback presenter) {
        target.presenter = presenter;
    }


}
