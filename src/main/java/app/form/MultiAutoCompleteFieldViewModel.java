/*
 * Abstract base for "MULTI_AUTOCOMPLETE" token fields, keeping the chosen tokens in a values list
 * instead of the base string value. getValue is overridden to render that list, so the value
 * passed to the constructor is not what getValue returns. tokenLimit and allowOnlyOptions are only
 * stored for readers here.
 */
package app.form;

import account.Option;
import filter.ItemPredicate;

import java.util.List;

public abstract class MultiAutoCompleteFieldViewModel extends FormFieldViewModel {
    protected List values;
    protected boolean allowOnlyOptions;
    protected int tokenLimit;

    public MultiAutoCompleteFieldViewModel(String fieldId, String name, String label, String value, String placeholder,
            boolean isRequired, boolean isEditable, boolean isDefault, ItemPredicate validator, List values,
            boolean allowOnlyOptions, int tokenLimit, String ffName, String operator) {

        super(fieldId, label, name, placeholder, isRequired, isEditable, isDefault, "MULTI_AUTOCOMPLETE",
              validator, ffName, value, operator);
        this.values = values;
        this.allowOnlyOptions = allowOnlyOptions;
        this.tokenLimit = tokenLimit;
    }

    @Override
    public String getValue() {
        // Example: a list of two tokens whose toString gives "a" and "b" returns "[a, b]"; equals
        // and hashCode still read the base value field, not this text.
        if (values != null) {
            return values.toString();
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        return "FormMultiAutoCompleteFieldViewModel{" + "multiAutoCompleteValues=" + values
                + ", isAllowUserToChooseOnlyFromOptions=" + allowOnlyOptions + ", tokenLimit=" + tokenLimit + '}'
                + " " + super.toString();
    }

    public List getValues() {
        return values;
    }

    /**
     * Same list as getValues, returned as List<Option> without checking the element type.
     */
    public List<Option> getMultiAutoCompleteValues() {
        return values;
    }

    public void setMultiAutoCompleteValues(List<Option> values) {
        this.values = values;
    }

    public int getTokenLimit() {
        return tokenLimit;
    }

    public boolean isAllowOnlyOptions() {
        return allowOnlyOptions;
    }

    public void setValues(List values) {
        this.values = values;
    }
}
