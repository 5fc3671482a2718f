/*
 * Drives the agent's new-incident screen: it loads a create form, shows it with a business-rule
 * engine, and submits it as a new ticket. A form load runs one Rx chain. It fetches either the
 * default fields or a chosen template's details, stores the fields in the base presenter and loads
 * agents, maps them to a TicketCreateForm, and sets status and responder values. It then merges
 * carried-over email and pending values, fetches the workspace's business rules, and finally loads
 * the account portal before showing the form. A workspace change snapshots the on-screen values
 * into pendingFormValues, and the next load consumes them once; template loading fills
 * formTemplateData for the chooser. Submission checks fields, approval and rule validation in turn
 * before calling the create use case, and every subscription goes into the shared disposables.
 */
package app.requester;

import android.content.Context;

import app.action.model.TicketFormBusinessRuleEngine;
import app.action.model.FieldActionProvider;
import app.analytics2.AnalyticsTracker;
import app.args.UserItem;
import app.form.AssociateAssetFieldViewModel;
import app.form.FormFieldViewModel;
import app.form.MultiAutoCompleteFieldViewModel;
import app.form.MultiSelectFieldViewModel;
import app.form.RequesterFieldViewModel;
import app.form.fields.FormPresentationUtil;
import app.mapping.SuspendMapperKt;
import app.presenter.BasePresenter;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.template.TemplateRenderer;
import app.template.mapper.TemplateListMapper;
import app.templates.AccessibleFormTemplatesConverter;
import app.templates.FormTemplateItemViewModel;
import detail.TicketDetailView;
import app.ticket.mapper.TicketFormMapper;
import app.ticket.reply.ResponseArgsMapper;

import account.ModuleType2;

import asset.model.AssetListItemViewModel;

import io.reactivex.SingleSource;
import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

import talnero.form.state.DateFieldValidator;

import org.apache.commons.lang.StringUtils;

import ticket.helpers.BrValidationDiffBuilder;
import ticket.viewmodel.TicketCreateForm;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.formtemplate.interactor.FormTemplateInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.features.ticket.data.model.TicketType;
import talnero.features.ticket.domain.model.TicketCreateEditError;
import talnero.features.ticket.domain.model.TicketTemplateDetailsWithFormFields;
import talnero.features.ticket.domain.usecase.form.GetTicketCreateFormAgentUseCase;
import talnero.features.ticket.domain.usecase.formtemplate.GetTicketTemplatesUseCase;
import talnero.features.ticket.domain.usecase.formtemplate.TicketTemplateDetailsWithFromFieldsUseCase;
import talnero.features.ticket.domain.usecase.properties.CreateTicketPropertiesUseCase;
import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.common.business.data.model.AdditionalAction;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;
import talnero.libraries.common.business.domain.usecase.GetAgentCurrentAccountPortalUseCase;
import talnero.libraries.ticket.lib.data.model.Ticket2;
import talnero.libraries.user.data.model.account.AccountPortal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Fixes the base presenter to the incident ticket type, and replaces the base attachView with
 * bindView so that attaching a view also starts loading the form.
 */
public class NewTicketPresenter extends BaseTicketCreateEditAgentPresenter {
    private GetTicketCreateFormAgentUseCase getTicketCreateFormUseCase;
    private GetTicketTemplatesUseCase getTicketTemplatesUseCase;
    private CreateTicketPropertiesUseCase createTicketPropertiesUseCase;
    private TicketTemplateDetailsWithFromFieldsUseCase templateDetailsUseCase;
    private GetAgentCurrentAccountPortalUseCase getAccountPortalUseCase;
    private FormTemplateInteractor formTemplateInteractor;
    private TicketFormMapper formFieldsUseCase;
    private ResponseArgsMapper attachmentsMapper;
    private BrValidationDiffBuilder requestBuilder;
    /**
     * Holds the field models captured by changeWorkspace just before a reload. applyEmailFields
     * copies them into the newly loaded fields and then sets this back to null, so they are
     * applied to one reload only.
     */
    private Map pendingFormValues = null;
    /**
     * Comes from the constructor; when non-null it becomes the single preselected entry in the
     * config-item field built by addConfigItemField.
     */
    private AssetListItemViewModel selectedConfigItem;
    private TemplateListMapper formTemplateRepository;
    /**
     * Stays null until onTemplatesLoaded runs, so the plain template chooser in
     * onSelectTemplateClicked stays closed until then.
     */
    private AccessibleFormTemplatesConverter formTemplateData;
    private AnalyticsTracker analytics;

