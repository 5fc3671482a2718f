package ccfield;

import app.callbacks.IdCallback;

import rn.c_2;

/**
 * Static setters writing the injected bus and presenter into FormCCFieldView.
 */
public abstract class FormCCFieldViewInjector {

    public static void injectBus(FormCCFieldView target, c_2 bus) {
        target.bus = bus;
    }

    public static void injectPresenter(FormCCFieldView target, IdCallback presenter) {
        target.presenter = presenter;
    }


}
