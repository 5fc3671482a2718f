/*
 * Edits an existing requester-portal ticket. Attaching a view starts loadTicketForEdit, which maps
 * the items to a field map while it fetches business rules. It then locks the status field if
 * needed, adds deactivated responder data, builds the rule engine and hands the fields to the
 * view. Field changes run the base rule handling and then enable save. onSubmit checks field
 * validity and validation rules, flattens the fields with buildFormFields, and either returns them
 * to the view in preview mode or sends them through the edit use case. Every subscription is added
 * to disposables.
 */
package app.requester;

import app.analytics2.AnalyticsTracker;
import android.content.Context;
import app.args.UserItem;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;
import app.core.util.UnitValue;
import detail.TicketDetailView;
import io.reactivex.disposables.Disposable;
import app.form.FormFieldViewModel;
import talnero.features.supportportal.domain.usecase.ticket.EditRequesterTicketUseCase;
import talnero.features.ticket.data.model.TicketType;
import talnero.libraries.common.business.data.model.AdditionalAction;
import ticket.helpers.TicketUtils;
import java.util.List;
import java.util.Map;
import app.ticket.mapper.AgentGroupMapper;
import app.ticket.mapper.TicketFormFieldsMapper;
import app.mapping.SuspendMapperKt;
import app.presenter.Schedulers;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.action.model.FieldActionProvider;
import app.action.model.TicketFormBusinessRuleEngine;
import io.reactivex.Single;
import app.text.StringUtils;
import app.templates.FormTemplateItemViewModel;

public class EditRequesterTicketPresenter extends RequesterPortalPresenter {
    /**
     * Parsed with Long.parseLong when saving, so it must be numeric text or the save throws
     * NumberFormatException.
     */
    private String ticketIdText;
    private boolean requiresStatusReset;
    /**
     * When true, a valid submit hands the domain models to the view and nothing is sent.
     */
    private boolean previewMode;
    /**
     * Stays false until a field change is handled; refreshSaveState enables save only after that.
     */
    private boolean dataLoaded;
    /**
     * Read by hideLoading through isEmpty, so it must not be null.
     */
    private List pendingAttachments;
    private FSCommonInteractor commonInteractor;
    private AnalyticsTracker analytics;
    private String contextName;
    private EditRequesterTicketUseCase editTicketUseCase;
    private TicketFormFieldsMapper ticketDataSource;
    /**
     * The only source of getTicketIdAsString, which supplies the id used to fetch rules and
     * agents; when this is null, that id is null too.
     */
    private Long ticketNumber;

    public EditRequesterTicketPresenter(Context context,
                                        UserInteractor userInteractor,
                                        TicketInteractor ticketInteractor,
                                        FSCommonInteractor commonInteractor,
                                        AnalyticsTracker analytics,
                                        TicketType ticketType,
                                        String ticketIdText,
                                        List groupAgents,
                                        String ticketId,
                                        boolean requiresStatusReset,
                                        boolean previewMode,
                                        String contextName,
                                        UserItem currentContact,
                                        List pendingAttachments,
                                        EditRequesterTicketUseCase editTicketUseCase,
                                        AgentGroupMapper agentGroupMapper,
                                        TicketFormFieldsMapper ticketDataSource,
                                        Long ticketNumber) {
        // Passes newForm false, so the base class uses EDIT_FORM rules, skips the workspace reload
        // check and never applies approval state.
        super(userInteractor, context, ticketType, ticketInteractor, false, currentContact, agentGroupMapper);

        this.commonInteractor = commonInteractor;
        setAgents(groupAgents);

        this.ticketIdText = ticketIdText;
        this.ticketId = ticketId;
        this.requiresStatusReset = requiresStatusReset;
        this.previewMode = previewMode;
        this.contextName = contextName;

        this.pendingAttachments = pendingAttachments;

        this.analytics = analytics;

        this.editTicketUseCase = editTicketUseCase;
        this.ticketDataSource = ticketDataSource;
        this.ticketNumber = ticketNumber;
    }