    public NewTicketPresenter(Context context,
                              UserInteractor userInteractor,
                              TicketInteractor ticketInteractor,
                              GetTicketTemplatesUseCase getTicketTemplatesUseCase,
                              FormTemplateInteractor formTemplateInteractor,
                              AnalyticsTracker analytics,
                              TemplateListMapper formTemplateRepository,
                              UserItem selectedOption,
                              AssetListItemViewModel selectedConfigItem,
                              GetTicketCreateFormAgentUseCase getTicketCreateFormUseCase,
                              AgentsGroupsRelationUseCase agentsGroupsRelationUseCase,
                              TicketFormMapper formFieldsUseCase,
                              TicketTemplateDetailsWithFromFieldsUseCase templateDetailsUseCase,
                              CreateTicketPropertiesUseCase createTicketPropertiesUseCase,
                              ResponseArgsMapper attachmentsMapper,
                              BrValidationDiffBuilder requestBuilder,
                              GetAgentCurrentAccountPortalUseCase getAccountPortalUseCase) {
        super(userInteractor, context, TicketType.INCIDENT, ticketInteractor, true, selectedOption, agentsGroupsRelationUseCase);
        this.formTemplateInteractor = formTemplateInteractor;
        this.selectedConfigItem = selectedConfigItem;
        this.analytics = analytics;
        this.getTicketTemplatesUseCase = getTicketTemplatesUseCase;
        this.formTemplateRepository = formTemplateRepository;
        this.getTicketCreateFormUseCase = getTicketCreateFormUseCase;
        this.formFieldsUseCase = formFieldsUseCase;
        this.templateDetailsUseCase = templateDetailsUseCase;
        this.createTicketPropertiesUseCase = createTicketPropertiesUseCase;
        this.attachmentsMapper = attachmentsMapper;
        this.requestBuilder = requestBuilder;
        this.getAccountPortalUseCase = getAccountPortalUseCase;
    }

    /**
     * Final step of a form load, reached from loadAccountPortal. It does nothing once the view is
     * detached, so results that arrive late are dropped.
     */
    private void showNewTicketForm(AccountPortal accountPortal, TicketCreateForm ticketCreateForm) {
        if (view != null) {
            ((TicketDetailView) view).hideSecondaryLoader();
            ((TicketDetailView) view).onFormCleared();
            ((TicketDetailView) view).showBottomBar();
            // A new engine replaces any earlier one each time the form is shown, in new-form mode
            // for the agent audience. onSubmit reads its validation error, so it must exist
            // before submit.
            businessRules = new TicketFormBusinessRuleEngine(ticketType, FieldActionProvider.FormMode.NEW_FORM, FieldActionProvider.FormAudience.AGENT, businessRulesHolder.getBusinessRule(), businessRulesHolder.getTicketFields(),
                    new TicketFormBusinessRuleEngine.Input(ticketCreateForm.getFormFieldVMs(), null), userInteractor.getCurrentUserProperties(), userInteractor.getCurrentUserFields(),
                    accountPortal, userInteractor.getAccountId());
            // The config-item field is added after the engine is built, and only if the user can
            // view configuration items in at least one workspace.
            Map fields = ticketCreateForm.getFormFieldVMs();
            if (canViewConfigItems()) {
                addConfigItemField(fields);
            }
            ((TicketDetailView) view).onFormFieldsLoaded(fields);
            // loadTicketForm already reset the attachments to an empty list, so a form without
            // attachments keeps that empty state.
            if (ticketCreateForm.getAttachmentVMs() != null) {
                ((TicketDetailView) view).onAttachmentsSelected(ticketCreateForm.getAttachmentVMs());
            }
        }
    }

