/*
 * Drives the agent edit screen for an existing ticket: it loads the ticket, its form and business
 * rules, shows the editable fields, and saves changed properties. loadTicketForEdit zips three
 * requests — ticket details, mapped form view models and the rule fetch — then loads the ticket's
 * fields and agents, adjusts status and responder fields, and fetches the account portal before
 * buildEditForm creates the rule engine and shows the form. The resolution notes and closure-rule
 * errors kept in fields are shared by submission, the action menu and hideLoading. Saving
 * validates fields, the rule engine, resolution notes and the confirm flag before calling the
 * edit-properties use case.
 */
package app.requester;

import talnero.features.ticket.data.model.TicketAgentFormField;
import app.action.model.FieldActionProvider;
import app.action.model.TicketFormBusinessRuleEngine;

import io.reactivex.SingleSource;

import app.ticket.mapper.TicketFormMapper2;

import app.analytics2.AnalyticsTracker;

import ticket.helpers.TicketUtils;
import ticket.helpers.BrValidationDiffBuilder;

import detail.TicketDetailView;

import app.args.UserItem;

import app.form.FormFieldViewModel;

import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;

import app.mapping.SuspendMapperKt;

import app.templates.FormTemplateItemViewModel;

import app.template.TemplateRenderer;

import org.apache.commons.lang.StringUtils;

