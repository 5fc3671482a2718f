/*
 * Binds one text model to an EditText in both directions. Model values come in through refresh and
 * updateText. User edits come back through the TextWatcher callbacks into onTextEdited, which
 * writes the trimmed text, or HTML for rich-text models, into the model at once. Change
 * notifications to the parent are debounced by one second through an RxJava subject that exists
 * only while the view is attached. currentValue mirrors the last value pushed either way, and both
 * paths compare against it to skip redundant updates. Errors show in the header section and the
 * label in the footer section.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.talnero.helpdesk.R;

import app.ui.binding.EditTextSectionBinding;

import app.form.FormFieldViewModel;
import app.form.TextFieldViewModel2;

import app.action.model.FormFieldFactory;

import app.user.navigation.HtmlUtils;

import app.logging.Logger2;

import app.presenter.Schedulers;

import app.text.StringUtils;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import ui.tracking.ViewEventTracker;

/**
 * View that represents a simple EditText field in the Request Form.
 */
public class FormTextFieldView extends FormFieldView implements TextWatcher, View.OnFocusChangeListener {
    private static final String TAG = "com.talnero.helpdesk.ui.common.form.fields.z";

    protected EditTextSectionBinding binding;

    private String currentValue;
    private TextFieldViewModel2 viewModel;

    private Disposable disposable;
    /**
     * Null until the first attach, so edits made before then still update the model but emit no
     * debounced notification.
     */
    private PublishSubject<Integer> inputSubject;

    public FormTextFieldView(Context context, FormFieldViewModel model, String headerText) {
        super(context, model, headerText);

        // Validate first before inflating UI
        castViewModel();
        inflateLayout(context);
        initViews();
        setupViews();
        // Listeners are attached last so the text set by setupViews does not come back through
        // onTextChanged and get written into the model.
        bindListeners();
    }

    private boolean isTextChanged(String text) {
        // For HTML models the stored markup is reduced to plain text before comparing, because the
        // widget holds rendered text; a null value compares as empty.
        final String existingText = viewModel.isHtmlText() ? HtmlUtils.fromHtml(currentValue == null ? "" : currentValue).toString() : currentValue;
        return !text.equals(existingText);
    }

    private void bindListeners() {
        ViewEventTracker.addTextChangedListener(binding.inputText, this);
        binding.inputText.setOnFocusChangeListener(this);
    }

    private void subscribeTextChanges() {
        inputSubject = PublishSubject.create();
        // Every edit emits into the subject, and debounce passes an item only after 1000 ms with
        // no further edits. Typing "abc" quickly yields one notifyValueChanged about a second
        // after the "c", delivered on the main thread.
        disposable = inputSubject.debounce(1000L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.mainThreadScheduler())
                .subscribe(this::onTextDebounced, FormTextFieldView::logError);
    }

    private void castViewModel() {
        if (model instanceof TextFieldViewModel2) {
            viewModel = (TextFieldViewModel2) model;
        } else {
            throw new ClassCastException("To construct FormTextFieldView field, you need to pass FormTextFieldViewModel");
        }
    }

    private void initViews() {
        ViewEventTracker.setTextValue(binding.footerSection.textView, "");
        ViewEventTracker.setTextValue(binding.inputText, "");
        binding.inputText.setEnabled(true);

        ViewEventTracker.setTextValue(binding.headerSection.textView, "");
        binding.headerSection.textView.setVisibility(View.GONE);
    }

    private void inflateLayout(Context context) {
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        binding = EditTextSectionBinding.inflate(LayoutInflater.from(context), this, true);
        binding.inputText.setContentDescription(viewModel.getLabel());
    }

    private void applyConfig() {
        binding.inputText.setMinLines(viewModel.getMinLines());
        binding.inputText.setMaxLines(viewModel.getMaxLines());
        binding.inputText.setInputType(viewModel.getInputType());

        // Filters are only replaced when the model supplies some, so a null leaves whatever
        // filters the widget already has.
        if (viewModel.getFilters() != null) {
            binding.inputText.setFilters(viewModel.getFilters());
        }

        binding.inputText.setEnabled(viewModel.isEditable());
    }

    private void showErrorText(String errorMessage) {
        // A null message clears the error: the header text is emptied and hidden and the normal
        // background is restored.
        if (errorMessage != null) {
            ViewEventTracker.setTextValue(binding.headerSection.textView, errorMessage);
            binding.headerSection.textView.setVisibility(View.VISIBLE);
            binding.inputText.setBackgroundResource(R.drawable.viewform_edittext_error);
        } else {
            ViewEventTracker.setTextValue(binding.headerSection.textView, "");
            binding.headerSection.textView.setVisibility(View.GONE);
            binding.inputText.setBackgroundResource(R.drawable.viewform_edittext);
        }
    }

    @Override
    protected void onModelUpdated(FormFieldViewModel formFieldViewModel) {
        refresh();
    }

    private void refresh() {
        castViewModel();
        updateDescription();
        applyConfig();

        // Null-safe inequality. A model value of "a" against a currentValue of "a" does nothing,
        // while a model value of null against "a" rewrites the text and notifies.
        if (viewModel.getValue() != null ? !viewModel.getValue().equals(currentValue) : (currentValue != null)) {
            updateText();
            notifyValueChanged();
        }
    }

    private void onTextDebounced(Integer value) {
        notifyValueChanged();
    }

    private static void logError(Throwable err) {
        Logger2.error(TAG, err);
    }

    private void onTextEdited(String text) {
        final String trimmed = text.trim();

        if (isTextChanged(trimmed)) {
            // Plain models store the trimmed text. HTML models serialize the whole Editable, so
            // spans are kept and the value is not trimmed.
            if (!viewModel.isHtmlText()) {
                currentValue = trimmed;
            } else {
                Editable editable = binding.inputText.getText();
                // Strips the input method's in-progress composing spans before the conversion to
                // HTML.
                BaseInputConnection.removeComposingSpans(editable);
                currentValue = HtmlUtils.toHtml(editable);
            }

            // The model is updated on every change; only the parent notification waits for the
            // debounce.
            viewModel.setValue(currentValue);

            if (inputSubject != null) {
                inputSubject.onNext(1);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextEdited(s != null ? s.toString() : "");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The footer label's selected state mirrors focus before the change is reported upward.
        binding.footerSection.textView.setSelected(hasFocus);
        notifyFocusChanged(hasFocus);
    }

    @Override
    public void setError(@Nullable String errorMessage) {
        showErrorText(errorMessage);
    }

    private void updateDescription() {
        ViewEventTracker.setTextValue(binding.footerSection.textView, FormFieldFactory.formatLabel(viewModel.getLabel(), viewModel.isRequiredAndEditable(), getContext()));
    }

    private void updateText() {
        // currentValue is set before the widget text, so the onTextChanged that setTextValue
        // triggers compares against the new value.
        currentValue = viewModel.getValue();

        if (!viewModel.isHtmlText()) {
            ViewEventTracker.setTextValue(binding.inputText, currentValue);
        } else {
            ViewEventTracker.setTextValue(binding.inputText, HtmlUtils.fromHtml(currentValue == null ? "" : currentValue));
        }

        // The hint is only set when the placeholder has text, so an empty placeholder keeps any
        // earlier hint.
        if (StringUtils.hasText(viewModel.getPlaceholder())) {
            binding.inputText.setHint(viewModel.getPlaceholder());
        }
    }

    private void setupViews() {
        updateDescription();
        applyConfig();
        updateText();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new subject and subscription are created on each attach and disposed on detach, so no
        // debounced callback reaches a detached view.
        subscribeTextChanges();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
