/*
 * Edits a string form field as HTML in an editable WebView whose content is loaded once from the
 * model at construction. The model is updated through iterate, which asks the WebView for its
 * current content, stores it when it differs, and then hands the iterator back through the
 * callback. Focus changes restyle the field and are forwarded with notifyFocusChanged. http and
 * https links tapped inside the content open outside the form.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import app.action.model.FormFieldFactory;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.talnero.helpdesk.R;

import app.form.FormFieldViewModel;
import app.form.StringFieldViewModel;

import app.ui.binding.EditableWebViewBinding;

import webview.WebViewUtils;

import ui.tracking.ViewEventTracker;

import app.user.navigation.SystemUtils;
import app.user.navigation.ViewUtils;

import java.util.Iterator;

public class FormWebFieldView extends FormFieldView implements View.OnFocusChangeListener {

    private EditableWebViewBinding binding;
    private StringFieldViewModel viewModel;
    /**
     * Kept for opening links and converting the minimum height.
     */
    private Context context;

    private WebViewClient webViewClient = new WebViewClient() {
        @Override public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        // web links are opened outside of the form
        @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean handled = false;
            if (url != null) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    SystemUtils.openUrl(context, url);
                    handled = true;
                }
            }
            return handled;
        }
    };

    public FormWebFieldView(Context context, FormFieldViewModel viewModel, String tagName) {
        super(context, viewModel, tagName);
        this.context = context;
        bindViewModel();
        setupView(context);
        bindFocusListener();
    }

    /**
     * Left empty, so a model update does not reload the WebView content.
     */
    @Override protected void onModelUpdated(FormFieldViewModel model) {
    }

    private void bindFocusListener() {
        binding.editableWebView.setOnFocusChangeListener(this);
    }

    @Override public void onFocusChange(View v, boolean hasFocus) {
        binding.footer.labelText.setSelected(hasFocus);
        if (hasFocus) {
            binding.content.setBackgroundResource(R.drawable.bg_positive_rounded);
        } else {
            // Losing focus sets the normal background, replacing an error background that setError
            // may have set.
            binding.content.setBackgroundResource(R.drawable.bg_form_field_normal);
        }
        notifyFocusChanged(hasFocus);
    }

    @Override public void setError(@Nullable String error) {
        if (error != null) {
            ViewEventTracker.setTextValue(binding.header.labelText, error);
            binding.header.labelText.setVisibility(View.VISIBLE);
            binding.content.setBackgroundResource(R.drawable.bg_form_field_error);
        } else {
            ViewEventTracker.setTextValue(binding.header.labelText, "");
            binding.header.labelText.setVisibility(View.GONE);
            binding.content.setBackgroundResource(R.drawable.bg_form_field_normal);
        }
    }

    private void setupView(Context context) {
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = EditableWebViewBinding.inflate(LayoutInflater.from(context), this, true);
        // The label goes in the footer and errors in the header, which starts hidden.
        ViewEventTracker.setTextValue(binding.footer.labelText, FormFieldFactory.formatLabel(viewModel.getLabel(), viewModel.isRequiredAndEditable(), getContext()));

        hideErrorView();
        configureWebView();
        loadContent();
    }

    private void hideErrorView() {
        binding.header.labelText.setVisibility(View.GONE);
    }

    private void bindViewModel() {
        if (!(model instanceof StringFieldViewModel)) {
            throw new ClassCastException("To construct FormWebFieldView field, you need to pass FormWebFieldViewModel");
        }
        this.viewModel = (StringFieldViewModel) model;
    }

    private void configureWebView() {
        int height = (int) ViewUtils.dpToPx(20.0F, context);
        binding.editableWebView.setBackgroundColor(Color.TRANSPARENT);
        binding.editableWebView.setContentMinHeight(height);
        binding.editableWebView.setWebViewClient(webViewClient);
        WebViewUtils.configure(binding.editableWebView);
        WebSettings webSettings = binding.editableWebView.getSettings();
        // These access settings are applied after WebViewUtils.configure, so content and file
        // access end up off whatever configure set.
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccess(false);
    }

    private void loadContent() {
        String content = viewModel.getValue();
        if (content == null) {
            // A null model value loads as an empty document.
            content = "";
        }
        binding.editableWebView.setContent(content);
    }

    public void iterate(Callback callback, Iterator iterator) {
        // The model changes, and the callback fires, inside the content callback passed here, not
        // directly within iterate.
        binding.editableWebView.requestContent(initialMessage -> applyValue(callback, iterator, initialMessage));
    }

    private void applyValue(Callback callback, Iterator iterator, String newValue) {
        if(!newValue.equals(viewModel.getValue())) {
            viewModel.setValue(newValue);
        }
        // The callback fires whether or not the value changed.
        callback.onIterate(iterator);
    }

    /**
     * Receives the iterator unchanged after the field's value has been stored.
     */
    public interface Callback {
        void onIterate(Iterator iterator);
    }

}
