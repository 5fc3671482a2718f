/*
 * Assigns a ListCallback to the package-visible presenter field of MaintenanceWindowFieldView.
 */
package app.form.field2;

import app.callbacks.ListCallback;

public abstract class FormFieldInjector {

    public static void injectModel(MaintenanceWindowFieldView view, ListCallback presenter){
        view.presenter = presenter;
    }
}