    private void onAccountPortalLoaded(TicketCreateForm ticketCreateForm, GetAgentCurrentAccountPortalUseCase.Output output) {
        showNewTicketForm(output.getAccountPortal(), ticketCreateForm);
    }

    private void onFormLoadError(Throwable throwable) {
        handleError(throwable, BaseAccountPresenter.ErrorDisplay.Message);
    }

    /**
     * Pairs the fetched ticket templates with the recently used template ids for the tickets
     * module, then maps them with a blocking mapper into the value that onTemplatesLoaded
     * receives.
     */
    private SingleSource loadTemplateListWithRecent(List templateList) {
        List<String> recentFormIds = formTemplateInteractor.getRecentlyUsedFormTemplatesForGivenModule(ModuleType.TICKETS);
        TemplateListMapper.Input input = new TemplateListMapper.Input(templateList, recentFormIds);
        return SuspendMapperKt.mapBlocking(formTemplateRepository, input);
    }

    /**
     * The template path carries the template's attachments and tags into the mapper input;
     * toFormInputFromList passes null for both on the default path.
     */
    private static TicketFormMapper.TicketFormInput toFormInput(TicketTemplateDetailsWithFormFields details) {
        return new TicketFormMapper.TicketFormInput(
                details.getFormFields(), details.getAttachments(), details.getTags());
    }

    private static List passThrough(List formFieldModels) {
        return formFieldModels;
    }

    private static TicketFormMapper.TicketFormInput toFormInputFromList(List formFieldModels) {
        return new TicketFormMapper.TicketFormInput(formFieldModels, null, null);
    }

    /**
     * Emits the same input only after setFormFieldsAndLoadAgents completes, so the base presenter
     * holds the raw fields before they are mapped.
     */
    private SingleSource applyTemplateFields(TicketFormMapper.TicketFormInput formInput) {
        return setFormFieldsAndLoadAgents(formInput.getTicketFormFields())
                .andThen(Single.just(formInput));
    }

    /**
     * Turns the raw field input into a TicketCreateForm through the blocking form mapper.
     */
    private SingleSource fetchFormFields(TicketFormMapper.TicketFormInput formInput) {
        return SuspendMapperKt.mapBlocking(formFieldsUseCase, formInput);
    }

    /**
     * Status fields are applied first because the responder options are set on the already
     * modified map, using the workspace id taken from it.
     */
    private TicketCreateForm applyCiFields(TicketCreateForm form) {
        Map modifiedFields = applyStatusFields(form.getFormFieldVMs());
        form.setFormFieldVMs(setResponderOptions(extractWorkspaceId(modifiedFields), modifiedFields));
        return form;
    }

    /**
     * Runs after applyCiFields. It defaults the source, carries over the email and cc values from
     * the previous form, and then copies in any pending workspace-change values, which are applied
     * last.
     */
    private TicketCreateForm applyEmailFields(RequesterFieldViewModel emailField, MultiSelectFieldViewModel ccEmailField, TicketCreateForm ticketCreateForm) {
        Map fields = ticketCreateForm.getFormFieldVMs();
        if (fields.containsKey("source")) {
            FormFieldViewModel source = (FormFieldViewModel) fields.get("source");
            // This only happens when the form has a source field whose value is still null; a
            // value already set, for example by a template, is kept.
            if (source != null && source.getValue() == null) {
                // default source when none is set
                source.setValue("3");
            }
        }
        attachEmailRecipients(emailField, ccEmailField, fields);
        FormPresentationUtil.copyFieldValues(pendingFormValues, fields);
        // Cleared so that a later reload, such as selecting a template, does not apply the same
        // snapshot again.
        pendingFormValues = null;
        ticketCreateForm.setFormFieldVMs(fields);
        return ticketCreateForm;
    }

    /**
     * Fetches the business rules for the form's workspace and then re-emits the same form.
     * showNewTicketForm reads businessRulesHolder, so these rules must be loaded before it runs.
     */
    private SingleSource processFormFields(TicketCreateForm form) {
        return fetchBusinessRules(extractWorkspaceId(form.getFormFieldVMs()))
                .andThen(Single.just(form));
    }

