/*
 * Binds a checkbox form field to a CheckboxFieldViewModel whose value is the string "true" or
 * "false". lastValue caches the string last loaded or written. User toggles therefore reach the
 * model and notifyValueChanged only when the boolean really changes, and model updates reload the
 * box only when the model's string differs. The constructor binds the model before inflating,
 * since setupView reads the label, and registers the listener last, so the initial setChecked
 * calls reach no listener.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import app.action.model.FormFieldFactory;

import databinding.CheckboxBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.form.CheckboxFieldViewModel;
import app.form.FormFieldViewModel;

import ui.tracking.ViewEventTracker;

public class FormCheckboxFieldView extends FormFieldView implements CompoundButton.OnCheckedChangeListener {

    private CheckboxFieldViewModel viewModel;
    /**
     * Null until a value is loaded; Boolean.parseBoolean and Boolean.valueOf read null as false.
     */
    private String lastValue;
    private CheckboxBinding binding;

    public FormCheckboxFieldView(Context context, FormFieldViewModel model, String tagName) {
        super(context, model, tagName);
        bindViewModel();
        setupView(context);
        resetViews();
        initViews();
        bindListener();
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ViewEventTracker.onCheckedChanged(buttonView, isChecked);
        onValueChanged(isChecked);
    }

    @Override protected void onModelUpdated(FormFieldViewModel model) {
        refreshView();
    }

    @Override public void setError(@Nullable String error) {
        showError(error);
    }

    private void bindListener() {
        ViewEventTracker.setOnCheckedChangeListener(binding.checkBox, this);
    }

    private void refreshView() {
        bindViewModel();
        showLabel();
        bindEnabledState();
        // Null-safe string comparison that reloads when the model value differs from lastValue,
        // including null against "false"; after loadValue, listeners are told of the new value.
        if (viewModel.getValue() != null ? !viewModel.getValue().equals(lastValue) : lastValue != null) {
            loadValue();
            notifyValueChanged();
        }
    }

    private void bindViewModel() {
        if (!(model instanceof CheckboxFieldViewModel)) {
            throw new ClassCastException("To construct FormCheckboxFieldView field, you need to pass FormCheckboxFieldViewModel");
        }
        this.viewModel = (CheckboxFieldViewModel) model;
    }

    private void setupView(Context context) {
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = CheckboxBinding.inflate(LayoutInflater.from(context), this, true);
        binding.checkBox.setContentDescription(viewModel.getLabel());
    }

    private void bindEnabledState() {
        binding.checkBox.setEnabled(viewModel.isEditable());
    }

    private boolean isValueChanged(boolean newValue) {
        // Example: with lastValue null, unchecking (false) equals parseBoolean(null) and is
        // ignored, while checking (true) counts as a change; parseBoolean ignores case, so "TRUE"
        // reads as true.
        return newValue != Boolean.parseBoolean(lastValue);
    }

    private void resetViews() {
        // Clears the header label, checkbox, enabled state and footer error before initViews fills
        // them from the model.
        ViewEventTracker.setTextValue(binding.header.labelText, "");
        ViewEventTracker.setChecked(binding.checkBox, false);
        binding.checkBox.setEnabled(true);
        ViewEventTracker.setTextValue(binding.footer.labelText, "");
        binding.footer.labelText.setVisibility(View.GONE);
    }

    private void onValueChanged(boolean newValue) {
        if (isValueChanged(newValue)) {
            lastValue = Boolean.toString(newValue);
            // The model is written before notifyValueChanged so that listeners read the new
            // string.
            viewModel.setValue(lastValue);
            notifyValueChanged();
        }
    }

    private void showError(String error) {
        if (error != null) {
            ViewEventTracker.setTextValue(binding.footer.labelText, error);
            binding.footer.labelText.setVisibility(View.VISIBLE);
        } else {
            ViewEventTracker.setTextValue(binding.footer.labelText, "");
            binding.footer.labelText.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        showLabel();
        bindEnabledState();
        loadValue();
    }

    private void loadValue() {
        // lastValue is set before the box is checked, so a checked-change callback raised by that
        // call finds no difference in onValueChanged and writes nothing back.
        lastValue = viewModel.getValue();
        ViewEventTracker.setChecked(binding.checkBox, Boolean.valueOf(lastValue));
    }

    private void showLabel() {
        ViewEventTracker.setTextValue(binding.header.labelText, FormFieldFactory.formatLabel(viewModel.getLabel(), viewModel.isRequiredAndEditable(), getContext()));
    }
}
