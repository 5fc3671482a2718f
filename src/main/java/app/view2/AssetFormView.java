/*
 * View contract for an asset create form built from a main section and a CI-type section. It
 * covers field values and per-field errors keyed by field name, agent and group pickers, QR and
 * barcode scanning, progress and done-button states, and a finish call that returns the created
 * asset's id, name, type name and display id.
 */
package app.view2;

import java.util.List;
import java.util.Map;

import app.form.FormFieldViewModel;
import app.presenter.AccountView;

public interface AssetFormView extends AccountView {
    void showProgressBar();
    void showProgress();
    void showFieldValue(String fieldName, FormFieldViewModel field);
    void showError(String message);
    void scanQrCode();
    /**
     * This and showGroupOptions pass an option list together with the currently checked value.
     */
    void showAgentOptions(List data, String checked);
    void hideMenuProgress();
    /**
     * Reads a field by the same name string that showFieldValue and showFieldError take.
     */
    FormFieldViewModel getField(String fieldName);
    void finishWithCreatedAsset(String assetId, String assetName, String assetTypeName, String assetDisplayId);
    /**
     * getMainSectionFields, getCiTypeSectionFields, setMainSections and setCiTypeSections use raw Maps, so key
     * and value types are not checked by the compiler.
     */
    Map getMainSectionFields();
    Map getCiTypeSectionFields();
    void setMainSections(Map data);
    void setCiTypeSections(Map data);
    void showFieldError(String fieldName, String message);
    void showGroupOptions(List data, String checked);
    void clearFieldErrors();
    void removeCiTypeSections();
    void closeForm();
    void scanBarcode();
    void showMenuProgress();
    void hideMessageDialog();
    void hideDoneButton();
    void showValidationError();
    void hideProgressBar();
    void showDoneButton();
}