    private void handleTicketCreated(Ticket2 ticket) {
        onTicketCreated();
    }

    /**
     * Builds the config-item field under the key "config_item_ids" and puts it into the map it is
     * given.
     */
    private void addConfigItemField(Map fields) {
        List<AssetListItemViewModel> configItemList = new ArrayList<>();
        if (selectedConfigItem != null) {
            configItemList.add(selectedConfigItem);
        }
        // If no contact is set yet, the current user becomes the contact, with the other two
        // constructor values left as empty strings.
        if (currentContact == null) {
            currentContact = new UserItem(userInteractor.getUserName(), "", userInteractor.getUserId(), "");
        }
        AssociateAssetFieldViewModel ciField = new AssociateAssetFieldViewModel("config_item_ids", "config_item_ids",
                context.getString(R.string.field_hint_ci_display_name), false, new DateFieldValidator(), configItemList, currentContact);
        // For a non-agent user the field is active only when portal CI search is enabled; for an
        // agent it keeps the state the constructor gave it.
        if (!userInteractor.isUserAgent()) {
            ciField.setActive(userInteractor.isPortalCiSearchEnabled());
        }
        fields.put("config_item_ids", ciField);
    }

    private boolean canViewConfigItems() {
        return userInteractor.canViewCiForAtleastOneWorkspace();
    }

    private void attachEmailRecipients(RequesterFieldViewModel emailField,
                                       MultiSelectFieldViewModel ccEmailField,
                                       Map fields) {
        // Values are carried over only when the previous form supplied the field and the new form
        // has the same key. An entry whose view model is null is written back as null, which
        // leaves the map unchanged.
        if (emailField != null && fields.containsKey("email")) {
            MultiAutoCompleteFieldViewModel emailVM = (RequesterFieldViewModel) fields.get("email");
            if (emailVM != null && emailField.getValues() != null) {
                emailVM.setValues(emailField.getValues());
            }
            fields.put("email", emailVM);
        }
        if (ccEmailField != null && fields.containsKey("cc_emails")) {
            MultiAutoCompleteFieldViewModel ccEmailVM = (MultiSelectFieldViewModel) fields.get("cc_emails");
            if (ccEmailVM != null && ccEmailField.getValues() != null) {
                ccEmailVM.setValues(ccEmailField.getValues());
            }
            fields.put("cc_emails", ccEmailVM);
        }
    }

    /**
     * Clears the loader and maps each create failure to a message. Closure-rule violations show a
     * rendered resource string, business-rule and invalid-value errors show their own message, and
     * anything else goes to the base error handling.
     */
    private void handleCreateError(Throwable error) {
        if (view != null) {
            ((TicketDetailView) view).hideSecondaryLoader();
            if (error instanceof TicketCreateEditError.ViolatedClosureRulesError) {
                String errorMsg = TemplateRenderer.INSTANCE.render(context.getString(R.string.violated_closure_rules_message));
                ((TicketDetailView) view).showError(errorMsg);
            } else if (error instanceof TicketCreateEditError.ViolatedBusinessRulesError) {
                ((TicketDetailView) view).showError(error.getMessage());
            } else if (error instanceof TicketCreateEditError.InvalidValueOrDataTypeError) {
                ((TicketDetailView) view).showError(error.getMessage());
            } else {
                handleError(error, BaseAccountPresenter.ErrorDisplay.Message);
            }
        }
    }

    /**
     * The analytics screen name is set only after the view has been told that the create finished.
     */
    private void onTicketCreated() {
        if (view != null) {
            ((TicketDetailView) view).hideSecondaryLoader();
            ((TicketDetailView) view).onCreateCompleted();

            analytics.setScreenName("Incident Reported");
        }
    }

    /**
     * Expects an attached view, because it reads the view without a null check. It snapshots the
     * current field values and reloads the default form for the named workspace. No email or cc
     * fields are passed here, so those values return only through the snapshot.
     */
    private void changeWorkspace(String workspaceName) {
        pendingFormValues = ((TicketDetailView) view).getFormFieldModels();
        ((TicketDetailView) view).showSecondaryLoader();
        loadTicketForm(null, workspaceName, null, null);
    }

