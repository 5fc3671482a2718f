/*
 * Drives the form for creating a new change, from loading its fields to submitting it. Loading
 * runs one Rx chain that does four things in order: it fetches either the default create fields or
 * a chosen template's fields, prepares field metadata, maps the fields to view models, and adds
 * lifecycle statuses, carried-over values and business rules. It then builds the rule engine in
 * dataMapper and shows the form. Each edited field passes through navigateToHome, which reacts to
 * the change window, workspace, change type and status, and then re-applies the engine's actions.
 * Submission validates the fields, checks for blackout windows, uploads attachments and creates
 * the change. Every subscription goes into the inherited disposables.
 */
package app.change.create;

import io.reactivex.SingleSource;
import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import app.action.model.FieldActionProvider;
import app.action.model.FormBusinessRuleEngine;
import app.args.UserItem;
import app.analytics2.AnalyticsTracker;
import app.assignee2.AgentOptionsBuilder;
import app.attachment.AttachmentUtils;
import app.change.mapper.ChangePlanningFieldsMapper;
import app.change.mapper.ChangeCreateFormUiMapper;
import app.change.mapper.ChangeRequestMapper;
import app.change2.ChangeFieldStateBuilder;
import app.core.util.UnitValue;
import app.form.AssociateAssetFieldViewModel;
import app.form.FormFieldViewModel;
import app.form.FormMaintenanceWindowFieldViewModel;
import app.form.FormOptionInlineFieldViewModel;
import app.form.MultiAutoCompleteFieldViewModel;
import app.form.RequesterFieldViewModel;
import app.form.SingleDropDownFieldViewModel;
import app.form.fields.FormPresentationUtil;
import app.formtemplate.converter.AccessibleFormTemplatesConverter;
import app.templates.FormTemplateItemViewModel;
import app.mapping.SuspendMapperKt;
import app.presenter.Converter;
import app.presenter.BaseAccountPresenter.ErrorDisplay;
import app.presenter.Schedulers;
import app.remoteconfig.DateParser;
import app.remoteconfig.RemoteConfigReader;
import asset.model.AssetListItemViewModel;
import account.ModuleType2;
import account.Option;
import attachment.mapping.UserDeviceAttachmentMapper;
import change.ChangePlanItemViewModel;
import change.ChangeCreateFormViewModel;
import interactor.ChangeInteractor3;
import talnero.form.state.DateFieldValidator;
import pigeon.change.PGCreateChangeSubmissionParam;
import contract.FormView;
import app.text.StringUtils;

import android.content.Context;
import android.text.TextUtils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.data.change.model.ChangeBlackoutWindowConflictResponse;
import com.talnero.helpdesk.data.common.model.v2.BusinessRulesResponseHolder;
import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor;
import com.talnero.helpdesk.domain.change.model.CLChangeProperties;
import com.talnero.helpdesk.domain.change.model.CLStatus;
import com.talnero.helpdesk.domain.formtemplate.interactor.FormTemplateInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;
import com.talnero.helpdesk.v2.domain.change.interactor.ChangeFlutterInteractorExtensionKt;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import talnero.features.change.data.model.form.ChangeFormField;
import talnero.features.change.domain.model.ChangeTemplateDetailsWithFormFields;
import talnero.features.change.domain.usecase.ChangeCreateFormFieldsUseCase;
import talnero.features.change.domain.usecase.ChangeTemplateDetailWithFormFieldsUseCase;
import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.common.business.data.model.AdditionalAction;
import talnero.libraries.common.business.data.model.Attachment;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;
import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import libraries.flutter.lib.domain.change.model.ChangeCreateEditFlutterException;
import libraries.flutter.lib.domain.common.exception.FSFlutterException;

/**
 * Relies on state held by the base presenter: view, formData, dataMapper, formFieldsByName,
 * fieldChanged, pendingFields, cachedFields and ticketType. Many methods read or replace that
 * state, so call order matters: showForm needs formData, pendingFields and cachedFields already
 * set by the load chain.
 */
public class CreateChangePresenter extends ChangeFormBasePresenter {

    /**
     * Asset that addConfigItemIds pre-fills into the config_item_ids field. It is null when the
     * form was not opened from an asset.
     */
    private AssetListItemViewModel configItem;

    /**
     * Requester handed in at construction. addConfigItemIds replaces a null value with the current
     * user, so after the first form display it is never null.
     */
    private UserItem requester;

    private ChangeInteractor3 createChangeInteractor;

    private UploadMultipleAttachmentUseCase uploadAttachmentsUseCase;

    private ChangeRequestMapper saveFormUseCase;

    /**
     * Field values captured just before a workspace reload. applyChangeProperties copies them into
     * the reloaded fields and then resets this to null, so they are applied to exactly one load.
     */
    private Map savedFormValues = null;

    /**
     * Result of the accessible-templates request, set in showTemplates. It stays null until that
     * request succeeds, which is why dismissDialog checks it on the single-workspace path.
     */
    private app.templates.AccessibleFormTemplatesConverter templateResult;

    private FormTemplateInteractor formTemplateInteractor;

    private Converter templateConverter;

    private AnalyticsTracker logger;

    private ChangeCreateFormFieldsUseCase createFormFieldsUseCase;

