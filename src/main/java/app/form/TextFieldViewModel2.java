package app.form;

import android.text.InputFilter;

import filter.ItemPredicate;
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2;
import talnero.libraries.form.lib.data.model.FormFieldValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TextFieldViewModel2 extends FormFieldViewModel {
    private int minLines;
    private int maxLines;
    private int inputType;
    private InputFilter[] filters;
    private boolean isHtmlText;

    public TextFieldViewModel2(String name, String label, String ffType, String description, String ffLabel,
                               boolean isHidden, boolean isRequired, boolean isEditable,
                               ItemPredicate predicate, int minLines, int maxLines, int inputType,
                               InputFilter[] filters, boolean isHtmlText,
                               String dependantFieldName, String condition) {
        // Superclass arguments are reordered (ffType before label, description after
        // dependantFieldName), and domType is always the constant "TEXT" for this class.
        super(name, ffType, label, ffLabel, isHidden, isRequired, isEditable,
                "TEXT", predicate, dependantFieldName, description, condition);

        this.minLines = minLines;
        this.maxLines = maxLines;
        this.inputType = inputType;
        this.filters = filters;
        this.isHtmlText = isHtmlText;
    }

    public TextFieldViewModel2(String name, String label, String ffType, String description, String ffLabel,
                               boolean isHidden, boolean isRequired, boolean isEditable,
                               ItemPredicate predicate, int minLines, int maxLines, int inputType,
                               InputFilter[] filters, String dependantFieldName, String dependantCondition) {
        // Same as the main constructor with isHtmlText set to false.
        this(name, label, ffType, description, ffLabel, isHidden, isRequired, isEditable, predicate, minLines,
                maxLines, inputType, filters, false, dependantFieldName, dependantCondition);
    }

    /**
     * A null value gives NullValue regardless of input type; otherwise the input type code picks
     * the parse path below.
     */
    private FormFieldValue toFieldValue() {
        if (value == null) {
            return FormFieldValue.NullValue.INSTANCE;
        } else if (inputType == 4098) // support for int
            try {
                // Code 4098 is treated as an integer field: "42" becomes LongValue 42, while "4.5"
                // or "abc" makes parseLong throw and the field falls back to NullValue instead of
                // failing.
                return new FormFieldValue.LongValue(Long.parseLong(value));
            } catch (Exception e) {
                return FormFieldValue.NullValue.INSTANCE;
            }
        else if (inputType == 12290)// support for decimal
            try {
                // Code 12290 is treated as decimal: "3.5" becomes DoubleValue 3.5 and unparseable
                // text gives NullValue; any other code keeps the raw text as a StringValue.
                return new FormFieldValue.DoubleValue(Double.parseDouble(value));
            } catch (Exception e) {
                return FormFieldValue.NullValue.INSTANCE;
            }

        else return new FormFieldValue.StringValue(value);
    }

    public boolean isHtmlText() {
        return isHtmlText;
    }

    @Override
    public List<FormFieldDomainModel2> toDomainModels() {
        var uiData = new ArrayList<FormFieldDomainModel2>();
        uiData.add(new FormFieldDomainModel2(name, toFieldValue(), isDefault));
        return uiData;
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares only the five fields declared in this class; inherited state such as
        // name and value is not considered, and filters are compared element by element.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass())
            return false;
        TextFieldViewModel2 that = (TextFieldViewModel2) o;

        if (minLines != that.minLines)
            return false;
        if (maxLines != that.maxLines)
            return false;
        if (inputType != that.inputType)
            return false;
        if (isHtmlText != that.isHtmlText)
            return false;
        return Arrays.equals(filters, that.filters);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects get equal hash codes.
        int result = minLines;
        result = 31 * result + maxLines;
        result = 31 * result + inputType;
        result = 31 * result + Arrays.hashCode(filters);
        result = 31 * result + (isHtmlText ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FormTextFieldViewModel{" +
                "minLines=" + minLines +
                ", maxLines=" + maxLines +
                ", inputType=" + inputType +
                ", filters=" + Arrays.toString(filters) +
                ", isHtmlText=" + isHtmlText +
                "} " + super.toString();
    }

    public InputFilter[] getFilters() {
        return filters;
    }

    public int getInputType() {
        return inputType;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public int getMinLines() {
        return minLines;
    }
}
