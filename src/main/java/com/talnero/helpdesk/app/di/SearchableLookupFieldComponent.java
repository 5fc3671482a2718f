package com.talnero.helpdesk.app.di;

import app.form.field2.SearchableLookupFieldView;
import app.notifications.ItemRepository;

import java.util.List;

/**
 * Fills a searchable lookup field of a form; its choices are searched for the given field,
 * item and module, with the form's current values.
 */
public interface SearchableLookupFieldComponent {
    void inject(SearchableLookupFieldView view);

    interface Factory {
        SearchableLookupFieldComponent create(String objectType, long entityId, String entityType,
                ItemRepository formData, List fieldNames);
    }
}