    private ChangeTemplateDetailWithFormFieldsUseCase templateDetailsUseCase;

    private ChangeCreateFormUiMapper formFieldsMapper;

    /**
     * Serialises the current field states into a JSON string that goes into the change-creation
     * request.
     */
    private ChangeFieldStateBuilder formValueBuilder;

    public CreateChangePresenter(UserInteractor userInteractor,
                                 Context context,
                                 ChangeInteractor changeInteractor,
                                 FormTemplateInteractor formTemplateInteractor,
                                 AnalyticsTracker logger,
                                 ChangeCreateFormFieldsUseCase createFormFieldsUseCase,
                                 ChangeTemplateDetailWithFormFieldsUseCase templateDetailsUseCase,
                                 ChangePlanningFieldsMapper attachmentScopeProvider,
                                 AccessibleFormTemplatesConverter tempConverter,
                                 UserItem requester,
                                 AssetListItemViewModel configItem,
                                 FormatDateUseCaseJava formatDateUseCase,
                                 ChangeInteractor3 createChangeInteractor,
                                 ChangeRequestMapper saveFormUseCase,
                                 UploadMultipleAttachmentUseCase uploadAttachmentsUseCase, AgentsGroupsRelationUseCase agentsGroupsRelationUseCase,
                                 AgentOptionsBuilder agentOptionsBuilder, ChangeCreateFormUiMapper formFieldsMapper,
                                 ChangeFieldStateBuilder formValueBuilder) {
        // The requester is passed to the base class and also kept here, because addConfigItemIds
        // needs it as well.
        super(userInteractor, context, changeInteractor, attachmentScopeProvider, true, requester, formatDateUseCase, agentsGroupsRelationUseCase, agentOptionsBuilder);

        this.formTemplateInteractor = formTemplateInteractor;
        this.templateConverter = tempConverter;
        this.requester = requester;
        this.configItem = configItem;
        this.logger = logger;
        this.createFormFieldsUseCase = createFormFieldsUseCase;
        this.templateDetailsUseCase = templateDetailsUseCase;
        this.formFieldsMapper = formFieldsMapper;
        this.createChangeInteractor = createChangeInteractor;
        this.saveFormUseCase = saveFormUseCase;
        this.uploadAttachmentsUseCase = uploadAttachmentsUseCase;
        this.formValueBuilder = formValueBuilder;
    }

    /**
     * Submit entry point. It stops at the first failing check: an invalid field, the validation
     * check (only when there are no attachments), a missing required planning item, or a
     * rule-engine violation. Only when all of these pass does it ask the server about blackout
     * windows. Any result of that request is handled by handleBlackoutResponse, which may then
     * submit.
     */
    @Override
    public void showAccountList(Map accounts, List attachments) {
        // The view may already be detached when the call arrives, and every step below casts and
        // calls it.
        if (view == null) {
            return;
        }

        ((FormView) view).hideNoNetwork();

        // A null field map means nothing can be validated or sent, so submission quietly stops
        // after hiding the network banner.
        if (accounts == null) {
            return;
        }

        // Show error on the first invalid field
        for (Object o : accounts.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (entry.getKey() != null && entry.getValue() != null && !((FormFieldViewModel) entry.getValue()).isValid()) {
                ((FormView) view).showFieldError((String) entry.getKey(), context.getString(2131886929));
                return;
            }
        }

        // When at least one attachment is present, showValidationErrorIfNeeded is skipped and
        // submission continues to the planning check.
        if (attachments == null || attachments.isEmpty()) {
            if (showValidationErrorIfNeeded()) return;
        }


        // Returns true when a required, editable plan item has no plan type yet. The user is then
        // pointed to the planning section instead of submitting.
        if (showPlanningAction()) return;

        // Any non-empty text from getViolatedValidationRule blocks submission and is shown as a message.
        String message = dataMapper.getViolatedValidationRule();
        if (StringUtils.hasText(message)) {
            ((FormView) view).showMessage(message);
            return;
        }

        // Field domain models are built before the sheet is dismissed, so they reflect the values
        // shown at the moment of submit.
        List field = buildFieldDomainModels(accounts);
        ((FormView) view).dismissSheet();

        // A conflict response goes to handleBlackoutResponse and a failed request goes to
        // showCreateError. Neither path submits the change directly.
        Disposable disposable = changeInteractor.checkChangeBlackoutWindowConflict(null, field)
                .compose(Schedulers.completableSchedulers())
                .subscribe(response -> handleBlackoutResponse((ChangeBlackoutWindowConflictResponse) response),
                        error -> showCreateError((Throwable) error));

        disposables.add(disposable);
    }

    /**
     * With service management enabled and more than one workspace, the group picker opens even if
     * templateResult is still null. Otherwise the status view opens only after templates have
     * loaded.
     */
    @Override
    public void dismissDialog() {
        if (view == null) {
            return;
        }

        if (userInteractor.isESMEnabled() && !userInteractor.hasSingleWorkspace()) {
            ((FormView) view).showGroup(ModuleType2.CHANGES, templateResult);
        } else if (templateResult != null) {
            ((FormView) view).showStatus(ModuleType2.CHANGES, templateResult);
        }
    }

    /**
     * A null user is ignored rather than passed to the view.
     */
    @Override
    public void showAlert(UserItem u) {
        if (view == null || u == null) {
            return;
        }

        ((FormView) view).showPriority(u);
    }

