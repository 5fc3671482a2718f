/*
 * Abstract form-field description whose id, name, label, flags, value, options and choices each
 * come from a subclass.
 */
package talnero.libraries.common.business.data.model.form;

public abstract class FormFieldProperty {
    public abstract String getId();

    public abstract String getFieldName();

    public abstract boolean isRequired();

    public abstract boolean isDefaultField();

    public abstract String getLabel();

    public abstract Object getFieldValue();

    /**
     * Returns 0 unless a subclass overrides it.
     */
    public long getItemId() {
        return 0;
    }

    public abstract Object getFieldOptions();

    public abstract Object getChoices();
}
