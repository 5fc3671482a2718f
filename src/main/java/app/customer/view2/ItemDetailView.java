package app.customer.view2;

import app.form.FormFieldViewModel;

import app.presenter.AccountView;

import app.servicecatalog.viewmodel.ServiceCatalogItemDetailViewModel;

/**
 * View contract for an item detail screen with loading, retry and customer display.
 */
public interface ItemDetailView extends AccountView {
    void showDetails(String s, FormFieldViewModel formFieldViewModel);

    void hideLoading();

    void showRetry();

    void showCustomer(ServiceCatalogItemDetailViewModel serviceCatalogRequestDetail);
}