    @Override
    public void showLoading() {
        if (view != null) {
            ((FormView) view).hideTicketList();
        }
    }

    /**
     * Reacts to a single field edit. Base handling runs first, then field-specific side effects.
     * The rule engine then resolves actions for this field, and every field those actions touched
     * is re-rendered.
     */
    @Override
    public void navigateToHome(FormFieldViewModel field) {
        super.navigateToHome(field);

        // Choosing a change window copies its start and end into the planned dates. Editing any
        // other field clears a selected change window, so that the window and manually edited
        // fields cannot disagree.
        if (StringUtils.isEqual(field.getName(), "change_window")) {
            applyChangeWindow(field);

        } else {
            FormMaintenanceWindowFieldViewModel changeWindowField = (FormMaintenanceWindowFieldViewModel) ((FormView) view).findAssignee("change_window");
            if (changeWindowField != null && changeWindowField.getValue() != null) {
                changeWindowField.setChangeWindow(null);
                changeWindowField.setValue(null);

                ((FormView) view).showAssignee("change_window", changeWindowField);
            }
        }

        switch (field.getName()) {
            // A workspace change reloads the whole form. The method returns here so no rule
            // actions run against fields that are about to be replaced.
            case "workspace_id":
                onWorkspaceChanged(field.getValue());
                return;

            case "change_type":
                // The inline variant stores its choice as a list of Options, so the first selected
                // option's id is used. The dropdown variant's id is its plain value.
                if (field instanceof FormOptionInlineFieldViewModel) {
                    MultiAutoCompleteFieldViewModel fieldViewModel = (FormOptionInlineFieldViewModel) field;
                    if (fieldViewModel.getValues() != null && !fieldViewModel.getValues().isEmpty()) {
                        fetchChangeLifecycle(((Option) fieldViewModel.getValues().get(0)).getId());
                    }
                } else {
                    fetchChangeLifecycle(field.getValue());
                }
                break;

            case "status":
                // A new status can change which fields are mandatory, so required flags are
                // recomputed for every known field.
                updateMandatoryFields(field.getValue());
                break;

            default:
                break;
        }

        FieldActionProvider.ActionResult result = dataMapper.resolveActions(field.getName(), null);

        List<String> updatedFields = result.getUpdatedformFieldVMs();
        if (updatedFields != null && !updatedFields.isEmpty()) {
            // If the rules changed workspace_id, handleWorkspaceChange may start a reload.
            // Returning then skips re-rendering fields from the old form.
            if (updatedFields.contains("workspace_id") && handleWorkspaceChange()) {
                return;
            }

            for (String name : updatedFields) {
                FormFieldViewModel field1 = ((FormView) view).findAssignee(name);
                if (field1 != null) {
                    ((FormView) view).showAssignee(name, field1);
                }
            }
        }

        // Editing the planned end date may fill in a default planned start date. This runs after
        // the rule updates, so it sees their results.
        if (StringUtils.isEqual(field.getName(), "planned_end_date")) {
            defaultPlannedStartDate();
        }

        applyValidationResult(result.getAttachment());
    }

    @Override
    public void clearInput() {
        restoreFormValues();
    }

    /**
     * Initial load: default create fields with no template, no explicit workspace and no carried
     * requester. Templates are fetched in parallel only when the account has the form-template
     * feature.
     */
    @Override
    public void showInvalidCredentials() {
        loadFormTemplate(null, null, null);
        if (userInteractor.hasFormTemplateFeature()) {
            loadAccessibleTemplates();
        }
    }

    /**
     * Reads the workspace value, re-renders the field, then reads it again from the view. Only
     * when the two differ does it start a form reload for the new workspace and return true,
     * telling callers to stop handling the now-stale form.
     */
    public boolean handleWorkspaceChange() {
            FormFieldViewModel workspaceField = ((FormView) view).findAssignee("workspace_id");
            if (workspaceField != null) {
                String currentWorkspace = workspaceField.getValue();
                ((FormView) view).showAssignee("workspace_id", workspaceField);
                workspaceField = ((FormView) view).findAssignee("workspace_id");
                if (!StringUtils.isEqual(currentWorkspace, workspaceField.getValue())) {
                    onWorkspaceChanged(workspaceField.getValue());
                    return true;
                }
            }

            return false;
    }

    /**
     * Scans planning items until it finds the first one that is required and editable but whose
     * plan type id has no visible text. One such item is enough to block submission.
     */
    private boolean showPlanningAction() {
        if (view == null) {
            return false;
        }

        boolean show = false;
        for (ChangePlanItemViewModel item : (List<ChangePlanItemViewModel>) formData.getPlanningDetails()) {
            if (item.isRequiredAndEditable() && !FormPresentationUtil.hasVisibleText(item.getPlanTypeId())) {
                show = true;
                break;
            }
        }

        if (show) {
            List<AdditionalAction> actions = new ArrayList<>();
            String title = context.getString(R.string.change_planning);
            // The action id is the PLANNING section name, which showAdditionalAction compares
            // against to open planning details.
            actions.add(new AdditionalAction(title, Section.PLANNING.name(), context.getString(R.string.ic_chevron_right)));
            ((FormView) view).showSubmitted();
            ((FormView) view).showAttachments(actions);
        }
        return show;
    }

