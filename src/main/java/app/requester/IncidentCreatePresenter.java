/*
 * Drives the requester-side incident creation screen: it loads the create form, shows it with an
 * optional associated-asset field, and submits the new ticket. Loading runs as one Rx chain: the
 * form use case, the field mapper, wrapping into a TicketCreateForm, defaults, then the
 * business-rule fetch, ending in onTicketFormLoaded or onTicketFormError. Changing the workspace
 * field snapshots the view's values into savedFormValues and reruns that chain with the new
 * workspace id, and applyFormDefaults copies the snapshot back. Submission validates fields,
 * checks attachments or approval and rule violations, then calls createTicket. Most callbacks do
 * nothing once the view is detached.
 */
package app.requester;

import io.reactivex.SingleSource;

import asset.model.AssetListItemViewModel;

import app.ticket.mapper.AgentGroupMapper;
import app.ticket.mapper.TicketFormFieldMapper;

import app.analytics2.AnalyticsTracker;

import detail.TicketDetailView;

import app.args.UserItem;

import app.form.AssociateAssetFieldViewModel;
import app.form.FormFieldViewModel;
import app.form.fields.FormPresentationUtil;

import app.templates.FormTemplateItemViewModel;

import app.action.model.FieldActionProvider;
import app.action.model.TicketFormBusinessRuleEngine;

import app.attachment.AttachmentUtils;

import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;

import app.mapping.SuspendMapperKt;

import app.template.TemplateRenderer;

import account.ModuleType2;

import talnero.form.state.DateFieldValidator;

import ticket.viewmodel.TicketCreateForm;

import org.apache.commons.lang.StringUtils;

import android.content.Context;
import android.util.Log;

