/*
 * Declares view callbacks for showing item details, updating single form fields and toggling
 * progress.
 */
package app.customer.view2;

import app.form.FormFieldViewModel;

import app.presenter.AccountView;

import app.servicecatalog.viewmodel.ServiceCatalogItemDetailViewModel;

public interface ItemDetailView extends AccountView {
    void updateField(String fieldName, FormFieldViewModel formFieldViewModel);

    void showProgress();

    void hideProgress();

    void showItemDetail(ServiceCatalogItemDetailViewModel itemDetail);
}