    @Override
    public void showMessage(FormTemplateItemViewModel templateItemVM) {
        if (view == null) {
            return;
        }

        // Marks the form as user-changed. From then on hideLoader takes the other branch, and
        // getChangeTypeName keeps a chosen change type instead of falling back to the first
        // option.
        fieldChanged = true;
        // The current requester field is captured before the reload so setRequesterInfo can carry
        // its selected values into the template's form.
        RequesterFieldViewModel requester = (RequesterFieldViewModel) ((FormView) view).findAssignee("requester");
        ((FormView) view).showTitle(templateItemVM.getName());
        ((FormView) view).hideLoadingMore();
        loadFormTemplate(templateItemVM.getId(), null, requester);
    }

    @Override
    public void hideLoader() {
        if (view == null) {
            return;
        }

        if (fieldChanged) ((FormView) view).hideRetry();
        else ((FormView) view).showLoadingMore();
    }

    /**
     * This path goes straight to uploading and creating the change. It does not run the validation
     * or blackout checks done in showAccountList.
     */
    @Override
    public void updateAccounts(Map accounts, List attachments) {
        refreshForm(accounts, attachments);
    }

    private void refreshForm(Map accounts, List attachments) {
        uploadAttachments(accounts, attachments);
    }

    @Override
    public void showAdditionalAction(AdditionalAction action) {
        if (view == null) {
            return;
        }

        if (Section.PLANNING.name().equals(action.getId())) {
            ((FormView) view).showRequester(null, formData);
        }
    }

    /**
     * Field models and the field-state JSON are built before the sheet is dismissed, freezing the
     * values at submit time. The chain then uploads the attachments, turns the uploaded results
     * into ids, builds the submission parameter and creates the change.
     */
    private void uploadAttachments(Map accounts, List attachments) {
        final List inputs = buildFormFieldModels(accounts, true);

        ((FormView) view).dismissSheet();

        List attachments2 = AttachmentUtils.toAttachments(attachments);
        final List<ChangeFormField> fields = new ArrayList<>(formFieldsByName.values());
        final String selectedDateValue = formValueBuilder.buildFieldStatesJson(fields, accounts);
        Disposable disposable = UseCaseExtensionKt
                .invokeRX(uploadAttachmentsUseCase, UserDeviceAttachmentMapper.toAttachment2List((List<Object>) (attachments2 == null ? new ArrayList<>() : attachments2)))
                .map(uploaded -> extractAttachmentIds((List) uploaded))
                .flatMap(attachmentIds -> createChangeRequest(inputs, selectedDateValue, (List) attachmentIds))
                .compose(Schedulers.completableSchedulers())
                .subscribe(state -> onChangeCreated((UnitValue) state),
                        error -> handleCreateError((Throwable) error));

        disposables.add(disposable);
    }

    /**
     * Combines the field inputs, current planning details, uploaded attachment ids and field-state
     * JSON into one mapper input. The mapped submission parameter is then sent to create the
     * change.
     */
    private SingleSource createChangeRequest(List inputs, final String selectedDateValue, List attachmentIds) {
        return SuspendMapperKt.mapBlocking(saveFormUseCase,
                new ChangeRequestMapper.Input(inputs, formData.getPlanningDetails(), attachmentIds, selectedDateValue))
                .flatMap(param -> createChange((PGCreateChangeSubmissionParam) param));
    }

    private SingleSource createChange(PGCreateChangeSubmissionParam param) {
        return ChangeFlutterInteractorExtensionKt.createChangeRx(createChangeInteractor, param);
    }

    /**
     * Success and failure both call showFilterSheet first, undoing the UI state set when the sheet
     * was dismissed at submit.
     */
    private void onChangeCreated(UnitValue state) {
        if (view == null) {
            return;
        }

        ((FormView) view).showFilterSheet();
        logger.setScreenName("Change created");
        ((FormView) view).hideLoader();
    }

    /**
     * Unwraps the error to find the best message. Business-rule and field errors show their own
     * message. A common error shows its inner application error's message, or otherwise passes the
     * inner error to handleError. Any other throwable goes to handleError as-is.
     */
    private void handleCreateError(Throwable throwable) {
        if (view == null) {
            return;
        }

        ((FormView) view).showFilterSheet();
        if (throwable instanceof ChangeCreateEditFlutterException.BusinessRule) {
            ((FormView) view).showMessage(((ChangeCreateEditFlutterException.BusinessRule) throwable).getMessage());
        } else if (throwable instanceof ChangeCreateEditFlutterException.FieldError) {
            ((FormView) view).showMessage(((ChangeCreateEditFlutterException.FieldError) throwable).getMessage());
        } else if (throwable instanceof ChangeCreateEditFlutterException.Common) {
            ChangeCreateEditFlutterException.Common common = (ChangeCreateEditFlutterException.Common) throwable;
            if (common.getError() instanceof FSFlutterException.ApplicationError) {
                ((FormView) view).showMessage(((FSFlutterException.ApplicationError) common.getError()).getMessage());
            } else {
                handleError(common.getError(), ErrorDisplay.Message);
            }
        } else {
            handleError(throwable, ErrorDisplay.Message);
        }
    }