import com.ralrolor.httpclient.HttpClientException;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.features.supportportal.data.model.ticket.createform.TicketCreateFormSupportPortal;
import talnero.features.supportportal.data.model.ticket.detail.TicketFormField;
import talnero.features.supportportal.domain.usecase.ticket.GetRequesterCreateTicketFormUseCase;
import talnero.features.supportportal.domain.usecase.ticket.model.SupportCreateEditTicketError;
import talnero.features.ticket.data.model.TicketType;
import talnero.libraries.common.business.data.model.AdditionalAction;
import talnero.libraries.form.lib.data.model.FormFieldType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IncidentCreatePresenter extends RequesterPortalPresenter {
    private AnalyticsTracker analytics;
    /**
     * Asset given to the constructor; when non-null it becomes the only initial entry of the
     * associated-asset field.
     */
    private AssetListItemViewModel configItem;
    private TicketFormFieldMapper formFieldsUseCase;
    private GetRequesterCreateTicketFormUseCase formUseCase;
    /**
     * Set only by switchWorkspace and read once by applyFormDefaults, which clears it, so a
     * later plain reload starts with mapped defaults rather than stale values from a workspace
     * switch.
     */
    private Map savedFormValues = null;

    /**
     * Builds the associated-asset field and stores it under "config_item_ids", replacing any
     * mapped field with that key.
     */
    private void addConfigItemField(Map fieldViewModels) {
        List<AssetListItemViewModel> configs = new ArrayList();
        if (this.configItem != null) {
            configs.add(this.configItem);
        }
        // Falls back to the signed-in user, with an empty last argument; the assignment persists,
        // so later form loads pass this contact to the mapper too.
        if (this.currentContact == null) {
            this.currentContact = new UserItem(this.userInteractor.getUserName(), this.userInteractor.getUser().getEmail(), this.userInteractor.getUserId(), "");
        }

        AssociateAssetFieldViewModel field = new AssociateAssetFieldViewModel("config_item_ids", "config_item_ids", context.getString(2131886250), false, new DateFieldValidator(), configs, this.currentContact);
        // Only non-agents have the field's active state tied to portal asset search; for agents
        // the field keeps its default state.
        if (!this.userInteractor.isUserAgent()) {
            field.setActive(this.userInteractor.isPortalCiSearchEnabled());
        }
        fieldViewModels.put("config_item_ids", field);
    }

    public IncidentCreatePresenter(Context applicationContext, UserInteractor userInteractor, TicketInteractor ticketInteractor, AnalyticsTracker analytics, UserItem user, AssetListItemViewModel ci, GetRequesterCreateTicketFormUseCase formUseCase, TicketFormFieldMapper formFieldsUseCase, AgentGroupMapper agentGroupMapper) {
        // Fixes the ticket type to INCIDENT and passes true where the edit presenter passes false.
        super(userInteractor, applicationContext, TicketType.INCIDENT, ticketInteractor, true, user, agentGroupMapper);
        this.configItem = ci;
        this.analytics = analytics;
        this.formUseCase = formUseCase;
        this.formFieldsUseCase = formFieldsUseCase;
    }

    private void showCreateError(Throwable error) {
        if (this.view != null) {
            ((TicketDetailView) this.view).hideSecondaryLoader();
            // Order matters: an HTTP error or a null or empty message goes to handleError first,
            // even for a SupportCreateEditTicketError, so only errors with text reach the branches
            // below.
            if (error instanceof HttpClientException || StringUtils.isEmpty(error.getMessage())) {
                handleError(error, BaseAccountPresenter.ErrorDisplay.Message);
            } else if (error instanceof SupportCreateEditTicketError) {
                ((TicketDetailView) this.view).showMessage(((SupportCreateEditTicketError) error).getErrorStrings().get(0));
            } else {
                ((TicketDetailView) this.view).showMessage(TemplateRenderer.INSTANCE.render(this.context.getString(2131887382)));
            }
        }
    }

    private void onTicketCreated() {
        if (this.view != null) {
            ((TicketDetailView) this.view).hideSecondaryLoader();
            ((TicketDetailView) this.view).onCreateCompleted();
            this.analytics.setScreenName("Incident Reported");
        }
    }

    /**
     * A null workspace lets getWorkspaceIdToCallBackendAPIs choose the workspace on its own.
     */
    public void loadNewTicketForm() {
        loadTicketCreateForm(null);
    }

    private void loadTicketCreateForm(String workspaceIdDefaultValue) {
        if (this.view != null) {
            ((TicketDetailView) this.view).showMainLoader();
            ((TicketDetailView) this.view).hideBottomBar();
            ((TicketDetailView) this.view).onSaveDisabled();
            // The id comes back as a string or null; a non-null value must be numeric for
            // Long.parseLong below.
            String workspaceIdToCallBackendAPIs = this.userInteractor.getWorkspaceIdToCallBackendAPIs(workspaceIdDefaultValue, false, ModuleType2.TICKETS);
            // Mapping comes before applyFormDefaults, which needs the mapped view models; rules
            // are fetched after the saved values are copied back, so extractWorkspaceId reads the
            // field values as restored.
            io.reactivex.disposables.Disposable disposable = UseCaseExtensionKt.invokeRX(this.formUseCase, new GetRequesterCreateTicketFormUseCase.Input(workspaceIdToCallBackendAPIs != null ? Long.parseLong(workspaceIdToCallBackendAPIs) : null))
                    .flatMap(result -> buildFormRequest((TicketCreateFormSupportPortal) result))
                    .map(input -> wrapFormData((Map) input))
                    .map(form -> applyFormDefaults((TicketCreateForm) form))
                    .flatMap(form -> fetchFormBusinessRules((TicketCreateForm) form))
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(form -> onTicketFormLoaded((TicketCreateForm) form), error -> onTicketFormError((Throwable) error));
            // Tracked in the shared disposables so the presenter's subscriptions can be disposed
            // together.
            this.disposables.add(disposable);
        }
    }

    private void onTicketFormError(Throwable error) {
        if (this.view != null) {
            Log.e("TAG", "getTicketCreateFormFailure: ", error);
            ((TicketDetailView) this.view).hideSecondaryLoader();
            // Any failure in the load chain, including the rule fetch, ends here and is shown in
            // the view rather than as a message.
            handleError(error, BaseAccountPresenter.ErrorDisplay.View);
        }
    }

    private void onTicketFormLoaded(TicketCreateForm ticketCreateForm) {
        if (this.view != null) {
            ((TicketDetailView) this.view).hideSecondaryLoader();
            ((TicketDetailView) this.view).showBottomBar();
            ((TicketDetailView) this.view).onSaveEnabled();
            // The rule engine is rebuilt on every load, in new-form, requester mode with no group
            // id, from the rules and fields held in businessRulesHolder.
            this.businessRules = new TicketFormBusinessRuleEngine(this.ticketType, FieldActionProvider.FormMode.NEW_FORM, FieldActionProvider.FormAudience.REQUESTER, this.businessRulesHolder.getBusinessRule(), this.businessRulesHolder.getTicketFields(), new TicketFormBusinessRuleEngine.Input(ticketCreateForm.getFormFieldVMs(), null), this.userInteractor.getCurrentUserProperties(), this.userInteractor.getCurrentUserFields(), this.userInteractor.getCurrentAccountPortal(), this.userInteractor.getAccountId());
            Map<String, FormFieldViewModel> fieldViewModels = ticketCreateForm.getFormFieldVMs();
            // The asset field is added after the engine is built and just before the fields reach
            // the view.
            if (this.userInteractor.isAttachCiVisible()) {
                addConfigItemField(fieldViewModels);
            }
            ((TicketDetailView) this.view).onFormFieldsLoaded(fieldViewModels);
            if (ticketCreateForm.getAttachmentVMs() != null) {
                ((TicketDetailView) this.view).onAttachmentsSelected(ticketCreateForm.getAttachmentVMs());
            }
        }
    }

    // Only the first "workspace_id" field counts, and only when it is a workspace drop-down.
    private String findWorkspaceId() {
        String workspaceId = null;
        if (this.items != null) {
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                TicketFormField field = (TicketFormField) it.next();
                if (field.getFieldName().equals("workspace_id")) {
                    if (field.getFieldType() instanceof FormFieldType.WorkspaceDropDown) {
                        // Only a WorkspaceDropDown value is converted; any other type leaves the
                        // result null, and the break ends the search either way.
                        workspaceId = FormPresentationUtil.toLongString(((FormFieldType.WorkspaceDropDown) field.getFieldType()).getValue());
                    }
                    break;
                }
            }
        }
        return workspaceId;
    }

    private SingleSource buildFormRequest(TicketCreateFormSupportPortal result) {
        // Maps the raw form fields together with currentContact, which may still be null on the
        // first load.
        return SuspendMapperKt.mapBlocking(this.formFieldsUseCase, new TicketFormFieldMapper.Input(result.getFormFieldList(), this.currentContact));
    }

    private static TicketCreateForm wrapFormData(Map input) {
        // Starts with an empty attachment list.
        return new TicketCreateForm(input, new ArrayList());
    }

    private TicketCreateForm applyFormDefaults(TicketCreateForm form) {
        Map<String, FormFieldViewModel> fields = form.getFormFieldVMs();
        // When a "source" field exists, its value is forced to "3" before any saved values are
        // copied over it.
        if (fields.containsKey("source")) {
            FormFieldViewModel sourceField = (FormFieldViewModel) fields.get("source");
            if (sourceField != null) {
                sourceField.setValue("3");
            }
        }
        // Carries over the values kept when the workspace was switched.
        FormPresentationUtil.copyFieldValues(this.savedFormValues, fields);
        this.savedFormValues = null;
        // Writes the map back so the form carries the changed view models.
        form.setFormFieldVMs(fields);
        return form;
    }

    private SingleSource fetchFormBusinessRules(TicketCreateForm form) {
        // Emits the same form only after the rule fetch completes, so the form is shown only once
        // rules are in place.
        return fetchBusinessRules(extractWorkspaceId(form.getFormFieldVMs())).andThen(io.reactivex.Single.just(form));
    }

    @Override
    public void attachView(ErrorView view) {
        // Casts to TicketDetailView, so any other ErrorView fails with a ClassCastException.
        attachNewTicketView((TicketDetailView) view);
    }

    @Override
    public void onSelectTemplateClicked() {
    }

    @Override
    public void onNewRequesterAdded(UserItem contact) {
        if (this.view != null && contact != null) {
            ((TicketDetailView) this.view).onRequesterChanged(contact);
        }
    }

    @Override
    public void hideOptions() {
        if (this.view != null) {
            ((TicketDetailView) this.view).onEditMenuHidden();
        }
    }

    public void attachNewTicketView(TicketDetailView view) {
        // The view is attached first because loadTicketCreateForm does nothing while the view is
        // null.
        super.attachView(view);
        loadNewTicketForm();
        this.analytics.setScreenName("New ticket page loaded");
    }

    @Override
    public void onTemplateSelected(FormTemplateItemViewModel item) {
    }

    @Override
    public void onFormFieldsShown() {
        // Rules are refreshed even when no view is attached; only the clear call needs the view.
        refreshBusinessRules();
        if (this.view != null) {
            ((TicketDetailView) this.view).onFormCleared();
        }
    }

    @Override
    public void onAdditionalActionSelected(AdditionalAction action) {
    }

    @Override
    public void onSubmit(Map fieldVMs, List attachmentFilePaths) {
        if (this.view != null) {
            ((TicketDetailView) this.view).clearFormFieldErrors();
            if (fieldVMs != null) {
                // Stops at the first invalid field in map iteration order, so only one error shows
                // per submit; "cc_emails" gets its own message.
                for (Object entry : fieldVMs.entrySet()) {
                    Map.Entry field = (Map.Entry) entry;
                    if (!(field.getKey() == null || field.getValue() == null)) {
                        if (!((FormFieldViewModel) field.getValue()).isValid()) {
                            if ("cc_emails".equals(((FormFieldViewModel) field.getValue()).getName())) {
                                ((TicketDetailView) this.view).showFieldError((String) field.getKey(), this.context.getString(2131886823));
                                return;
                            } else {
                                ((TicketDetailView) this.view).showFieldError((String) field.getKey(), this.context.getString(2131886929));
                                return;
                            }
                        }
                    }
                }
                // With attachments present the approval check is skipped; otherwise submission
                // goes on only when showApprovalError returns false.
                if ((attachmentFilePaths != null && !attachmentFilePaths.isEmpty()) || !showApprovalError()) {
                    // When StringUtils.isNotEmpty accepts the form name from the rule engine, that name is shown
                    // and creation is skipped.
                    String toastMessage = this.businessRules.getViolatedValidationRule();
                    if (StringUtils.isNotEmpty(toastMessage)) {
                        ((TicketDetailView) this.view).showMessage(toastMessage);
                        return;
                    }
                    // The true flag goes to buildFormFields; the edit presenter's matching call
                    // passes false.
                    List formFields = buildFormFields(fieldVMs, true);
                    List attachments = AttachmentUtils.toAttachments(attachmentFilePaths);
                    ((TicketDetailView) this.view).showSecondaryLoader();
                    final IncidentCreatePresenter presenter = this;
                    // Success hides the loader and reports completion; any failure goes to
                    // showCreateError.
                    io.reactivex.disposables.Disposable disposable = this.ticketInteractor.createTicket(formFields, attachments).compose(Schedulers.observableSchedulers()).subscribe(
                            () -> presenter.onTicketCreated(),
                            error -> showCreateError(error));
                    this.disposables.add(disposable);
                }
            }
        }
    }

    @Override
    public void onFormFieldValueChanged(FormFieldViewModel fieldViewModel) {
        // A workspace change reloads the whole form and skips the parent handler; a group change
        // first loads that group's agents using the workspace read from items.
        if ("workspace_id".equals(fieldViewModel.getName())) {
            switchWorkspace(fieldViewModel.getValue());
        } else {
            if ("group_id".equals(fieldViewModel.getName())) {
                loadAgentsForGroup(fieldViewModel.getValue(), findWorkspaceId());
            }
            super.onFormFieldValueChanged(fieldViewModel);
        }
    }

    private void switchWorkspace(String workspaceId) {
        // The snapshot is taken before the view is cleared, and this method needs an attached view
        // because it does not check for null.
        this.savedFormValues = ((TicketDetailView) this.view).getFormFieldModels();
        ((TicketDetailView) this.view).onFormCleared();
        loadTicketCreateForm(workspaceId);
    }

    // Reloads the form when refreshing the workspace field changed its value.
    @Override
    public boolean reloadIfWorkspaceChanged() {
        // Example: the field holds "10", updating it in the view turns it into "12", so the form
        // reloads for "12" and true is returned; equal values, including both null, return false.
        FormFieldViewModel workspaceIdField = ((TicketDetailView) this.view).getFormField("workspace_id");
        if (workspaceIdField != null) {
            String currentWorkspaceId = workspaceIdField.getValue();
            ((TicketDetailView) this.view).onFormFieldUpdated("workspace_id", workspaceIdField);
            // The field is read again because onFormFieldUpdated may change what the view returns
            // for it.
            workspaceIdField = ((TicketDetailView) this.view).getFormField("workspace_id");
            if (!StringUtils.equals(currentWorkspaceId, workspaceIdField.getValue())) {
                switchWorkspace(workspaceIdField.getValue());
                return true;
            }
        }
        return false;
    }
}