    public void loadTicketForEdit(String ticketId) {
        if (view != null) {
            ((TicketDetailView) view).showSecondaryLoader();
            // zip waits for both the field map and the rule fetch, with the fetch mapped to TRUE
            // so it can be zipped. This makes sure businessRulesHolder is stored before
            // onFieldsReady builds the engine. A failure in either source goes to onLoadFailed,
            // and with no view nothing is loaded.
            Disposable subscribe = Single.zip(
                    SuspendMapperKt.mapBlocking(ticketDataSource, new TicketFormFieldsMapper.Input(items, currentContact)).map(EditRequesterTicketPresenter::passThrough),
                    fetchBusinessRules(ticketId).andThen(Single.just(Boolean.TRUE)),
                    EditRequesterTicketPresenter::passThroughWithFlag
            )
                    .map(this::clearStatusRequirement)
                    .map(this::applyCommonFields)
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(this::onFieldsReady, this::onLoadFailed);
            disposables.add(subscribe);
        }
    }

    /**
     * The flag is dropped; it serves only to make zip wait for the rules.
     */
    private static Map passThroughWithFlag(Map fieldList, Boolean isBusinessRuleLoaded) {
        return fieldList;
    }

    private static Map passThrough(Map fieldList) {
        return fieldList;
    }

    private void refreshSaveState() {
        // Save is enabled only after a field change has gone through onFormFieldValueChanged, which sets
        // dataLoaded.
        if (view != null && dataLoaded) {
            ((TicketDetailView) view).onSaveEnabled();
        }
    }

    private Map applyCommonFields(Map fieldMap) {
        return TicketUtils.addDeactivatedResponder(fieldMap, commonInteractor, context);
    }

    private Map clearStatusRequirement(Map fieldMap) {
        // Status is made non-editable only when a reset is required; otherwise its editable state
        // is left as mapped.
        if (fieldMap.containsKey("status")) {
            FormFieldViewModel status = (FormFieldViewModel) fieldMap.get("status");
            if (this.requiresStatusReset) {
                status.setEditable(false);
            }
        }
        return fieldMap;
    }

    private void onFieldsReady(Map fieldMap) {
        if (view != null) {
            ((TicketDetailView) view).hideSecondaryLoader();
            FieldActionProvider.FormAudience audience = FieldActionProvider.FormAudience.REQUESTER;
            // The rule engine is built only here, after the fields load. onFormFieldValueChanged, onFormFieldsShown
            // and onSubmit all use businessRules, so they must not run before this point.
            businessRules = new TicketFormBusinessRuleEngine(ticketType,
                    FieldActionProvider.FormMode.EDIT_FORM,
                    audience,
                    businessRulesHolder.getBusinessRule(),
                    businessRulesHolder.getTicketFields(),
                    new TicketFormBusinessRuleEngine.Input(fieldMap, contextName),
                    userInteractor.getCurrentUserProperties(),
                    userInteractor.getCurrentUserFields(),
                    userInteractor.getCurrentAccountPortal(),
                    userInteractor.getAccountId());
            ((TicketDetailView) view).onFormFieldsLoaded(fieldMap);
            // On a fresh load this does nothing, because dataLoaded is still false.
            refreshSaveState();
        }
    }

    private void onLoadFailed(Throwable throwable) {
        if (view != null) {
            ((TicketDetailView) view).hideSecondaryLoader();
            handleError(throwable, BaseAccountPresenter.ErrorDisplay.View);
        }
    }

    public void attachEditView(TicketDetailView view) {
        // Loading starts right after attach, using the ticket number text rather than the ticketId
        // field.
        super.attachView(view);
        loadTicketForEdit(getTicketIdAsString());
    }

    private void onEditSucceeded() {
        if (view != null) {
            ((TicketDetailView) view).onTicketUpdated(null);
            analytics.setScreenName("Ticket Edited");
        }
    }

    private void onEditFailed(Throwable throwable) {
        if (view != null) {
            ((TicketDetailView) view).hideSecondaryLoader();
            handleError(throwable, BaseAccountPresenter.ErrorDisplay.Message);
        }
    }

    @Override
    public void onFormFieldsShown() {
        refreshBusinessRules();
    }

    @Override
    public void onTemplateSelected(FormTemplateItemViewModel templateItem) {

    }