    private void showCreateError(Throwable throwable) {
        if (view != null) {
            ((FormView) view).showFilterSheet();
            handleError(throwable, ErrorDisplay.Message);
        }
    }

    /**
     * Keeps the upload order, so the n-th id belongs to the n-th uploaded attachment.
     */
    private static List extractAttachmentIds(List attachments) {
        return (List) attachments.stream().map(a -> getAttachmentId((Attachment) a)).collect(Collectors.toList());
    }

    private static Long getAttachmentId(Attachment attachment) {
        return attachment.getId();
    }

    /**
     * Three outcomes. A blackout conflict shows a message and does not submit. A matching
     * maintenance window while no change window is chosen shows a prompt and does not submit. In
     * every other case the current values are re-read from the view and the change is submitted.
     */
    private void handleBlackoutResponse(ChangeBlackoutWindowConflictResponse response) {
        if (view != null) {
            ((FormView) view).showFilterSheet();
            if (response.getBlackoutFound()) {
                ((FormView) view).showEmptyMessage();
            } else {
                FormFieldViewModel changeWindowField = ((FormView) view).findAssignee("change_window");
                if (response.getMaintenanceFound()
                        && changeWindowField != null
                        && TextUtils.isEmpty(changeWindowField.getValue())) {
                    ((FormView) view).showSuccess();
                } else {
                    // Values are read again from the view rather than reusing the map validated
                    // earlier. A null map ends submission silently.
                    Map accounts = ((FormView) view).getSelectedItems();
                    List attachments = ((FormView) view).getChildren();
                    if (accounts != null) {
                        uploadAttachments(accounts, attachments);
                    }
                }
            }
        }
    }

    /**
     * Saves the current values before the form is rebuilt, so applyChangeProperties can restore
     * them into the new workspace's fields.
     */
    private void onWorkspaceChanged(String workspaceId) {

        savedFormValues = ((FormView) view).getSelectedItems();

        ((FormView) view).hideLoadingMore();

        loadFormTemplate(null, workspaceId, null);
    }

    /**
     * Loads either a template's fields (templateId given) or the default create fields. Each step
     * waits for the previous one: field setup, view-model mapping, formData and required flags,
     * lifecycle statuses, then business rules. Only then does showForm build the rule engine and
     * render.
     */
    private void loadFormTemplate(String templateId, String workspaceId, RequesterFieldViewModel requester) {
        if (view == null) {
            return;
        }

        ((FormView) view).showNoNetwork();
        ((FormView) view).hideConfirmDialog();
        ((FormView) view).showRetry();


        String userWorkspace = workspaceId;
        // The backend workspace id is resolved for the CHANGES module, falling back as
        // userInteractor decides when workspaceId is null. A resolved "42" becomes 42L; a null
        // result stays null.
        String workspaceId2 = userInteractor.getWorkspaceIdToCallBackendAPIs(userWorkspace, true, ModuleType2.CHANGES);
        Long workspaceIdDS = workspaceId2 != null ? Long.parseLong(workspaceId2) : null;
        Single formSingle;
        if (templateId != null) {
            // Opening a template records it as recently used before its details are fetched.
            formTemplateInteractor.saveFormTemplateToRecentlyUsed(ModuleType.CHANGES, templateId);
            formSingle = UseCaseExtensionKt.invokeRX(templateDetailsUseCase, new ChangeTemplateDetailWithFormFieldsUseCase.Param(workspaceIdDS, Long.parseLong(templateId)))
                    .map(detailsVM -> {
                        return toTemplateDetails(workspaceId, (ChangeTemplateDetailsWithFormFields) detailsVM);
                    });
        } else {
            formSingle = UseCaseExtensionKt.invokeRX(createFormFieldsUseCase, new ChangeCreateFormFieldsUseCase.Param(workspaceIdDS))
                    .map(formFields -> {
                        return passThroughList((List) formFields);
                    })
                    .map(formFields -> {
                        return toFormDetailsFromList(workspaceId, (List) formFields);
                    });
        }

        Disposable disposable = formSingle
                .flatMap(inputModel -> {
                    return saveTemplateDetails((ChangeCreateFormUiMapper.Input) inputModel);
                })
                .flatMap(inputModel -> {
                    return mapFormFields((ChangeCreateFormUiMapper.Input) inputModel);
                })
                .map(outputModel -> {
                    return prepareFormData((ChangeCreateFormUiMapper.Output) outputModel);
                })
                .flatMap(viewModel -> {
                    // The raw workspaceId, which may be null, is used for lifecycle properties and
                    // business rules, not the resolved backend id.
                    return loadChangeProperties(workspaceId, requester, (ChangeCreateFormViewModel) viewModel);
                })
                .flatMap(viewModel -> {
                    return loadBusinessRules(workspaceId, (ChangeCreateFormViewModel) viewModel);
                })
                .compose(Schedulers.completableSchedulers())
                .subscribe(viewModel -> {
                            showForm((ChangeCreateFormViewModel) viewModel);
                        }, //Success
                        error -> handleLoadError((Throwable) error));//fail

        disposables.add(disposable);

    }

