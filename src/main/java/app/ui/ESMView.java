/*
 * Presenter contract for a form screen. It covers loading indicators, template selection, field
 * value changes, adding a requester, resolution notes, additional actions and submission, plus
 * queries for the title and whether ESM is enabled.
 */
package app.ui;

import app.args.UserItem;
import app.presenter.Presenter;

import talnero.libraries.common.business.data.model.AdditionalAction;

import app.form.FormFieldViewModel;

import app.templates.FormTemplateItemViewModel;

import java.util.List;
import java.util.Map;

public interface ESMView extends Presenter {

    void hideLoading();

    void showLoading();

    /**
     * The Map and List are raw types, so their element types are not checked when compiling.
     */
    void onSubmit(Map map, List list);

    void onFormFieldValueChanged(FormFieldViewModel formFieldViewModel);

    void onTemplateSelected(FormTemplateItemViewModel formTemplateItemViewModel);

    void hideOptions();

    void onNewRequesterAdded(UserItem user);

    void setResolutionNotes(String resolutionNotes);

    boolean isESMEnabled();

    void onSelectTemplateClicked();

    String getTitle();

    void onAdditionalActionSelected(AdditionalAction action);

    void onFormFieldsShown();
}