    /**
     * Both outcomes go back to the presenter: success shows the form with the portal, and failure
     * is shown as a message.
     */
    private void loadAccountPortal(TicketCreateForm ticketCreateForm) {
        Disposable disposable = UseCaseExtensionKt.invokeRX(getAccountPortalUseCase, Unit.INSTANCE)
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(output -> onAccountPortalLoaded(ticketCreateForm, (GetAgentCurrentAccountPortalUseCase.Output) output),
                                t -> onFormLoadError(t));
        disposables.add(disposable);
    }

    /**
     * Runs only while a view is attached. The templates are fetched, merged with the recently used
     * ids, and the result is stored by onTemplatesLoaded.
     */
    private void loadFormTemplates() {
        if (view != null) {
            Disposable disposable = UseCaseExtensionKt.invokeRX(getTicketTemplatesUseCase, Unit.INSTANCE)
                    .flatMap(list -> {
                                return loadTemplateListWithRecent((List) list);
                            }
                    )
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(o -> onTemplatesLoaded((AccessibleFormTemplatesConverter) o),
                            t -> handleTemplateLoadError((Throwable) t)
                    );
            disposables.add(disposable);
        }
    }

    private void handleTemplateLoadError(Throwable t) {
        if (view != null) {
            handleError(t, BaseAccountPresenter.ErrorDisplay.Message);
        }
    }

    /**
     * Stores the result even when it is empty. The edit menu is shown when the two lists together
     * hold any templates; for example, 0 templates overall plus 2 recent ones gives 2, so the menu
     * is shown.
     */
    private void onTemplatesLoaded(AccessibleFormTemplatesConverter result) {
        if (view != null) {
            this.formTemplateData = result;
            int templateCount = formTemplateData.getAllAccTemplates().size() + formTemplateData.getRecentlyUsedTemplates().size();
            if (templateCount > 0) {
                ((TicketDetailView) view).onEditMenuShown();
            }
        }
    }


    /**
     * Shared by the first load, a workspace change and a template choice. A non-null template id
     * takes the template path; the email and cc fields carry their values into the new form.
     */
    private void loadTicketForm(String selectedFormTemplateId, String selectedWorkspaceName,
                                RequesterFieldViewModel emailField, MultiSelectFieldViewModel ccEmailField) {
        if (view != null) {
            ((TicketDetailView) view).showMainLoader();
            ((TicketDetailView) view).onAttachmentsSelected(new ArrayList());
            ((TicketDetailView) view).hideBottomBar();
            Long modelWsId = null;
            // The workspace name is resolved to an id for backend calls. When no id comes back,
            // modelWsId stays null and that null is passed to the use cases.
            String currentWorkspaceId = userInteractor.getWorkspaceIdToCallBackendAPIs(selectedWorkspaceName, true, ModuleType2.TICKETS);
            if (currentWorkspaceId != null) {
                modelWsId = Long.parseLong(currentWorkspaceId);
            }
            Single formInputSingle;
            if (selectedFormTemplateId != null) {
                // The template is recorded as recently used before its details are fetched, so
                // this happens even if the fetch later fails.
                formTemplateInteractor.saveFormTemplateToRecentlyUsed(ModuleType.TICKETS, selectedFormTemplateId);
                formInputSingle = UseCaseExtensionKt.invokeRX(templateDetailsUseCase, new TicketTemplateDetailsWithFromFieldsUseCase.Param(modelWsId, Long.parseLong(selectedFormTemplateId)))
                        .map(details -> toFormInput((TicketTemplateDetailsWithFormFields) details));
            } else {
                formInputSingle = UseCaseExtensionKt.invokeRX(getTicketCreateFormUseCase, new GetTicketCreateFormAgentUseCase.Param(modelWsId))
                        .map(formFields -> passThrough((List) formFields))
                        .map(formFields -> toFormInputFromList((List) formFields));
            }
            // These steps must run in this order. Fields are stored in the base first, then
            // mapped, then given status, responder and email values, and business rules are
            // fetched before the portal load and display.
            Disposable disposable = formInputSingle
                    .flatMap(input -> applyTemplateFields((TicketFormMapper.TicketFormInput) input))
                    .flatMap(input -> fetchFormFields((TicketFormMapper.TicketFormInput) input))
                    .map(form -> applyCiFields((TicketCreateForm) form))
                    .map(form -> applyEmailFields(emailField, ccEmailField, (TicketCreateForm) form))
                    .flatMap(form -> processFormFields((TicketCreateForm) form))
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(form -> loadAccountPortal((TicketCreateForm) form),
                            throwable -> handleFormLoadError((Throwable) throwable));

            disposables.add(disposable);
        }
    }