    /**
     * Template loads keep the template's attachments. The default path passes null, so showForm
     * later skips showing attachments.
     */
    private static ChangeCreateFormUiMapper.Input toTemplateDetails(String workspaceId, ChangeTemplateDetailsWithFormFields details) {
        return new ChangeCreateFormUiMapper.Input(workspaceId, details.getFormFields(), details.getAttachments());
    }

    private static List passThroughList(List formFields) {
        return formFields;
    }

    private static ChangeCreateFormUiMapper.Input toFormDetailsFromList(String workspaceId, List formFields) {
        return new ChangeCreateFormUiMapper.Input(workspaceId, formFields, null);
    }

    private SingleSource saveTemplateDetails(ChangeCreateFormUiMapper.Input input) {
        return initFieldsAndLoadGroups(input.getChangeFormFields()).andThen(Single.just(input));
    }

    private SingleSource mapFormFields(ChangeCreateFormUiMapper.Input input) {
        return SuspendMapperKt.mapBlocking(formFieldsMapper, input);
    }

    /**
     * Sets the inherited formData as a side effect, which showForm, showPlanningAction and
     * submission all read. Required flags are applied before the owner group is assigned.
     */
    private ChangeCreateFormViewModel prepareFormData(ChangeCreateFormUiMapper.Output output) {
        formData = output.getChangePlanningViewModel();
        ChangeCreateFormViewModel viewModel = output.getChangeCreateFormViewModel();

        Map<String, FormFieldViewModel> fields = updateRequiredFlags(viewModel.getFormFieldVMs());
        fields = assignOwnerGroup(fields);
        viewModel.setFormFieldVMs(fields);

        return viewModel;
    }

    /**
     * The change type chosen by getChangeTypeName decides which lifecycle properties apply to the
     * status field.
     */
    private SingleSource loadChangeProperties(String workspaceId, RequesterFieldViewModel requester, ChangeCreateFormViewModel viewModel) {
        String type = getChangeTypeName(viewModel);

        return changeInteractor.getCLPropertiesForChangeType(type, workspaceId)
                .map(properties -> {
                    return applyChangeProperties(viewModel, requester, (CLChangeProperties) properties);
                });
    }

    /**
     * Applies the status options first, then the carried requester. Saved values from a workspace
     * switch are copied last, and then cleared so a later load does not reuse them.
     */
    private ChangeCreateFormViewModel applyChangeProperties(ChangeCreateFormViewModel viewModel, RequesterFieldViewModel requester, CLChangeProperties properties) {
        Map<String, FormFieldViewModel> fields = viewModel.getFormFieldVMs();

        SingleDropDownFieldViewModel statusField = (SingleDropDownFieldViewModel) fields.get("status");
        List<Option> statusChoices = getStatusChoices();
        statusField = (SingleDropDownFieldViewModel) applyLifecycleStatuses(statusField, properties, statusChoices);
        fields.put("status", statusField);

        setRequesterInfo(requester, fields);
        FormPresentationUtil.copyFieldValues(savedFormValues, fields);
        savedFormValues = null;

        viewModel.setFormFieldVMs(fields);
        return viewModel;
    }

    // Carries the requester chosen before the form was reloaded over to the new requester field
    private void setRequesterInfo(RequesterFieldViewModel requester, Map<String, FormFieldViewModel> fields) {
        // The requester entry is re-put even when nothing was copied. The copy only happens when
        // the earlier requester had selected values.
        if (requester != null && fields.containsKey("requester")) {
            MultiAutoCompleteFieldViewModel requesterField = (RequesterFieldViewModel) fields.get("requester");
            if (requesterField != null && requester.getValues() != null) {
                requesterField.setValues(requester.getValues());
            }
            fields.put("requester", requesterField);
        }
    }

    /**
     * Uses the explicit workspace when given. Otherwise it takes the value of a dropdown
     * workspace_id field, or null for any other field type.
     */
    private SingleSource loadBusinessRules(String workspaceId, ChangeCreateFormViewModel viewModel) {
        String userWorkspace;
        if (workspaceId != null) {
            userWorkspace = workspaceId;
        } else {
            FormFieldViewModel workspaceField = (FormFieldViewModel) viewModel.getFormFieldVMs().get("workspace_id");
            if (workspaceField instanceof SingleDropDownFieldViewModel) {
                userWorkspace = workspaceField.getValue();
            } else {
                userWorkspace = null;
            }
        }

        // When business rules are disabled by remote config, the view model passes through
        // unchanged and pendingFields/cachedFields keep whatever they held before.
        if (RemoteConfigReader.canEnableBusinessRules()) {
            return changeInteractor.getChangeBusinessRules(FieldActionProvider.FormMode.NEW_FORM, userWorkspace)
                    .map(rulesWrapper -> {
                        return applyBusinessRules(viewModel, (BusinessRulesResponseHolder) rulesWrapper);
                    });
        }

        return Single.just(viewModel);
    }

    /**
     * Stores the rules and the fields they refer to in inherited state; showForm passes both to
     * the rule engine.
     */
    private ChangeCreateFormViewModel applyBusinessRules(ChangeCreateFormViewModel viewModel,
                                                         BusinessRulesResponseHolder rulesWrapper) {
        pendingFields = rulesWrapper.getBusinessRule();
        cachedFields = rulesWrapper.getChangeFields();
        return viewModel;
    }

