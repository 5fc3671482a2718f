package app.customer.view2;

import app.form.FormFieldViewModel;

import app.presenter.AccountView;

import app.servicecatalog.viewmodel.CheckoutViewModel;
import app.servicecatalog.viewmodel.ServiceCatalogItemDetailViewModel;
import app.servicecatalog.viewmodel.ServiceCatalogRequestItemViewModel;

import java.util.List;
import java.util.Map;

/**
 * View contract for customer detail. The map and list getters hand the current screen input to the
 * presenter.
 */
public interface CustomerDetailView extends AccountView {
    void showCustomerData(String name, ServiceCatalogItemDetailViewModel customerRequester);

    void showEditScreen();

    void showDeleteConfirm();

    Map<String, String> getCustomFields();

    Map<String, Object> getCustomerAttributes();

    void showLoadingState();

    void showAlert(String message);

    void showSaved();

    void showSuccess();

    void showNoPermission();

    void showRetryButton();

    void showEmptyList();

    void showTitle(String title);

    void showAttachment(String name, FormFieldViewModel formFieldViewModel);

    void showTimeline(ServiceCatalogRequestItemViewModel catalogRequestItemViewModel);

    /**
     * Replaces the custom field values that the view shows with the given map.
     */
    void setCustomFields(Map<String, String> editFields);

    void hideLoadingState();

    List<String> getTags();

    void showRefresh();

    Map<String, String> getMetadata();

    void showCustomerCard(CheckoutViewModel checkoutViewModel);

    void updateField(String field, String key);

    void showUndo();

    void showDone();
}