    /**
     * Unlike the other handlers, a form-load failure is shown with the View display mode rather
     * than as a message.
     */
    private void handleFormLoadError(Throwable t) {
        if (view != null) {
            ((TicketDetailView) view).hideSecondaryLoader();
            handleError(t, BaseAccountPresenter.ErrorDisplay.View);
        }
    }

    /**
     * Always loads the default form. Templates are loaded only when the form-template feature is
     * on.
     */
    public void initForm() {
        loadTicketForm(null, null, null, null);
        // Without the form template feature, formTemplateData stays null, and onSelectTemplateClicked then
        // shows template options only on the ESM path.
        if (userInteractor.hasFormTemplateFeature()) {
            loadFormTemplates();
        }
    }

    @Override
    public void onSelectTemplateClicked() {
        if (view != null) {
            // With ESM and more than one workspace, the workspace chooser opens even while
            // formTemplateData is still null. Otherwise the plain chooser opens only after the
            // templates have loaded.
            if (userInteractor.isESMEnabled() && !userInteractor.hasSingleWorkspace()) {
                ((TicketDetailView) view).openTemplateWithWsChooser(ModuleType2.TICKETS, this.formTemplateData);
            } else {
                if (this.formTemplateData != null) {
                    ((TicketDetailView) view).openTemplateChooser(ModuleType2.TICKETS, this.formTemplateData);
                }
            }
        }
    }

    /**
     * Additional actions do nothing on this screen.
     */
    @Override
    public void onAdditionalActionSelected(AdditionalAction action) {

    }

    /**
     * A null selection is ignored and only a non-null requester is forwarded to the view.
     */
    @Override
    public void onNewRequesterAdded(UserItem selectedOption) {
        if (view != null && selectedOption != null)
            ((TicketDetailView) view).onRequesterChanged(selectedOption);
    }

    /**
     * The view must be attached before initForm, because loadTicketForm and loadFormTemplates do
     * nothing while the view is null.
     */
    public void bindView(TicketDetailView v) {
        super.attachView(v);
        initForm();
        analytics.setScreenName("New ticket page loaded");
    }

    @Override
    public void hideOptions() {
        if (view != null) ((TicketDetailView) view).onEditMenuHidden();
    }

    /**
     * Business rules are evaluated again once the view reports that the fields are on screen.
     */
    @Override
    public void onFormFieldsShown() {
        refreshBusinessRules();
    }