    /**
     * Load failures use the View display mode, unlike submit failures, which use Message.
     */
    private void handleLoadError(Throwable throwable) {
        if (view == null) {
            return;
        }

        ((FormView) view).hideProgress();
        handleError(throwable, ErrorDisplay.View);
    }

    /**
     * A new rule engine replaces any earlier one on every load, so rules always match the
     * currently shown fields and planning details.
     */
    private void showForm(final ChangeCreateFormViewModel viewModel) {
        if (view == null) return;

        ((FormView) view).hideProgress();
        ((FormView) view).showLoader();
        ((FormView) view).clearSelection();

        dataMapper = new FormBusinessRuleEngine(
                FieldActionProvider.FormMode.NEW_FORM,
                FieldActionProvider.FormAudience.AGENT,
                pendingFields,
                cachedFields,
                viewModel.getFormFieldVMs(),
                userInteractor.getCurrentUserProperties(),
                userInteractor.getCurrentUserFields(),
                formData.getPlanningDetails(),
                null,
                null);

        // The config_item_ids field is added after the engine is created and just before the
        // fields are shown.
        addConfigItemIds(viewModel.getFormFieldVMs());
        ((FormView) view).showExtras(viewModel.getFormFieldVMs());

        if (viewModel.getAttachmentVMs() != null) {
            ((FormView) view).showChoices(viewModel.getAttachmentVMs());
        }

    }

    /**
     * Error path for fetchChangeLifecycle after a change-type edit.
     */
    private void showLoadError(Throwable throwable) {
        handleError(throwable, ErrorDisplay.View);
    }

    /**
     * Rewrites the status field already on screen after the change type changes, unlike
     * applyChangeProperties, which prepares it during load.
     */
    private void updateStatusField(CLChangeProperties properties) {
        if (view == null) {
            return;
        }

        SingleDropDownFieldViewModel statusField = (SingleDropDownFieldViewModel) ((FormView) view).findAssignee("status");
        List<Option> statusChoices = getStatusChoices();
        statusField = (SingleDropDownFieldViewModel) applyLifecycleStatuses(statusField, properties, statusChoices);
        ((FormView) view).showAssignee("status", statusField);
    }

    /**
     * With the lifecycle enabled, the options become the lifecycle statuses in order, the field is
     * locked, and the first status is selected. Statuses [Open, Planning] give two options with
     * Open selected. With it disabled, the field is editable with the default choices and keeps
     * its value. An empty lifecycle list makes options.get(0) throw.
     */
    private FormFieldViewModel applyLifecycleStatuses(SingleDropDownFieldViewModel field,
                                                      CLChangeProperties properties,
                                                      List<Option> statusChoices) {
        List<CLStatus> clStatuses = properties.getClStatus();
        if (properties.getChangeLifeCycleEnable()) {
            List<Option> options = new ArrayList<>();
            for (CLStatus status : clStatuses) {
                options.add(new Option(status.getStatus(), status.getId()));
            }

            field.setEditable(false);
            field.setOptions(options);
            field.setValue(options.get(0).getId());
        } else {
            field.setEditable(true);
            field.setOptions(statusChoices);
        }

        return field;
    }

    /**
     * Reloads lifecycle properties for the newly chosen change type and rewrites the status field
     * on success.
     */
    private void fetchChangeLifecycle(String type) {
        if (view != null) {
            Disposable disposable = changeInteractor.getCLPropertiesForChangeType(type, getSsoLoginUrl())
                    .compose(Schedulers.completableSchedulers()).subscribe(
                            properties -> updateStatusField((CLChangeProperties) properties),
                            error -> showLoadError((Throwable) error));

            disposables.add(disposable);
        }
    }

    /**
     * Only acts when a change window is set. Each planned date is updated independently, and only
     * when its field exists and the window gives a display string. The success message is shown
     * even when neither date was updated.
     */
    private void applyChangeWindow(FormFieldViewModel field) {
        FormMaintenanceWindowFieldViewModel formMaintenanceWindowFieldViewModel = (FormMaintenanceWindowFieldViewModel) field;
        FormFieldViewModel plannedStartDateField = ((FormView) view).findAssignee("planned_start_date");
        FormFieldViewModel plannedEndDateField = ((FormView) view).findAssignee("planned_end_date");

        if (((FormMaintenanceWindowFieldViewModel) field).getChangeWindow() != null) {
            // The display strings are parsed with the pattern matching the user's clock setting:
            // HH:mm for 24-hour users, hh:mm with an AM/PM marker otherwise. They are then
            // converted to ISO form.
            String format = this.userInteractor.isUser24HrFormat()
                    ? "EEE, MMM d yyyy 'at' HH:mm" : "EEE, MMM d yyyy 'at' hh:mm a";

            if (plannedStartDateField != null && formMaintenanceWindowFieldViewModel.getChangeWindow().getStartTimeDispStr() != null) {
                plannedStartDateField.setValue(FormPresentationUtil.formatIsoDate(
                        DateParser.formatWithPattern(formMaintenanceWindowFieldViewModel.getChangeWindow().getStartTimeDispStr(), format)));
                ((FormView) view).showAssignee("planned_start_date", plannedStartDateField);
            }

            if (plannedEndDateField != null && formMaintenanceWindowFieldViewModel.getChangeWindow().getEndTimeDispStr() != null) {
                plannedEndDateField.setValue(FormPresentationUtil.formatIsoDate(
                        DateParser.formatWithPattern(formMaintenanceWindowFieldViewModel.getChangeWindow().getEndTimeDispStr(), format)));
                ((FormView) view).showAssignee("planned_end_date", plannedEndDateField);
            }

            ((FormView) view).showMessage(context.getString(R.string.change_apply_schedule_success));
        }
    }

