package contract;

import app.presenter.Presenter;
import app.form.FormFieldViewModel;

/**
 * Requesting a service catalog item: its details, business rules and form, additional items paged
 * in, the checkout summary and the submit.
 */
public interface ServiceCatalogRequestContract extends Presenter {

    void loadCatalogDetails();

    void loadBusinessRules();

    void loadNextPageIfNeeded();

    void onFieldValueChanged(FormFieldViewModel fieldModel);

    void refreshFormFields();

    void markUserEdited();

    void onSubmitClicked();

    void submitRequest();
}
