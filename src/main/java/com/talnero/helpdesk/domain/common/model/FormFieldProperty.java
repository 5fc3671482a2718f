/*
 * Abstract view of a form field's name, value, label, required and default flags, options and
 * choices. Subclasses must supply every method except getItemId, which returns 0 unless
 * overridden.
 */
package com.talnero.helpdesk.domain.common.model;

public abstract class FormFieldProperty
{
    public abstract String getFieldName();

    public abstract Object getFieldValue();

    public abstract String getLabel();

    public abstract boolean isRequired();

    public abstract boolean isDefaultField();

    public abstract Object getFieldOptions();

    public abstract Object getChoices();

    public long getItemId() {
        return 0;
    }
}
