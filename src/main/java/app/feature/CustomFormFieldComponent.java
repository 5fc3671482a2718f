package app.feature;

import customfieldview.CustomFormFieldView;

import talnero.libraries.common.base.data.model.ModuleType;

/**
 * Built from the module whose tasks the task field searches.
 */
public interface CustomFormFieldComponent {
    void inject(CustomFormFieldView view);

    interface Factory {
        CustomFormFieldComponent create(ModuleType moduleType, String ownerId);
    }
}
