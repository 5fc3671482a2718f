/*
 * Renders a form field whose value is a list of tokens, shown in a token-completing text view that
 * a subclass supplies. The constructor builds the layout, binds the label, token limit,
 * editability and initial tokens from the field model, and then registers listeners. User edits
 * arrive through the token callbacks, which rebuild the selection from the view's current objects,
 * write it to the model and report a value change. Model changes travel the other way through
 * refreshSelection. The selectedObjects cache lets both directions tell a real change from an
 * unchanged list.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.form.field.model.FormFieldModel;
import com.talnero.helpdesk.domain.form.field.model.FormMultiAutoCompleteFieldViewModel;
import com.talnero.helpdesk.ui.common.adapter.FormAutoCompleteAdapter;
import com.talnero.helpdesk.ui.common.form.util.LabelFormatter;
import com.tokenautocomplete.TokenCompleteTextView;

import java.util.ArrayList;
import java.util.List;

public abstract class FormMultiAutoCompleteFieldView<T> extends FormFieldView
    implements View.OnFocusChangeListener, TokenCompleteTextView.TokenListener<T> {

  protected FormMultiAutoCompleteFieldViewModel<T> fieldModel;
  private FormAutoCompleteAdapter<T> adapter;
  /**
   * The last selection read from or written to the model; it is null until loadTokens runs, or
   * when the model holds no list.
   */
  private List<T> selectedObjects;

  protected TokenCompleteTextView<T> autoCompleteView;

  @BindView(R.id.label_text)
  TextView tvLabel;

  @BindView(R.id.error_text)
  protected TextView tvError;

  @BindView(R.id.multi_auto_complete_holder)
  protected ViewGroup vgMultiAutoCompleteHolder;

  /**
   * Order matters. initViews runs first because initView reads fieldModel and the subclass's text
   * view. Listeners are attached last, so tokens added by loadTokens reach no callback of this
   * class.
   */
  public FormMultiAutoCompleteFieldView(@NonNull Context context,
      @NonNull FormFieldModel model,
      @Nullable String label) {
    super(context, model, label);

    initViews();
    initView(context);
    resetViews();
    bindValues();
    setListeners();
  }

  @Override
  public void setError(@Nullable String errorText) {
    showError(errorText);
  }

  @Override
  protected void onModelChanged(@NonNull FormFieldModel model) {
    refreshSelection();
  }

  @Override
  public void onTokenAdded(T token) {
    if (token != null) {
      addToken(token);
    }
  }

  @Override
  public void onTokenRemoved(T token) {
    if (token != null) {
      removeToken(token);
    }
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    tvLabel.setSelected(hasFocus);
    onFieldFocusChange(hasFocus);
  }

  public void setAdapter(FormAutoCompleteAdapter<T> adapter) {
    this.adapter = adapter;
    autoCompleteView.setAdapter(adapter);
  }

  protected abstract void initViews();

  protected abstract TokenCompleteTextView<T> getMultiCompleteTextView();

  private void initView(@NonNull Context context) {
    setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT));
    inflate(context, R.layout.view_form_multi_autocomplete_field, this);

    ButterKnife.bind(this, this);

    // The subclass creates the concrete view, which is added to a holder from the inflated layout,
    // so binding must come before this step.
    autoCompleteView = getMultiCompleteTextView();
    vgMultiAutoCompleteHolder.addView(autoCompleteView);

    autoCompleteView.setContentDescription(fieldModel.getLabel());
    autoCompleteView.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
    autoCompleteView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Delete);
    // Typed text is not turned into a best-guess token, duplicate tokens are refused, and
    // collapsing is allowed.
    autoCompleteView.performBestGuess(false);
    autoCompleteView.allowDuplicates(false);
    autoCompleteView.allowCollapse(true);
  }

  private void resetViews() {
    tvLabel.setText("");
    autoCompleteView.setText("");
    autoCompleteView.setEnabled(true);
    tvError.setText("");
    tvError.setVisibility(GONE);
  }

  private void bindValues() {
    bindLabel();
    bindTokenLimit();
    loadTokens();
  }

  private void bindLabel() {
    tvLabel.setText(LabelFormatter.formatLabel(fieldModel.getLabel(), fieldModel.isRequired()));
  }

  private void bindTokenLimit() {
    autoCompleteView.setTokenLimit(fieldModel.getTokenLimit());
    autoCompleteView.setEnabled(fieldModel.isEditable());
  }

  /**
   * Adds each model item to the view as a token; a null model list leaves the view empty and
   * selectedObjects null.
   */
  private void loadTokens() {
    selectedObjects = fieldModel.getSelectedItems();

    if (selectedObjects != null) {
      for (T selectedRequester : selectedObjects) {
        autoCompleteView.addObject(selectedRequester);
      }
    }
  }

  private void setListeners() {
    autoCompleteView.setTokenListener(this);
    autoCompleteView.setOnFocusChangeListener(this);
  }

  /**
   * Example: A is selected and B is typed into a field restricted to suggestions. B stays only if
   * the adapter lists it or the model already holds it. If B is dropped, the new list [A] equals
   * the old one and no change is reported.
   */
  private void addToken(@NonNull T token) {
    List<T> selectedObjectsBeforeChange = null;
    if (selectedObjects != null) {
      selectedObjectsBeforeChange = new ArrayList<>(selectedObjects);
    }

    selectedObjects = new ArrayList<>(autoCompleteView.getObjects());

    // Tokens that are neither suggested nor already selected are dropped when free text is not allowed
    if (fieldModel.isRestrictedToSuggestions() && !(adapter != null && adapter.getItems().contains(token))
        && !(fieldModel.getSelectedItems() != null
        && fieldModel.getSelectedItems().contains(token))) {
      autoCompleteView.removeObject(token);
      selectedObjects.remove(token);
    }

    fieldModel.setSelectedItems(selectedObjects);
    // A null previous list counts as a change; the new list is never null here, so the first add
    // always notifies.
    if (selectedObjectsBeforeChange != null ? !selectedObjectsBeforeChange.equals(
        selectedObjects) : selectedObjects != null) {
      notifyValueChanged();
    }
  }

  /**
   * Unlike addToken, this always reports a change, even when the removed token was not in the
   * view's list.
   */
  private void removeToken(@NonNull T token) {
    selectedObjects = new ArrayList<>(autoCompleteView.getObjects());
    selectedObjects.remove(token);

    fieldModel.setSelectedItems(selectedObjects);

    notifyValueChanged();
  }

  private void showError(@Nullable String error) {
    if (error != null) {
      tvError.setText(error);
      tvError.setVisibility(VISIBLE);
      autoCompleteView.setBackgroundResource(R.drawable.layer_list_form_field_text_background_error);
    } else {
      tvError.setText("");
      tvError.setVisibility(GONE);
      autoCompleteView.setBackgroundResource(R.drawable.selector_form_field_text_background);
    }
  }

  /**
   * Re-runs the subclass setup and rebinds the label, limit and editability. Tokens are rebuilt
   * only when the model's list differs from the cached one: model [A,B] against cached [A] clears
   * and reloads, while equal lists leave the view untouched.
   */
  private void refreshSelection() {
    initViews();
    bindLabel();
    bindTokenLimit();

    List<T> currentSelection = fieldModel.getSelectedItems();

    if (currentSelection != null ? !currentSelection.equals(selectedObjects)
        : selectedObjects != null) {
      autoCompleteView.clear();
      // Tokens are re-added on a later pass of the view's message queue, after clear; the list
      // captured now is the one applied.
      autoCompleteView.post(() -> updateTokens(currentSelection));
    }
  }

  /**
   * Writes the captured list back before loadTokens reads it, so any model change made between the
   * post and this call is replaced. It then reports the value change.
   */
  private void updateTokens(List<T> selection) {
    fieldModel.setSelectedItems(selection);
    loadTokens();
    notifyValueChanged();
  }
}
