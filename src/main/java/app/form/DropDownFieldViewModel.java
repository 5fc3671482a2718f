package app.form;

import filter.ItemPredicate;

import java.util.List;

public abstract class DropDownFieldViewModel extends FormFieldViewModel {
    private List options;
    /**
     * Starts null and is set only by setPopulateOptions; getPopulateOptions and getAllowedOptions
     * both return it.
     */
    private List populateOptions;
    /**
     * Starts null and is set only by setRemoveOptions; getRemoveOptions and getExcludedOptions
     * both return it.
     */
    private List removeOptions;

    public DropDownFieldViewModel(String fieldId, String name, String label, String value, String placeholder,
            boolean isRequired, boolean isEditable, boolean isDefault, ItemPredicate validator, List options,
            String ffName,
            String operator) {
        super(fieldId, label, name, placeholder, isRequired, isEditable, isDefault, "DROPDOWN", validator,
              ffName, value, operator);
        this.options = options;
    }

    public void setRemoveOptions(List removeOptions) {
        this.removeOptions = removeOptions;
    }

    @Override
    public String toString() {
        return "FormDropDownFieldViewModel{" + "options=" + options + "populateOptions="
                + populateOptions + "removeOptions=" + removeOptions + '}' + " "
                + super.toString();
    }

    public List getOptions() {
        return options;
    }

    public List getPopulateOptions() {
        return populateOptions;
    }

    public List getAllowedOptions() {
        return populateOptions;
    }

    public List getExcludedOptions() {
        return removeOptions;
    }

    public List getRemoveOptions() {
        return removeOptions;
    }

    public void setOptions(List options) {
        this.options = options;
    }

    public void setPopulateOptions(List populateOptions) {
        this.populateOptions = populateOptions;
    }
}
