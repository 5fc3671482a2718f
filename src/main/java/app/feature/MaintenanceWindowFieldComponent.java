/*
 * Injects MaintenanceWindowFieldView through a factory that takes no arguments.
 */
package app.feature;

import app.form.field2.MaintenanceWindowFieldView;

public interface MaintenanceWindowFieldComponent {
    void inject(MaintenanceWindowFieldView view);

    interface Factory {
        MaintenanceWindowFieldComponent create();
    }
}
