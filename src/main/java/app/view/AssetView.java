/*
 * Declares the calls between an asset form screen and its presenter: moving focus to a field by
 * key, setting field text and values, setting the asset tag, filtering suggestions, and saving.
 */
package app.view;

import java.util.ArrayList;
import java.util.List;

import app.form.FormFieldViewModel;
import app.presenter.Presenter;

/**
 * Presenter contract of the asset form.
 */
public interface AssetView extends Presenter {
    void onFieldFocusRequested(String key);

    void setDisplayValue(String value, FormFieldViewModel valueField);

    void setAssetTag(String tag);

    void setFieldText(String input);

    void setFieldValue(String value, FormFieldViewModel field);

    void onFieldChanged(FormFieldViewModel field);

    String getCurrentFieldKey();

    /**
     * Raw ArrayList and List: the element types are not fixed by this declaration.
     */
    ArrayList filterSuggestions(String query, FormFieldViewModel trigger, List suggestions);

    void saveAsset();
}