    /**
     * Validates in a fixed order and stops at the first failure. A null field map only clears the
     * errors, with no loader and no request.
     */
    @Override
    public void onSubmit(Map fields, List attachments) {
        if (view == null) {
            return;
        }
        String errorMsg;
        ((TicketDetailView) view).clearFormFieldErrors();

        if (fields != null) {
            Iterator<Map.Entry<String, FormFieldViewModel>> fieldsIterator = fields.entrySet().iterator();
            Map.Entry<String, FormFieldViewModel> field;
            FormFieldViewModel fieldViewModel;
            while (fieldsIterator.hasNext()) {
                field = fieldsIterator.next();
                if (field.getKey() != null && field.getValue() != null) {
                    fieldViewModel = field.getValue();
                    // Only the first invalid field, in the map's iteration order, gets an error;
                    // the cc field uses its own email message.
                    if (!fieldViewModel.isValid()) {
                        if ("cc_emails".equals(fieldViewModel.getName())) {
                            ((TicketDetailView) view).showFieldError(field.getKey(), context.getString(R.string.new_ticket_valid_cc_email));
                        } else {
                            ((TicketDetailView) view).showFieldError(field.getKey(), context.getString(R.string.field_validation_error));
                        }
                        return;
                    }
                }
            }
            // The approval check runs only when no attachments are supplied.
            if ((attachments == null || attachments.isEmpty()) && showApprovalError()) {
                return;
            }

            // This reads the engine built in showNewTicketForm, so submitting before a form has
            // been shown has no engine to read.
            errorMsg = businessRules.getViolatedValidationRule();
            if (StringUtils.isNotEmpty(errorMsg)) {
                ((TicketDetailView) view).showError(errorMsg);
                return;
            }

            ((TicketDetailView) view).showSecondaryLoader();
            List ticketProperties = buildFormFieldModelsV2(fields, true);
            // Builds the summary passed as the last input of the create request, from the base
            // ticketFields and the submitted fields.
            String validationDiff = requestBuilder.buildExclusionSummary(ticketFields, fields);

            // A null property list stops the submit with a general error toast and hides the
            // loader.
            if (ticketProperties != null) {
                // When attachments is null, both the attachment models and the old ids are passed
                // as null.
                List attachmentModels = attachments != null ? attachmentsMapper.toAttachmentModels(attachments) : null;
                List oldAttachmentIds = attachments != null ? attachmentsMapper.extractAttachmentIds(attachments) : null;
                Disposable disposable = UseCaseExtensionKt.invokeRX(createTicketPropertiesUseCase,
                                new CreateTicketPropertiesUseCase.Input(ticketProperties, attachmentModels, oldAttachmentIds, validationDiff))
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(ticket -> handleTicketCreated((Ticket2) ticket),
                                t -> handleCreateError(t)
                        );
                disposables.add(disposable);

            } else {
                ((TicketDetailView) view).hideSecondaryLoader();
                ((TicketDetailView) view).showErrorToast(R.string.error_general);
            }
        }
    }

    @Override
    public void onFormFieldValueChanged(FormFieldViewModel field) {

        // A change to the workspace field reloads the whole form for that workspace instead of
        // taking the base handling.
        if ("workspace_id".equals(field.getName())) {
            changeWorkspace(field.getValue());
        } else {
            super.onFormFieldValueChanged(field);
        }

    }

    /**
     * Pushes the current workspace field back to the view and reads it again. For example, if the
     * view shows "A" before and "B" after, it reloads for "B" and returns true. Equal values, or
     * no workspace field, return false.
     */
    @Override
    public boolean reloadIfWorkspaceChanged() {
        // re-applies the workspace field and reloads the form when its value has changed
        FormFieldViewModel oldWorkSpace = ((TicketDetailView) view).getFormField("workspace_id");
        if (oldWorkSpace != null) {
            String oldWorkspaceName = oldWorkSpace.getValue();
            ((TicketDetailView) view).onFormFieldUpdated("workspace_id", oldWorkSpace);
            FormFieldViewModel latestWorkSpace = ((TicketDetailView) view).getFormField("workspace_id");
            String newWorkspaceName = latestWorkSpace.getValue();
            if (!StringUtils.equals(oldWorkspaceName, newWorkspaceName)) {
                changeWorkspace(newWorkspaceName);
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the base loaded flag and captures the current email and cc fields, so their values
     * carry over into the template's form. The workspace name is passed as null, so the workspace
     * is resolved from a null name.
     */
    @Override
    public void onTemplateSelected(FormTemplateItemViewModel item) {
        if (view != null) {
            loaded = true;
            RequesterFieldViewModel emailField = (RequesterFieldViewModel) ((TicketDetailView) view).getFormField("email");
            MultiSelectFieldViewModel ccEmailField = (MultiSelectFieldViewModel) ((TicketDetailView) view).getFormField("cc_emails");
            ((TicketDetailView) view).showMessage(item.getName());
            ((TicketDetailView) view).showSecondaryLoader();
            loadTicketForm(item.getId(), null, emailField, ccEmailField);
        }
    }

    /**
     * Routes through bindView, which calls super.attachView, so attaching also loads the form
     * without calling this method again.
     */
    @Override
    public void attachView(ErrorView view) {
        bindView((TicketDetailView) view);
    }


}