    private void updateMandatoryFields(String status) {
        if (view != null) {
            // The status is stored as ticketType before required flags are recomputed, because
            // those flags depend on the status.
            ticketType = status;

            if (formFieldsByName != null) {
                Map<String, Boolean> formFieldVMs = new HashMap<>();
                // Entries with a null name or field are skipped. Every other known field gets an
                // entry in the name-to-required map sent to the view.
                for (Map.Entry<String, ChangeFormField> entry : ((Map<String, ChangeFormField>) formFieldsByName).entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        boolean isRequired = isFieldRequired(entry.getValue(), status);
                        formFieldVMs.put(entry.getKey(), isRequired);
                    }
                }

                ((FormView) view).showFields(formFieldVMs);
            }
        }
    }

    /**
     * Picks the change type used for lifecycle lookup. A dropdown uses its value only after the
     * user picked a template, otherwise its first option. The inline variant uses its first
     * selected value, or its first option when nothing is selected. Any other field type yields
     * null. An empty options list makes get(0) throw.
     */
    private String getChangeTypeName(ChangeCreateFormViewModel viewModel) {
        FormFieldViewModel changeTypeField = (FormFieldViewModel) viewModel.getFormFieldVMs().get("change_type");
        String type = null;
        if (changeTypeField instanceof SingleDropDownFieldViewModel) {
            SingleDropDownFieldViewModel value = (SingleDropDownFieldViewModel) changeTypeField;
            if (fieldChanged) {
                type = value.getValue() != null ? value.getValue() : ((Option) value.getOptions().get(0)).getId();
            } else {
                type = ((Option) value.getOptions().get(0)).getId();
            }
        } else if (changeTypeField instanceof FormOptionInlineFieldViewModel) {
            FormOptionInlineFieldViewModel value = (FormOptionInlineFieldViewModel) changeTypeField;
            if (value.getValues() != null && value.getValues().size() > 0) {
                type = value.getMultiAutoCompleteValues().get(0).getId();
            } else {
                type = value.getMultiAutoCompleteOptions().get(0).getId();
            }
        }

        return type;
    }

    /**
     * Always replaces config_item_ids with a new asset field holding the configItem, if any. A
     * missing requester is filled with the current user's name and id.
     */
    private void addConfigItemIds(Map<String, FormFieldViewModel> formFieldVMs) {
        List<AssetListItemViewModel> items = new ArrayList<>();
        if (configItem != null) {
            items.add(configItem);
        }

        if (requester == null) {
            requester = new UserItem(userInteractor.getUserName(), "", userInteractor.getUserId(), "");
        }

        AssociateAssetFieldViewModel vm = new AssociateAssetFieldViewModel(
                "config_item_ids", "config_item_ids", context.getString(R.string.change_config_item_ids), false, new DateFieldValidator(), items, requester);
        formFieldVMs.put("config_item_ids", vm);
    }

    /**
     * Runs the rule engine over the whole form rather than one field, then re-renders updated
     * fields and applies validation the same way navigateToHome does.
     */
    private void restoreFormValues() {
        FieldActionProvider.ActionResult result = dataMapper.computeActions(null);

        List<String> updatedFields = result.getUpdatedformFieldVMs();
        if (updatedFields != null && !updatedFields.isEmpty()) {
            if (updatedFields.contains("workspace_id") && handleWorkspaceChange()) {
                return;
            }

            for (String name : updatedFields) {
                FormFieldViewModel field = ((FormView) view).findAssignee(name);
                if (field != null) {
                    ((FormView) view).showAssignee(name, field);
                }
            }
        }

        applyValidationResult(result.getAttachment());
    }

    /**
     * Fetches the templates the user may use for changes and converts them for the picker.
     * Failures are shown as a message.
     */
    private void loadAccessibleTemplates() {
        if (view != null) {
            Single ss = formTemplateInteractor.getAccessibleTemplates(ModuleType.CHANGES);
            Disposable disposable = ss
                    .flatMap(accessibleTemplates -> templateConverter.convert(accessibleTemplates))
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(templates -> showTemplates((app.templates.AccessibleFormTemplatesConverter) templates),
                            error -> showMessageError((Throwable) error));
            disposables.add(disposable);
        }
    }

    private void showTemplates(app.templates.AccessibleFormTemplatesConverter templates) {
        if (view != null) {
            // The result is stored even when it is empty. The view callback fires only when the
            // two lists hold at least one template together, for example 0 accessible plus 2
            // recent.
            templateResult = templates;
            if ((templates.getAllAccTemplates().size() + templates.getRecentlyUsedTemplates().size() > 0))

                ((FormView) view).onBackPressed2();
        }
    }

    /**
     * Ignores errors that arrive after the view has been detached.
     */
    private void showMessageError(Throwable error) {
        if (view != null) {
            handleError(error, ErrorDisplay.Message);
        }
    }
}
