package app.customer.view2;

import app.form.FormFieldViewModel;

import app.presenter.AccountView;

import app.servicecatalog.viewmodel.CheckoutViewModel;
import app.servicecatalog.viewmodel.ServiceCatalogItemDetailViewModel;
import app.servicecatalog.viewmodel.ServiceCatalogRequestItemViewModel;

import java.util.List;
import java.util.Map;

/**
 * View contract for requesting a service catalog item. The map and list getters hand the current
 * screen input to the presenter.
 */
public interface CustomerDetailView extends AccountView {
    void updateAdditionalItem(String itemId, ServiceCatalogItemDetailViewModel itemDetail);

    void finishWithRequestSuccess();

    void clearErrors();

    Map<String, String> getFormFields();

    Map<String, Object> getUserAddedItems();

    void disableSaving();

    void showAdditionalItemError(String message);

    void enableSaving();

    void dismissProgress();

    void clickFirstAdditionalItem();

    void hideAttachmentMenu();

    void reloadBusinessRules();

    void showTitle(String title);

    void onFormFieldUpdated(String name, FormFieldViewModel formFieldViewModel);

    void showRequestItem(ServiceCatalogRequestItemViewModel catalogRequestItemViewModel);

    /**
     * Adds the given additional items to the view and has the form fields refreshed.
     */
    void addAdditionalItems(Map<String, String> additionalItems);

    void showProgress();

    List<String> getAttachments();

    void hideProgress();

    Map<String, String> getAdditionalItemViews();

    void showCheckout(CheckoutViewModel checkoutViewModel);

    void showFieldError(String field, String errorMessage);

    void showUndoAlreadyExecuted();

    void showAttachmentMenu();
}
