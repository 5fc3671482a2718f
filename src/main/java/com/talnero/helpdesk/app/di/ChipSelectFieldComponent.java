package com.talnero.helpdesk.app.di;

import app.form.field2.ChipSelectFieldView;
import app.notifications.ItemRepository;

import java.util.List;

/**
 * Fills a chip select field of a form; its dynamic options are searched for the given field, item
 * and module, with the form's current values.
 */
public interface ChipSelectFieldComponent {
    void inject(ChipSelectFieldView view);

    interface Factory {
        ChipSelectFieldComponent create(String fieldName, long entityId, String entityType, ItemRepository formData,
                boolean allowOnlyOptions, List<String> fieldNames);
    }
}
