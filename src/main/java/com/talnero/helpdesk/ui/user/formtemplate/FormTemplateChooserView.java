package com.talnero.helpdesk.ui.user.formtemplate;

import android.util.Pair;

import account.Option;
import app.presenter.ErrorView;
import app.templates.FormTemplateItemViewModel;

import java.util.List;

/**
 * View of the form template picker: recent and accessible templates, search results, the search
 * bar, progress and the chosen template.
 */
public interface FormTemplateChooserView extends ErrorView {

    void showSearchView();

    void hideSearchView();

    void onTemplatesRefreshed(List<FormTemplateItemViewModel> headerItems, List<Pair<Option, List<FormTemplateItemViewModel>>> items);

    void showTemplates(List<FormTemplateItemViewModel> headerItems, List<FormTemplateItemViewModel> contents);

    void showSearchResults(List<FormTemplateItemViewModel> searchResults);

    void clearTemplates();

    void showLoading();

    void hideLoading();

    void onTemplateChosen(FormTemplateItemViewModel template);
}