import android.content.Context;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.features.ticket.data.model.TicketType;
import talnero.features.ticket.data.model.detail.TicketDetailsAgent;
import talnero.features.ticket.domain.model.TicketCreateEditError;
import talnero.features.ticket.domain.usecase.detail.TicketDetailsAgentUseCase;
import talnero.features.ticket.domain.usecase.properties.TicketEditPropertiesUseCase;
import talnero.libraries.common.business.data.model.AdditionalAction;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;
import talnero.libraries.common.business.domain.usecase.GetAgentCurrentAccountPortalUseCase;
import talnero.libraries.ticket.lib.data.model.Ticket2;
import talnero.libraries.user.data.model.account.AccountPortal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TicketEditPresenter extends BaseTicketCreateEditAgentPresenter {
    private AnalyticsTracker analytics;
    /**
     * Starts from the constructor's list and is replaced on a closure-rule save error; hideLoading
     * calls isEmpty on it, so it must not be null.
     */
    private List closureRuleErrors;
    private FSCommonInteractor commonInteractor;
    private TicketFormMapper2 editFormUseCase;
    private TicketEditPropertiesUseCase editPropertiesUseCase;
    private List fieldGroups;
    private String groupId;
    /**
     * Builds the summary of excluded field names sent with each save.
     */
    private BrValidationDiffBuilder formValueResolver;
    private boolean isConfirmRequired;
    private boolean isStatusLocked;
    private GetAgentCurrentAccountPortalUseCase accountPortalUseCase;
    private String resolutionNotes;
    private TicketDetailsAgentUseCase ticketDetailsUseCase;
    /**
     * String id parsed to a long for the details and edit use cases, and passed to the resolution
     * notes screen.
     */
    private String ticketId2;
    /**
     * Numeric id that getTitle turns into text.
     */
    private Long ticketIdNumber;

    private void showEditError(Throwable error) {
        if (this.view != null) {
            ((TicketDetailView) this.view).hideSecondaryLoader();
            // Closure-rule errors become actions that are kept, so hideLoading later shows the
            // error dialog instead of the cancel prompt.
            if (error instanceof TicketCreateEditError.ViolatedClosureRulesError) {
                this.closureRuleErrors = TicketUtils.toAdditionalActions(this.context, (TicketCreateEditError.ViolatedClosureRulesError) error);
                ((TicketDetailView) this.view).onAdditionalActionsLoaded(this.closureRuleErrors);
            } else if (error instanceof TicketCreateEditError.ViolatedBusinessRulesError) {
                ((TicketDetailView) this.view).showMessage(error.getMessage());
            } else if (error instanceof TicketCreateEditError.InvalidValueOrDataTypeError) {
                ((TicketDetailView) this.view).showMessage(error.getMessage());
            } else {
                // Errors of any other kind are shown as a message by the inherited handler.
                handleError(error, BaseAccountPresenter.ErrorDisplay.Message);
            }
        }
    }

    private void onTicketEdited(Ticket2 ticket) {
        if (this.view != null) {
            ((TicketDetailView) this.view).hideSecondaryLoader();
            ((TicketDetailView) this.view).onTicketUpdated(ticket);
            this.analytics.setScreenName("Ticket Edited");
        }
    }

    @Override
    public String getTitle() {
        // Example: an id of 4521 gives "4521"; with no id the title is null, and that null also
        // reaches the load, permission and task calls that use this value.
        if (this.ticketIdNumber == null) {
            return null;
        }
        return String.valueOf(this.ticketIdNumber);
    }

    public TicketEditPresenter(Context applicationContext, UserInteractor userInteractor, TicketInteractor ticketInteractor, FSCommonInteractor commonInteractor, TicketFormMapper2 editFormUseCase, AnalyticsTracker analytics, TicketType ticketType, String id, List<TicketAgentFormField> fieldsList, String ticketIdNumber, boolean isStatusLocked, boolean isConfirmRequired, String groupId, UserItem currentContact, List fieldGroups, List closureRuleErrors, AgentsGroupsRelationUseCase agentsGroupsRelationUseCase, TicketDetailsAgentUseCase ticketDetailsUseCase, TicketEditPropertiesUseCase editPropertiesUseCase, Long ticketId, BrValidationDiffBuilder formValueResolver, GetAgentCurrentAccountPortalUseCase accountPortalUseCase) {
        // Passes false where the incident presenter passes true. Of the three ids, id goes to
        // ticketId2, the ticketIdNumber string to the inherited ticketId, and the Long ticketId to
        // ticketIdNumber.
        super(userInteractor, applicationContext, ticketType, ticketInteractor, false, currentContact, agentsGroupsRelationUseCase);
        this.editFormUseCase = editFormUseCase;
        this.commonInteractor = commonInteractor;
        this.ticketFields = fieldsList;
        this.ticketId2 = id;
        this.ticketId = ticketIdNumber;
        this.isStatusLocked = isStatusLocked;
        this.isConfirmRequired = isConfirmRequired;
        this.groupId = groupId;
        this.fieldGroups = fieldGroups;
        this.closureRuleErrors = closureRuleErrors;
        this.analytics = analytics;
        this.ticketDetailsUseCase = ticketDetailsUseCase;
        this.editPropertiesUseCase = editPropertiesUseCase;
        this.ticketIdNumber = ticketId;
        this.formValueResolver = formValueResolver;
        this.accountPortalUseCase = accountPortalUseCase;
    }

    @Override
    public void onSelectTemplateClicked() {
    }

    private void loadTicketForEdit(String from) {
        if (this.view != null) {
            ((TicketDetailView) this.view).showMainLoader();
            // zip waits for all three sources, and any failure, including in the later steps,
            // reaches onAccountPortalError. The from value here is getTitle(), and the same string
            // goes to the mapper, the rule fetch and applyEditProperties.
            io.reactivex.disposables.Disposable disposable = io.reactivex.Single.zip(UseCaseExtensionKt.invokeRX(this.ticketDetailsUseCase, Long.parseLong(this.ticketId2)), SuspendMapperKt.mapBlocking(this.editFormUseCase, new TicketFormMapper2.Input(from, this.ticketFields, this.currentContact, this.fieldGroups, this.ticketId)), fetchBusinessRules(from).andThen(io.reactivex.Single.just(Boolean.valueOf(true))), (item, fieldViewModels, rulesLoaded) -> applyTicketDetails((TicketDetailsAgent) item, (Map) fieldViewModels, (Boolean) rulesLoaded)).flatMap(result -> buildEditSubmit((Map) result)).map(fieldViewModels -> applyEditProperties(from, (Map) fieldViewModels)).compose(Schedulers.completableSchedulers()).subscribe(itemViewModels -> loadAccountPortal((Map) itemViewModels), error -> onAccountPortalError((Throwable) error));
            this.disposables.add(disposable);
        }
    }

    private void loadAccountPortal(Map itemViewModels) {
        // The portal is fetched only after the whole form chain succeeds, so fields appear only
        // once both requests finish; this failure path shows a message instead.
        io.reactivex.disposables.Disposable disposable = UseCaseExtensionKt.invokeRX(this.accountPortalUseCase, kotlin.Unit.INSTANCE).compose(Schedulers.completableSchedulers()).subscribe(output -> onAccountPortalLoaded(itemViewModels, (GetAgentCurrentAccountPortalUseCase.Output) output), error -> showEditLoadError(error));
        this.disposables.add(disposable);
    }

    private void onAccountPortalLoaded(Map itemViewModels, GetAgentCurrentAccountPortalUseCase.Output output) {
        buildEditForm(output.getAccountPortal(), itemViewModels);
    }

    private void onAccountPortalError(Throwable error) {
        if (this.view != null) {
            ((TicketDetailView) this.view).hideSecondaryLoader();
            handleError(error, BaseAccountPresenter.ErrorDisplay.View);
        }
    }

    private void buildEditForm(AccountPortal accountPortal, Map itemViewModels) {
        if (this.view != null) {
            ((TicketDetailView) this.view).hideSecondaryLoader();
            // Built in edit-form, agent mode with the constructor's group id and the portal just
            // fetched, before the fields reach the view.
            this.businessRules = new TicketFormBusinessRuleEngine(this.ticketType, FieldActionProvider.FormMode.EDIT_FORM, FieldActionProvider.FormAudience.AGENT, this.businessRulesHolder.getBusinessRule(), this.businessRulesHolder.getTicketFields(), new TicketFormBusinessRuleEngine.Input(itemViewModels, this.groupId), this.userInteractor.getCurrentUserProperties(), this.userInteractor.getCurrentUserFields(), accountPortal, this.userInteractor.getAccountId());
            ((TicketDetailView) this.view).onFormFieldsLoaded(itemViewModels);
            // Enables save when the agent may edit this ticket's properties.
            refreshEditActions();
        }
    }

    private void showEditLoadError(Throwable error) {
        handleError(error, BaseAccountPresenter.ErrorDisplay.Message);
    }

    private Map applyTicketDetails(TicketDetailsAgent item, Map fieldViewModels, Boolean ticketDataResponse) {
        // Resolution notes from the loaded ticket. setResolutionNotes can replace them later.
        if (item.getResolutionNotes() != null) {
            // Notes are kept as HTML and used later by submission and the resolution notes screen.
            this.resolutionNotes = item.getResolutionNotes().getNotesHtml();
        }
        if (fieldViewModels.containsKey("status")) {
            FormFieldViewModel model = (FormFieldViewModel) fieldViewModels.get("status");
            // A locked status stays visible but cannot be edited.
            if (this.isStatusLocked) {
                model.setEditable(false);
            }
        }
        return fieldViewModels;
    }

    private SingleSource buildEditSubmit(Map result) {
        // Loads the ticket's fields and agents first, then passes the field map on unchanged.
        return setFormFieldsAndLoadAgents(this.ticketFields).andThen(io.reactivex.Single.just(result));
    }

    private Map applyEditProperties(String workspaceId, Map fieldViewModels) {
        // Runs in order: status fields, responder options for the given id, then the
        // deactivated-responder entry.
        return TicketUtils.addDeactivatedResponder(setResponderOptions(workspaceId, applyStatusFields(fieldViewModels)), this.commonInteractor, this.context);
    }

    @Override
    public void hideOptions() {
    }

    @Override
    public void onFormFieldsShown() {
        refreshBusinessRules();
    }

    // Offers the resolution notes action when the rule marks them as mandatory.
    private boolean hasResolutionNotesAction() {
        boolean hasResolutionNotes = false;
        // A null rule or a null mandatory flag counts as not mandatory; only Boolean.TRUE offers
        // the action.
        if (!(this.resolutionNotesRule == null || this.resolutionNotesRule.isMandatory() == null || !Boolean.TRUE.equals(this.resolutionNotesRule.isMandatory()))) {
            hasResolutionNotes = true;
        }
        if (hasResolutionNotes) {
            List<AdditionalAction> actionItems = new ArrayList();
            // The name must match the "Resolution Notes" case in onAdditionalActionSelected for
            // the action to open the notes screen.
            actionItems.add(new AdditionalAction("Resolution Notes", null, TemplateRenderer.INSTANCE.render(this.context.getString(2131887524))));
            ((TicketDetailView) this.view).onAdditionalActionsLoaded(actionItems);
        }
        return hasResolutionNotes;
    }

    @Override
    public void onSubmit(Map fieldViewModels, List attachmentFilePaths) {
        if (this.view != null) {
            ((TicketDetailView) this.view).clearFormFieldErrors();
            if (fieldViewModels != null) {
                for (Object entry : fieldViewModels.entrySet()) {
                    Map.Entry field = (Map.Entry) entry;
                    if (!(field.getKey() == null || field.getValue() == null)) {
                        // Stops at the first invalid field, with one generic message for every
                        // field.
                        if (!((FormFieldViewModel) field.getValue()).isValid()) {
                            ((TicketDetailView) this.view).showFieldError((String) field.getKey(), this.context.getString(2131886929));
                            return;
                        }
                    }
                }
                // A rule violation blocks saving before the resolution notes check.
                String toastMessage = this.businessRules.getViolatedValidationRule();
                if (StringUtils.isNotEmpty(toastMessage)) {
                    ((TicketDetailView) this.view).showMessage(toastMessage);
                    return;
                }
                // Existing notes skip the check entirely; with no notes and a mandatory rule, the
                // action was just shown and the save stops here.
                if ((this.resolutionNotes != null && !this.resolutionNotes.isEmpty()) || !hasResolutionNotesAction()) {
                    List formFields = buildFormFieldModels(fieldViewModels, false);
                    // Confirmation returns before the loader is shown and before anything is sent.
                    if (this.isConfirmRequired) {
                        ((TicketDetailView) this.view).showCancelPrompt();
                        return;
                    }
                    ((TicketDetailView) this.view).showSecondaryLoader();
                    // A null result skips the request, hides the loader and shows an error toast.
                    List formFields2 = buildFormFieldModelsV2(fieldViewModels, false);
                    String excludedFieldNameString = this.formValueResolver.buildExclusionSummary(this.ticketFields, fieldViewModels);
                    if (formFields2 != null) {
                        // The ticket's id, the field models and the exclusion summary are sent
                        // together; the updated ticket goes to onTicketEdited.
                        io.reactivex.disposables.Disposable disposable = UseCaseExtensionKt.invokeRX(this.editPropertiesUseCase, new TicketEditPropertiesUseCase.Param(Long.parseLong(this.ticketId2), formFields2, excludedFieldNameString)).compose(Schedulers.completableSchedulers()).subscribe(ticket -> onTicketEdited((Ticket2) ticket), error -> showEditError(error));
                        this.disposables.add(disposable);
                        return;
                    }
                    ((TicketDetailView) this.view).hideSecondaryLoader();
                    ((TicketDetailView) this.view).showErrorToast(2131886518);
                }
            }
        }
    }

    @Override
    public void onAdditionalActionSelected(AdditionalAction action) {
        if (this.view != null) {
            String str = action.getActionName();
            // Switching on a String requires a non-null action name; unknown names are ignored.
            switch (str) {
                case "Child Tickets":
                    ((TicketDetailView) this.view).openChildTickets(this.groupId, this.addChildTicketRule);
                    break;
                case "Add Time":
                    ((TicketDetailView) this.view).openTimeLogs();
                    break;
                case "Tasks": {
                    // The title string serves as the ticket id for both the permission check and
                    // the task list.
                    String strTicketId = getTitle();
                    ((TicketDetailView) this.view).openModuleTaskList(this.userInteractor.canManageTicketTasks(strTicketId), false, strTicketId);
                    break;
                }
                case "Resolution Notes":
                    ((TicketDetailView) this.view).openResolutionNotes(this.ticketId2, this.resolutionNotes);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onFormFieldValueChanged(FormFieldViewModel fieldViewModel) {
        super.onFormFieldValueChanged(fieldViewModel);
        // Save is re-enabled after every change when permitted; this path never disables it.
        refreshEditActions();
    }

    private void refreshEditActions() {
        if (this.view != null && this.userInteractor.canEditTicketProperties(getTitle())) {
            ((TicketDetailView) this.view).onSaveEnabled();
        }
    }

    @Override
    public void onTemplateSelected(FormTemplateItemViewModel item) {
    }

    @Override
    public void setResolutionNotes(String resolutionNotes) {
        // Notes set here let the next submit pass the resolution notes check once they are
        // non-empty.
        this.resolutionNotes = resolutionNotes;
    }

    @Override
    public void attachView(ErrorView view) {
        attachEditView((TicketDetailView) view);
    }

    @Override
    public void onNewRequesterAdded(UserItem contact) {
    }

    public void attachEditView(TicketDetailView view) {
        // The view is attached first because loadTicketForEdit does nothing while the view is
        // null.
        super.attachView(view);
        loadTicketForEdit(getTitle());
    }

    @Override
    public void hideLoading() {
        if (this.view != null) {
            // Closure-rule errors take priority; otherwise the inherited loaded flag picks between
            // the cancel prompt and cancelling right away.
            if (!this.closureRuleErrors.isEmpty()) {
                ((TicketDetailView) this.view).showErrorDialog();
            } else if (this.loaded) {
                ((TicketDetailView) this.view).showCancelPrompt();
            } else {
                ((TicketDetailView) this.view).onTicketCreateCancelled();
            }
        }
    }
}
