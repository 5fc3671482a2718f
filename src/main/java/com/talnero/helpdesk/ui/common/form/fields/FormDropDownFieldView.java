/*
 * Shows a labelled drop-down field whose text mirrors one option taken from a view model that
 * subclasses build in initViewModel. A tap hides the keyboard and calls the subclass's
 * showOptions. A pick reported through onItemSelected is written to fieldModel and listeners are
 * notified. When the field model changes, the view model is rebuilt and rebound, and listeners
 * hear about it only if the shown selection changed.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.presentation.common.form.viewmodel.FormDropDownFieldViewModel;
import com.talnero.helpdesk.presentation.common.form.viewmodel.FormFieldModel;
import com.talnero.helpdesk.presentation.common.form.util.FormOptionUtils;
import com.talnero.helpdesk.presentation.common.model.DropDownItem;
import app.user.navigation.ViewUtils;
import com.talnero.helpdesk.ui.common.form.util.LabelFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class FormDropDownFieldView<T extends DropDownItem> extends FormFieldView implements View.OnClickListener {

  @BindView(R.id.label_text)
  TextView tvLabel;

  @BindView(R.id.dropdown)
  TextView tvDropdown;

  @BindView(R.id.error_text)
  TextView tvError;

  protected FormDropDownFieldViewModel<T> viewModel;

  /**
   * When true, onItemSelected applies and notifies even if the item's value equals the field
   * model's current value.
   */
  public boolean forceUpdate = false;

  protected FragmentManager fragmentManager;

  /**
   * Value of the option last shown in tvDropdown; refreshFromViewModel compares against it to
   * decide whether to notify.
   */
  private String value;

  public FormDropDownFieldView(@NonNull Context context, @NonNull FormFieldModel fieldModel, @Nullable String initialValue,
                               @NonNull FragmentManager fragmentManager) {
    super(context, fieldModel, initialValue);
    this.fragmentManager = fragmentManager;
    // initViewModel must run before setupView, which reads the view model's label, and the views
    // are reset before bindViews fills them.
    initViewModel();
    setupView(context);
    resetViews();
    bindViews();
    bindListeners();
  }

  protected void onItemSelected(@NonNull T item) {
    applySelection(item);
  }

  @Override
  public void setError(@Nullable String error) {
    showError(error);
  }

  @Override
  protected void onViewModelChanged(@NonNull FormFieldModel fieldModel) {
    refreshFromViewModel();
  }

  @Override
  public void onClick(View view) {
    ViewUtils.hideKeyboardFromView(getContext(), view);
    showOptions();
  }

  protected abstract void initViewModel();

  protected abstract void showOptions();

  private void setupView(@NonNull Context context) {
    setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    inflate(context, R.layout.view_form_dropdown_field, this);
    ButterKnife.bind(this, this);
    tvDropdown.setContentDescription(viewModel.getLabel());
  }

  private void resetViews() {
    tvLabel.setText("");
    tvDropdown.setText("");
    tvDropdown.setEnabled(true);
    tvError.setText("");
    tvError.setVisibility(View.GONE);
  }

  private void bindViews() {
    bindLabel();
    bindEnabled();
    bindItems();
  }

  private void bindLabel() {
    tvLabel.setText(LabelFormatter.format(viewModel.getLabel(), viewModel.isRequired()));
  }

  private void bindEnabled() {
    tvDropdown.setEnabled(viewModel.isEnabled());
  }

  private void bindItems() {
    value = viewModel.getValue();

    List<T> options;
    if (viewModel.getOptions() != null) {
      options = new ArrayList<>(viewModel.getOptions());
    } else {
      options = new ArrayList<>();
    }

    // A non-empty visible list replaces the full list and keeps only a pinned first option ahead
    // of it. For example, options [P,A,B] with P pinned and visible [B] give [P,B].
    if (viewModel.getVisibleOptions() != null && !viewModel.getVisibleOptions().isEmpty()) {
      options.clear();
      if (viewModel.getOptions() != null && viewModel.getOptions().size() > 0 && FormOptionUtils.isPinned(viewModel.getOptions().get(0))) {
        options.add(viewModel.getOptions().get(0));
      }
      options.addAll(viewModel.getVisibleOptions());
    }
    // Exclusions run after the visible filter, so they can remove even a pinned option.
    if (viewModel.getExcludedOptions() != null && !viewModel.getExcludedOptions().isEmpty()) {
      options.removeAll(viewModel.getExcludedOptions());
    }
    T selected = findSelectedItem(options, value);
    // A value not found in the filtered list becomes the first option's value, and the result is
    // written back to the view model.
    value = selected != null ? selected.getValue() : null;
    tvDropdown.setText(selected != null ? selected.getLabel() : "");
    viewModel.setValue(value);
  }

  @Nullable
  private T findSelectedItem(@Nullable List<T> options, @Nullable String value) {
    if (null != options) {
      int index = FormOptionUtils.findIndex(options, value);
      // Falls back to the first option when the value is not found
      index = index < 0 ? index = 0 : index;

      // An empty list leaves index 0 out of range, so null is returned and the field shows no
      // text.
      if (options.size() > index) {
        return options.get(index);
      }
    }

    return null;
  }

  private void bindListeners() {
    tvDropdown.setOnClickListener(this);
  }

  private void applySelection(@NonNull T item) {
    // The null-safe comparison is against fieldModel, not the cached value, so picking the current
    // item again does nothing unless forceUpdate is set.
    if (forceUpdate || (!(item.getValue() == null ? fieldModel.getValue() == null : item.getValue().equals(fieldModel.getValue())))) {
      value = item.getValue();
      fieldModel.setValue(item.getValue());
      tvDropdown.setText(item.getLabel());
      notifyValueChanged();
    }
  }

  private void showError(@Nullable String message) {
    // A null message clears the error and restores the normal background. Any other string, even
    // an empty one, shows the error state.
    if (null != message) {
      tvError.setText(message);
      tvError.setVisibility(View.VISIBLE);
      tvDropdown.setBackgroundResource(R.drawable.layer_list_form_field_dropdown_background_error);
    } else {
      tvError.setText("");
      tvError.setVisibility(View.GONE);
      tvDropdown.setBackgroundResource(R.drawable.selector_form_field_dropdown_background);
    }
  }

  private void refreshFromViewModel() {
    // The old value is captured before bindItems overwrites it with the reselected option.
    String previous = value;
    initViewModel();
    bindLabel();
    bindEnabled();
    bindItems();
    // Notifies only if the value bindItems settled on differs from the previous one.
    if (!(previous == null ? value == null : previous.equals(value))) {
      notifyValueChanged();
    }
  }

}