    @Override
    public void onSubmit(Map fields, List formFields) {
        if (view != null) {
            ((TicketDetailView) view).clearFormFieldErrors();
            if (fields != null) {
                // Stops at the first invalid field in the map's iteration order and shows the
                // error against that field's key. Entries with a null key or value are not
                // checked.
                for (Object o : fields.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    if (entry.getKey() != null && entry.getValue() != null) {
                        FormFieldViewModel field = (FormFieldViewModel) entry.getValue();
                        if (!field.isValid()) {
                            ((TicketDetailView) view).showFieldError((String) entry.getKey(), context.getString(2131886929));
                            return;
                        }
                    }
                }
                // A non-blank value from getViolatedValidationRule is shown as an error and stops the save.
                String error = businessRules.getViolatedValidationRule();
                if (StringUtils.isNotBlank(error)) {
                    ((TicketDetailView) view).showError(error);
                    return;
                }
                // With ignoreHidden false, hidden fields are included and workspace_id is never
                // sent.
                List formFieldDomainModels = buildFormFields(fields, false);
                if (previewMode) {
                    ((TicketDetailView) view).onTicketPropertiesUpdated(formFieldDomainModels);
                    return;
                }
                ((TicketDetailView) view).showSecondaryLoader();
                EditRequesterTicketUseCase.EditRequesterTicketUseCaseParam param = new EditRequesterTicketUseCase.EditRequesterTicketUseCaseParam(Long.parseLong(ticketIdText), formFieldDomainModels);
                Disposable subscribe = UseCaseExtensionKt.invokeRX(editTicketUseCase, param).compose(
                        Schedulers.completableSchedulers()).subscribe(result -> onEditCompleted((kotlin.Unit) result), this::onEditFailed);
                disposables.add(subscribe);
            }
        }
    }

    @Override
    public void onFormFieldValueChanged(FormFieldViewModel formField) {
        // A group change reloads that group's agents before the rules are evaluated.
        if ("group_id".equals(formField.getName())) {
            loadAgentsForGroup(formField.getValue(), this.getTicketIdAsString());
        }
        super.onFormFieldValueChanged(formField);
        // Save is enabled after any handled change, even when the base class returned early
        // without evaluating rules.
        dataLoaded = true;
        refreshSaveState();
    }

    private void onEditCompleted(kotlin.Unit result) {
        onEditSucceeded();
    }

    private String getTicketIdAsString() {
        if (ticketNumber != null) {
            return String.valueOf(ticketNumber);
        }
        return null;
    }

    @Override
    public void onSelectTemplateClicked() {

    }

    @Override
    public void attachView(ErrorView view) {
        attachEditView((TicketDetailView) view);
    }

    @Override
    public void onNewRequesterAdded(UserItem contact) {

    }

    @Override
    public void hideOptions() {

    }

    @Override
    public void onAdditionalActionSelected(AdditionalAction action) {
        if (view != null) {
            // Only these exact action names are handled; any other action is ignored.
            switch (action.getActionName()) {
                case "Add Time": {
                    ((TicketDetailView) view).openTimeLogs();
                    break;
                }
                case "Child Tickets": {
                    ((TicketDetailView) view).openChildTickets(contextName, addChildTicketRule);
                    break;
                }
                case "Tasks": {
                    // The workspace field's value, or null, drives both the task permission check
                    // and the task list.
                    String workspaceId = getTitle();
                    ((TicketDetailView) view).openModuleTaskList(userInteractor.canManageTicketTasks(workspaceId), false, workspaceId);
                    break;
                }
            }
        }
    }

    @Override
    public void hideLoading() {
        if (view != null) {
            // While attachments are pending, hiding the loader is replaced by handing them to the
            // view, and the loaders are left untouched.
            if (!pendingAttachments.isEmpty()) {
                ((TicketDetailView) view).onAttachmentsSelected(pendingAttachments);
            } else {
                if (loaded) {
                    ((TicketDetailView) view).hideSecondaryLoader();
                } else {
                    ((TicketDetailView) view).showMainLoader();
                }
            }
        }
    }
}
