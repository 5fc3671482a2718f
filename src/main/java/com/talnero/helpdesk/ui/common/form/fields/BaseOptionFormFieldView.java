/*
 * Shows a single-choice form field as a label, a tappable value and an error line, and keeps the
 * model's value pointing at one of the currently allowed options. Subclasses set up optionModel in
 * validateModel and show a chooser in openChooser; a pick comes back through onOptionSelected,
 * which writes the model and tells the value listener. Rebinding a model goes through
 * onModelUpdated, which rebuilds the option list and notifies only if the resolved selection
 * moved.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import account.Option;
import app.ui.binding.TextHeaderBinding;
import app.form.DropDownFieldViewModel;
import app.form.FormFieldViewModel;
import app.action.model.FormFieldFactory;
import app.form.fields.FormPresentationUtil;
import app.user.navigation.ViewUtils;
import ui.tracking.ViewEventTracker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.talnero.helpdesk.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOptionFormFieldView extends FormFieldView implements View.OnClickListener {

    /**
     * When true, applySelectedOption writes and notifies even if the chosen id equals the model's
     * current value.
     */
    public boolean forceUpdate = false;
    protected TextView labelView, valueView, errorView;
    protected DropDownFieldViewModel optionModel;
    protected FragmentManager fragmentManager;
    /**
     * Id of the option last resolved by loadOptions or chosen by the user; refreshFromModel
     * compares it before and after a reload.
     */
    private String selectedValue;

    public BaseOptionFormFieldView(Context context, FormFieldViewModel model, String module, FragmentManager fragmentManager) {
        super(context, model, module);

        this.fragmentManager = fragmentManager;
        // validateModel must run before inflateLayout, which reads optionModel for the content
        // description; resetViews blanks the text before initialize fills it.
        validateModel();
        inflateLayout(context);
        resetViews();
        initialize();
        attachClickListener();
    }

    private void attachClickListener() {
        valueView.setOnClickListener(this);
    }

    private void refreshFromModel() {
        validateModel();
        updateLabel();
        updateEnabledState();
        String previousValue = selectedValue;
        loadOptions();

        // Null-safe comparison: null to null counts as unchanged, while null to "A" or "A" to null
        // counts as changed, so listeners hear only real moves of the resolved value.
        boolean valueChanged = selectedValue != null
                ? !selectedValue.equals(previousValue)
                : previousValue != null;

        if (valueChanged) {
            notifyValueChanged();
        }
    }

    /**
     * Falls back to the first option when the value is not found: for options [A, B] and value "X"
     * the index is -1, becomes 0, and A is returned. An empty list gives null.
     */
    private Option findOptionByValue(List<Option> options, String value) {

        if (options != null) {
            int indexOfValue = FormPresentationUtil.indexOfOption(options, value);

            if (indexOfValue < 0) {
                indexOfValue = 0;
            }

            return (options.size() > indexOfValue) ? options.get(indexOfValue) : null;
        }

        return null;
    }

    private void updateEnabledState() {
        valueView.setEnabled(optionModel.isEditable());
    }

    private void resetViews() {
        ViewEventTracker.setTextValue(labelView, "");

        ViewEventTracker.setTextValue(valueView, "");
        valueView.setEnabled(true);

        ViewEventTracker.setTextValue(errorView, "");
        errorView.setVisibility(GONE);
    }

    private void applySelectedOption(Option option) {
        // forceUpdate skips the comparison. Otherwise the id is compared to the model value, with
        // null on both sides counting as equal, so re-picking the current option does nothing.
        boolean valueChanged = forceUpdate
                ? true
                : (option.getId() != null)
                ? !option.getId().equals(model.getValue())
                : model.getValue() != null;

        if (valueChanged) {

            selectedValue = option.getId();
            model.setValue(option.getId());
            ViewEventTracker.setTextValue(valueView, option.getDisplayName());

            notifyValueChanged();
        }
    }

    /**
     * A non-null error shows the message and the warning background on the value view; null hides
     * the error line and restores the normal background.
     */
    private void showError(String error) {
        if (error != null) {
            ViewEventTracker.setTextValue(errorView, error);
            errorView.setVisibility(VISIBLE);
            valueView.setBackgroundResource(R.drawable.form_field_warning_background);
        } else {
            ViewEventTracker.setTextValue(errorView, "");
            errorView.setVisibility(GONE);
            valueView.setBackgroundResource(R.drawable.form_field_background);
        }
    }

    private void initialize() {
        updateLabel();
        updateEnabledState();
        loadOptions();
    }

    /**
     * Builds the effective list. Populate options replace the base list, keeping its first entry
     * only when that entry's id counts as null, and then remove options are taken out by equality.
     * The stored value is then snapped to a listed option, or the first one, and written back
     * without notifying.
     */
    private void loadOptions() {
        List<Option> options;
        selectedValue = optionModel.getValue();
        if (optionModel.getOptions() != null) {
            // Works on a copy so the clear and removeAll below leave the list returned by
            // getOptions unchanged.
            options = new ArrayList<>(optionModel.getOptions());
        } else {
            options = new ArrayList<>();
        }
        if ((optionModel.getPopulateOptions() != null) && !optionModel.getPopulateOptions().isEmpty()) {
            //replace options with populate options
            options.clear();
            if (optionModel.getOptions() != null && optionModel.getOptions().size() > 0
                    && FormPresentationUtil.isOptionIdNull((Option) optionModel.getOptions().get(0))) {
                options.add((Option) optionModel.getOptions().get(0));
            }
            options.addAll(optionModel.getPopulateOptions());
        }
        if ((optionModel.getRemoveOptions() != null) && !optionModel.getRemoveOptions().isEmpty()) {

            options.removeAll(optionModel.getRemoveOptions());
        }

        //marking the option as selected
        Option selectedOption = findOptionByValue(options, selectedValue);

        // When no option is resolved, the value becomes null and the text blank.
        selectedValue = selectedOption != null ? selectedOption.getId() : null;
        setSelectedText(selectedOption);
        optionModel.setValue(selectedValue);
    }

    private void updateLabel() {
        String label = optionModel.getLabel();
        Boolean required = optionModel.isRequiredAndEditable();
        ViewEventTracker.setTextValue(labelView, FormFieldFactory.formatLabel(label, required, getContext()));
    }

    @Override
    protected void onModelUpdated(FormFieldViewModel model) {
        refreshFromModel();
    }

    protected abstract void validateModel();

    protected void inflateLayout(Context context) {

        // Fills the parent's width and wraps its height; the label, value and error views come
        // from the footer, title and header of the inflated binding respectively.
        this.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextHeaderBinding binding = TextHeaderBinding.inflate(LayoutInflater.from(context), this, true);

        labelView = binding.footer.textView;
        valueView = binding.titleText;
        errorView = binding.header.textView;

        valueView.setContentDescription(optionModel.getLabel());
    }

    protected void onOptionSelected(Option option) {
        applySelectedOption(option);
    }

    protected void setSelectedText(Option option) {
        ViewEventTracker.setTextValue(valueView, (option != null) ? option.getDisplayName() : "");
    }

    protected abstract void openChooser();

    @Override
    public void onClick(View v) {
        ViewEventTracker.onViewClick(v);
        ViewUtils.hideKeyboardFromView(getContext(), v);
        openChooser();
    }

    @Override
    public void setError(@Nullable String error) {
        showError(error);
    }
}
