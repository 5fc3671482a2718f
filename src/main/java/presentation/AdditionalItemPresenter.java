/*
 * Shows one catalog item and, when remote config allows it, drives the item's form fields with its
 * business rules. Attaching a view starts loading the rules for the current user's audience, agent
 * or requester. Once that load succeeds or fails, and while a view is attached, the item is shown
 * and progress is hidden. A rule engine built from the loaded rules is kept in ruleEngine. The
 * view consults it once it reports the item shown and again after each field change, and each
 * field name the engine returns is pushed back to the view from itemDetail's fields. Without an
 * engine, both of those calls do nothing.
 */
package presentation;

import app.action.model.FieldActionProvider;
import app.action.model.ServiceItemBusinessRuleEngine;
import app.customer.view2.ItemDetailView;
import app.form.FormFieldViewModel;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.remoteconfig.RemoteConfigReader;
import app.servicecatalog.viewmodel.ServiceCatalogItemDetailViewModel;

import com.talnero.helpdesk.data.common.model.v2.BusinessRulesResponseHolder;
import com.talnero.helpdesk.domain.servicecatalog.interactor.ServiceCatalogInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import io.reactivex.disposables.Disposable;

import talnero.features.ticket.data.model.TicketType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shows one additional catalog item and applies its business rules to its fields: once when the
 * item is shown, then on each field change.
 */
public class AdditionalItemPresenter extends BaseAccountPresenter<ItemDetailView> {
    private final ServiceCatalogInteractor serviceCatalogInteractor;
    private final ServiceCatalogItemDetailViewModel itemDetail;
    /**
     * Null until a reply holding a business rule arrives; both rule-driven entry points check it
     * before use.
     */
    private ServiceItemBusinessRuleEngine ruleEngine;

    public AdditionalItemPresenter(UserInteractor userInteractor, ServiceCatalogInteractor serviceCatalogInteractor,
            ServiceCatalogItemDetailViewModel itemDetail) {
        super(userInteractor);
        this.serviceCatalogInteractor = serviceCatalogInteractor;
        this.itemDetail = itemDetail;
    }

    @Override
    public void attachView(ErrorView view) {
        super.attachView(view);
        loadBusinessRules();
    }

    /**
     * Without a view nothing happens, not even showing the item. A null item or disabled business
     * rules skip the load and show the item at once.
     */
    private void loadBusinessRules() {
        if (view != null) {
            view.showProgress();
            if (itemDetail != null && RemoteConfigReader.canEnableBusinessRules()) {
                FieldActionProvider.FormAudience formAudience = userInteractor.isUserAgent()
                        ? FieldActionProvider.FormAudience.AGENT
                        : FieldActionProvider.FormAudience.REQUESTER;
                Disposable disposable = serviceCatalogInteractor.getServiceCatalogBusinessRules(itemDetail.getId(), formAudience)
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(rules -> onBusinessRulesLoaded((BusinessRulesResponseHolder) rules),
                                t -> onBusinessRulesError((Throwable) t));
                disposables.add(disposable);
            } else {
                showItem();
            }
        }
    }

    private void onBusinessRulesLoaded(BusinessRulesResponseHolder businessRules) {
        if (view != null) {
            if (businessRules != null && businessRules.getBusinessRule() != null) {
                List formFields = null;
                if (businessRules.getFieldsByItem() != null && !businessRules.getFieldsByItem().isEmpty()) {
                    // Takes the "fields" list of whichever entry the map's values() yields first;
                    // with a null or empty map, formFields stays null.
                    formFields = (List) ((Map) new ArrayList(businessRules.getFieldsByItem().values()).get(0)).get("fields");
                }
                ruleEngine = new ServiceItemBusinessRuleEngine(
                        TicketType.SERVICE_REQUEST,
                        FieldActionProvider.FormMode.NEW_FORM,
                        userInteractor.isUserAgent() ? FieldActionProvider.FormAudience.AGENT : FieldActionProvider.FormAudience.REQUESTER,
                        businessRules.getBusinessRule(),
                        formFields,
                        itemDetail,
                        userInteractor.getCurrentUserProperties(),
                        userInteractor.getCurrentUserFields(),
                        null);
            }
            // Runs whether or not an engine was built, so the item appears even when the reply
            // holds no business rule.
            showItem();
        }
    }

    /**
     * The item is still shown, without rules.
     */
    private void onBusinessRulesError(Throwable throwable) {
        if (view != null) {
            showItem();
            handleError(throwable, ErrorDisplay.Message);
        }
    }

    /**
     * Does not check the view itself; every caller checks it first.
     */
    private void showItem() {
        view.hideProgress();
        view.showItemDetail(itemDetail);
    }

    public void onItemDetailShown() {
        if (ruleEngine != null) {
            // The engine's first pass over the form runs only after the view reports the item
            // shown.
            showUpdatedFields(ruleEngine.computeActions(null));
        }
    }

    public void onFormFieldValueChanged(FormFieldViewModel field) {
        if (ruleEngine != null) {
            // The changed field's name is what the engine resolves actions for.
            showUpdatedFields(ruleEngine.resolveActions(field.getName(), null));
        }
    }

    private void showUpdatedFields(FieldActionProvider.ActionResult result) {
        if (view != null && result.getUpdatedformFieldVMs() != null) {
            for (String fieldName : result.getUpdatedformFieldVMs()) {
                // Names the engine returns that are not keys of the item's fields are skipped.
                FormFieldViewModel field = itemDetail.getFields().get(fieldName);
                if (field != null) {
                    view.updateField(fieldName, field);
                }
            }
        }
    }
}
