package app.form;

import filter.ItemPredicate;

import talnero.libraries.form.lib.data.model.FormFieldDomainModel2;

import java.util.List;
import java.util.Objects;

public abstract class FormFieldViewModel {
    protected String fieldId;
    protected String name;
    protected String label;
    protected String value;
    protected boolean isHidden = false;
    protected boolean isRequired;
    protected boolean isEditable;
    protected boolean isDefault;
    protected String domType;
    protected ItemPredicate validator;
    protected long itemId;
    protected String ffName;
    protected String operator;
    protected String placeholder;
    /**
     * Written only by setConditional; equals, hashCode and toString ignore it.
     */
    protected boolean conditional;

    /**
     * Parameter order is fieldId, label, name, while every subclass constructor takes fieldId,
     * name, label and reorders them when calling super; keep that in mind when adding arguments.
     */
    public FormFieldViewModel(String fieldId, String label, String name, String placeholder, boolean isRequired,
            boolean isEditable, boolean isDefault, String domType, ItemPredicate validator,
            String ffName, String value, String operator) {
        this.fieldId = fieldId;
        this.label = label;
        this.name = name;
        this.placeholder = placeholder;
        this.isRequired = isRequired;
        this.isEditable = isEditable;
        this.isDefault = isDefault;
        this.domType = domType;
        this.validator = validator;
        this.ffName = ffName;
        this.value = value;
        this.operator = operator;
    }

    public String getDomType() {
        return domType;
    }

    /**
     * May return no entries, one, or many: a date-time field with no value returns none, while
     * dynamic and nested fields can return several, each keyed by its own name.
     */
    public abstract List<FormFieldDomainModel2> toDomainModels();

    public String getFfName() {
        return ffName;
    }

    public String getFieldId() {
        return fieldId;
    }

    public long getItemId() {
        return itemId;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same name as getName.
     */
    public String getName4() {
        return name;
    }

    public String getOperator() {
        return operator;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public ItemPredicate getValidator() {
        return validator;
    }

    public String getValue() {
        return value;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public boolean isHidden() {
        return isHidden;
    }

    /**
     * Reports only the required flag, ignoring whether the field is hidden or editable.
     */
    public boolean isMandatory() {
        return isRequired;
    }

    /**
     * Example: required and editable but hidden gives false, so hidden fields never count as
     * required-and-editable.
     */
    public boolean isRequiredAndEditable() {
        return isRequired && isEditable && !isHidden;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public void setConditional(boolean conditional) {
        this.conditional = conditional;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "FormFieldViewModel{" + "fieldId='" + fieldId + '\'' + ", name='" + name + '\'' + ", label='" + label
                + '\'' + ", value='" + value + '\'' + ", isHidden=" + isHidden + ", isRequired=" + isRequired
                + ", isEditable=" + isEditable + ", isDefault=" + isDefault + ", domType='" + domType + '\''
                + ", validator=" + validator + ", itemId=" + itemId + ", ffName='" + ffName + '\''
                + ", operator='" + operator + '\'' + ", placeholder='" + placeholder + '\'' + '}';
    }

    public boolean isValid() {
        // A field without a validator is always valid; the validator receives this view model, so
        // it can read any subclass state.
        return validator != null ? validator.test(this) : true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof FormFieldViewModel))
            return false;
        FormFieldViewModel that = (FormFieldViewModel) o;
        // Subclass fields such as options or sections are not compared, so two dynamic fields
        // differing only in sections are equal; domType does separate most subclasses.
        return isHidden == that.isHidden && isRequired == that.isRequired && isEditable == that.isEditable
                && isDefault == that.isDefault && itemId == that.itemId && Objects.equals(fieldId, that.fieldId)
                && Objects.equals(name, that.name) && Objects.equals(label, that.label)
                && Objects.equals(value, that.value) && Objects.equals(domType, that.domType)
                && Objects.equals(validator, that.validator) && Objects.equals(ffName, that.ffName)
                && Objects.equals(operator, that.operator) && Objects.equals(placeholder, that.placeholder);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects always hash the same.
        int result = fieldId != null ? fieldId.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (isHidden ? 1 : 0);
        result = 31 * result + (isRequired ? 1 : 0);
        result = 31 * result + (isEditable ? 1 : 0);
        result = 31 * result + (isDefault ? 1 : 0);
        result = 31 * result + (domType != null ? domType.hashCode() : 0);
        result = 31 * result + (validator != null ? validator.hashCode() : 0);
        // Folds the long's high and low 32 bits together before adding them.
        result = 31 * result + (int) (itemId ^ (itemId >>> 32));
        result = 31 * result + (ffName != null ? ffName.hashCode() : 0);
        result = 31 * result + (operator != null ? operator.hashCode() : 0);
        result = 31 * result + (placeholder != null ? placeholder.hashCode() : 0);
        return result;
    }
}
