/*
 * Turns the change form's on-screen field view models into the domain field models the backend
 * expects, in two shapes. buildFormFieldModels produces typed FormFieldDomainModel2 values (longs,
 * date-times, lists), and buildFieldDomainModels produces string-based FormFieldDomainModel
 * values. Field metadata loaded by initFieldsAndLoadGroups is kept by name in formFieldsByName and
 * drives required flags and list encoding, while the agent/group relation it loads feeds the owner
 * options. View callbacks react to group and planned date edits by rebuilding owner options or
 * running date validation, and action-rule results switch view state. The name map and the
 * relation are only filled by initFieldsAndLoadGroups, so it has to run before the lookups and
 * option building that depend on them.
 */
package app.change.create;

import android.content.Context;

import app.action.model.FieldActionProvider;
import app.action.model.FormBusinessRuleEngine;
import app.change.mapper.ChangePlanningFieldsMapper;
import app.args.UserItem;
import app.assignee2.AgentOptionsBuilder;
import app.form.AssociateAssetFieldViewModel;
import app.form.ChangeWindowViewModel;
import app.form.FormFieldViewModel;
import app.form.FormMaintenanceWindowFieldViewModel;
import app.form.FormOptionInlineFieldViewModel;
import app.form.FormSelectableListFieldViewModel;
import app.form.MultiAutoCompleteSetFieldViewModel;
import app.form.MultiAutoCompleteTextFieldViewModel;
import app.form.MultiSelectFieldViewModel;
import app.form.SingleDropDownFieldViewModel;
import app.form.TextFieldViewModel2;
import app.formfield.FormFieldMapper;
import app.login.contract.LoginNavigationView;
import app.presenter.BaseAccountPresenter;
import app.presenter.Schedulers;
import app.templates.FormTemplateItemViewModel;
import account.Option;
import asset.model.AssetListItemViewModel;
import change.ChangePlanningViewModel;
import contract.FormView;
import io.reactivex.Completable;
import app.logging.Logger2;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import talnero.features.change.data.model.form.ChangeFormField;
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel;
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;
import talnero.libraries.form.lib.data.model.FormFieldChoice;
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2;
import talnero.libraries.form.lib.data.model.FormFieldType;
import talnero.libraries.form.lib.data.model.FormFieldValue;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * Abstract base that holds the shared field-mapping and validation logic; subclasses own the view
 * lifecycle and decide when to call the protected helpers.
 */
public abstract class ChangeFormBasePresenter extends BaseAccountPresenter implements LoginNavigationView {

    /**
     * Tag passed to Logger2 when building the typed field models fails.
     */
    private static final String logTag = "P2.i";

    /**
     * Receives the planning details in showWorkspaceSelector; it is not assigned in this class, so
     * a subclass must set it before that callback runs.
     */
    protected FormBusinessRuleEngine dataMapper;
    /**
     * Last planning view model handed to showWorkspaceSelector.
     */
    protected ChangePlanningViewModel formData;
    protected List cachedFields = null;
    /**
     * Working list for buildFormFieldModels: replaced at the start of each call and filled with
     * models before suffix stripping; it is also what that method returns when an exception is
     * caught.
     */
    List fieldModels = new ArrayList<>();
    protected Context context;
    protected ChangeInteractor changeInteractor;
    protected ChangePlanningFieldsMapper sessionInfo;
    /**
     * Read-only flag fixed at construction and used by buildFieldDomainModels;
     * buildFormFieldModels takes its own readOnly argument instead.
     */
    private boolean isReadOnly;
    protected UserItem requesterInfo;
    protected List pendingFields = new ArrayList<>();
    protected FormatDateUseCaseJava dateFormatter;
    /**
     * Null until the Completable from initFieldsAndLoadGroups has run; passed to optionsProvider
     * whenever owner options are rebuilt.
     */
    private AgentsGroupsRelationModel agentsGroupsRelation;
    private AgentsGroupsRelationUseCase agentsGroupsUseCase;
    private AgentOptionsBuilder optionsProvider;
    /**
     * Last action-rule result; showValidationErrorIfNeeded reads its mandatory flag.
     */
    protected FieldActionProvider.ActionFieldProperty validationResult;
    /**
     * Set to true by every navigateToHome call and not reset anywhere in this class.
     */
    protected boolean fieldChanged;
    protected String ticketType;
    /**
     * Field metadata keyed by field name; null until initFieldsAndLoadGroups receives a non-null
     * list.
     */
    protected Map formFieldsByName;

    /**
     * Only stores collaborators; no data is loaded and no view call is made here.
     */
    public ChangeFormBasePresenter(UserInteractor interactor, Context ctx, ChangeInteractor changeInteractor,
                                   ChangePlanningFieldsMapper sessionInfo, boolean isReadOnly, UserItem requesterInfo,
                                   FormatDateUseCaseJava dateFormatter, AgentsGroupsRelationUseCase agentsGroupsRelationUseCase,
                                   AgentOptionsBuilder agentOptionsProvider) {
        super(interactor);
        this.context = ctx;
        this.changeInteractor = changeInteractor;
        this.sessionInfo = sessionInfo;
        this.isReadOnly = isReadOnly;
        this.dateFormatter = dateFormatter;
        this.requesterInfo = requesterInfo;
        this.agentsGroupsUseCase = agentsGroupsRelationUseCase;
        this.optionsProvider = agentOptionsProvider;
    }


    private void appendFieldModels(FormFieldViewModel field, ChangeFormField changeFormField, List list, boolean isReadOnly) {
        if (field.isDefault() || changeFormField == null) {
            // This branch writes to the fieldModels field rather than the list argument; the only
            // caller passes fieldModels, so both paths end up in the same list.
            fieldModels.addAll(field.toDomainModels());
        } else {
            // Each multi-select branch casts to FormSelectableListFieldViewModel; a
            // ClassCastException here reaches the catch in buildFormFieldModels.
            if (changeFormField.getFieldType() instanceof FormFieldType.DropDownMultiple) {
                Collection<Option> options = ((FormSelectableListFieldViewModel) field).getMultiAutoCompleteValues();
                FormFieldDomainModel2 model;
                // A null selection still produces a model, carrying NullValue, so the field is
                // sent as explicitly empty instead of being left out.
                if (options != null) {
                    List<String> ids = options.stream().map(Option::getName).collect(Collectors.toList());
                    FormFieldValue.ListValue value = new FormFieldValue.ListValue(ids);
                    model = new FormFieldDomainModel2(field.getName(), value, field.isDefault());
                } else {
                    model = new FormFieldDomainModel2(field.getName(), FormFieldValue.NullValue.INSTANCE, field.isDefault());
                }
                list.add(model);
            } else if (changeFormField.getFieldType() instanceof FormFieldType.DropDownMultiLookup) {
                Collection<Option> options = ((FormSelectableListFieldViewModel) field).getMultiAutoCompleteValues();
                FormFieldDomainModel2 model;
                if (options != null) {
                    // Ids must be numeric; a value such as "abc" throws NumberFormatException
                    // through toLongId.
                    List<Long> ids = options.stream().map(ChangeFormBasePresenter::toLongId).collect(Collectors.toList());
                    FormFieldValue.ListOfLongValue value = new FormFieldValue.ListOfLongValue(ids);
                    model = new FormFieldDomainModel2(field.getName(), value, field.isDefault());

                } else {
                    model = new FormFieldDomainModel2(field.getName(), FormFieldValue.NullValue.INSTANCE, field.isDefault());
                }
                list.add(model);
            } else if (changeFormField.getFieldType() instanceof FormFieldType.DropDownLocationMultiple) {
                Collection<Option> options = ((FormSelectableListFieldViewModel) field).getMultiAutoCompleteValues();
                FormFieldDomainModel2 model;
                if (options != null) {
                    List<String> ids = options.stream().map(Option::getId).collect(Collectors.toList());
                    FormFieldValue.ListValue value = new FormFieldValue.ListValue(ids);
                    model = new FormFieldDomainModel2(field.getName(), value, field.isDefault());
                } else {
                    model = new FormFieldDomainModel2(field.getName(), FormFieldValue.NullValue.INSTANCE, field.isDefault());
                }
                list.add(model);
            } else {
                // Any other metadata type uses the field's generic conversion.
                list.addAll(field.toDomainModels());
            }
        }
    }

    /**
     * Builds the string-based "email" model from the first selected user of a multi-select
     * requester. It returns null when the field is not a multi-select, has no values, or its first
     * entry is null, and the caller then adds nothing. The email itself may be null.
     */
    private FormFieldDomainModel buildEmailModel(FormFieldViewModel field) {
        if (field instanceof MultiSelectFieldViewModel) {
            MultiSelectFieldViewModel requester = (MultiSelectFieldViewModel) field;
            if (requester.getValues() != null && requester.getValues().size() >= 1) {
                UserItem userItem = (UserItem) requester.getValues().get(0);
                if (userItem != null) {
                    return new FormFieldDomainModel("email", userItem.getEmail(), requester.isDefault());
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Typed requester models. For a multi-select with a non-null first user it returns both
     * "email" and "requester_id", with NullValue standing in for a missing email or id. Any other
     * field type falls back to the stored requesterInfo email alone. It returns null when the
     * multi-select is empty or its first entry is null.
     */
    private List buildRequesterModels(FormFieldViewModel field) {
        List list = null;
        if (field instanceof MultiSelectFieldViewModel) {
            MultiSelectFieldViewModel requester = (MultiSelectFieldViewModel) field;
            if (requester.getValues() != null && !requester.getValues().isEmpty()) {
                UserItem userItem = (UserItem) requester.getValues().get(0);
                if (userItem != null) {
                    list = new ArrayList<>();
                    FormFieldValue email = userItem.getEmail() != null ? new FormFieldValue.StringValue(userItem.getEmail()) : FormFieldValue.NullValue.INSTANCE;
                    list.add(new FormFieldDomainModel2("email", email, requester.isDefault()));
                    // The user id string is parsed as a long, so an id such as "57" becomes
                    // LongValue 57; a non-numeric id throws.
                    FormFieldValue reqId = userItem.getId() != null ? new FormFieldValue.LongValue(Long.parseLong(userItem.getId())) : FormFieldValue.NullValue.INSTANCE;
                    list.add(new FormFieldDomainModel2("requester_id", reqId, requester.isDefault()));
                }
            }
        } else {
            list = new ArrayList();
            FormFieldValue email = requesterInfo.getEmail() != null ? new FormFieldValue.StringValue(requesterInfo.getEmail()) : FormFieldValue.NullValue.INSTANCE;
            list.add(new FormFieldDomainModel2("email", email, field.isDefault()));
        }
        return list;
    }

    /**
     * Method reference used by the DropDownMultiLookup branch; throws NumberFormatException on
     * non-numeric ids.
     */
    private static Long toLongId(Option option) {
        return Long.parseLong(option.getId());
    }

    protected enum Section {
        TASKS, APPROVALS, PLANNING
    }

    /**
     * Non-default models have the last "_" + accountId occurrence cut from their name, along with
     * everything after it. With accountId "42", "cf_region_42" becomes "cf_region" and "cf_42_x"
     * becomes "cf". A name that is blank after stripping, such as "_42", is dropped. Default
     * models are added unchanged.
     */
    private static void stripSuffixAndAdd(String accountId, List addToList, FormFieldDomainModel2 model) {
        if (!model.isDefault()) {
            String name = model.getName();
            // If accountId is null, string concatenation makes this "_null".
            String suffix = "_" + accountId;
            int suffixIndex = name.lastIndexOf(suffix);
            if (suffixIndex != -1) {
                name = name.substring(0, suffixIndex);
            }

            if (!name.isBlank()) {
                addToList.add(new FormFieldDomainModel2(name, model.getValue(), model.isDefault()));
            }
        } else {
            addToList.add(model);

        }
    }

    /**
     * Wraps a metadata choice's value and id in an Option for the status list.
     */
    private static Option toChoiceModel(FormFieldChoice fieldChoice) {
        return new Option(fieldChoice.getValue(), fieldChoice.getId());
    }

    /**
     * Keeps the planning data and pushes its planning details into the rule engine; dataMapper
     * must already be set.
     */
    @Override
    public void showWorkspaceSelector(ChangePlanningViewModel formData) {
        this.formData = formData;
        dataMapper.setChangePlanItems(formData.getPlanningDetails());
    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Returns the selected value of the workspace_id drop-down, or null when that field is missing
     * or is not a single drop-down. This value is the first argument to buildAgentOptions.
     */
    @Override
    public String getSsoLoginUrl() {
        FormFieldViewModel workspaceIdField = ((FormView) view).findAssignee("workspace_id");
        if (workspaceIdField != null && workspaceIdField instanceof SingleDropDownFieldViewModel) {
            SingleDropDownFieldViewModel selectedItemProp = (SingleDropDownFieldViewModel) workspaceIdField;
            return selectedItemProp.getValue();
        } else {
            return null;
        }

    }

    /**
     * Reacts to a field edit. A group change rebuilds the owner options, a start-date change
     * re-validates silently, and an end-date change re-validates with an error message. Any other
     * name only marks the form as changed.
     */
    @Override
    public void navigateToHome(FormFieldViewModel field) {
        fieldChanged = true;
        switch (field.getName()) {
            case "group_id":
                updateOwnerField(field.getValue());
                break;
            case "planned_start_date":
                applyPlannedDates();
                break;
            case "planned_end_date":
                checkPlannedDates();
                break;
        }
    }

    @Override
    public void showMessage(FormTemplateItemViewModel formTemplateItemViewModel) {

    }

    /**
     * Shows the loading indicator only while a view is attached.
     */
    @Override
    public void finishView() {
        if (view != null) {
            ((FormView) view).showLoadingMore();
        }
    }

    /**
     * Stores the relation and returns it, so the store can be done inside the Rx map step.
     */
    private AgentsGroupsRelationModel setAgentsGroupsRelation(AgentsGroupsRelationModel agentsGroupsRelationModel) {
        this.agentsGroupsRelation = agentsGroupsRelationModel;
        return agentsGroupsRelationModel;
    }

    /**
     * Validation callback for end-date edits: on failure it re-renders the end date field and
     * shows the planned-end-date error text.
     */
    private void showPlannedEndDateError(boolean result, FormFieldViewModel formField) {
        if (!result) {
            ((FormView) view).showAssignee("planned_end_date", formField);
            ((FormView) view).showMessage(context.getString(R.string.tm_ticket_create_planned_end_date_error));
        }
    }

    /**
     * Validation callback for start-date edits: on failure it re-renders the end date field
     * without showing a message.
     */
    private void savePlannedEndDate(boolean result, FormFieldViewModel formField) {
        if (!result) {
            ((FormView) view).showAssignee("planned_end_date", formField);
        }
    }

    /**
     * Rebuilds the owner drop-down for the newly chosen group, using the current workspace and the
     * loaded agent/group relation. It then clears the owner so a selection from the old option
     * list is not kept, and re-renders the field.
     */
    private void updateOwnerField(String groupId) {
        if (view != null) {
            FormFieldViewModel ownerIdField = ((FormView) view).findAssignee("owner_id");
            if (ownerIdField != null && ownerIdField instanceof SingleDropDownFieldViewModel) {
                SingleDropDownFieldViewModel selectedItemProp = (SingleDropDownFieldViewModel) ownerIdField;
                selectedItemProp.setOptions(this.optionsProvider.buildAgentOptions(getSsoLoginUrl(), agentsGroupsRelation, groupId));
                selectedItemProp.setValue(null);
                ((FormView) view).showAssignee("owner_id", selectedItemProp);
            }
        }
    }

    /**
     * Checks the start and end date fields together through FormFieldMapper.validateDueDate; a
     * failed result is reported through showPlannedEndDateError.
     */
    private void checkPlannedDates() {
        if (this.view != null) {
            ChangeFormBasePresenter presenter = this;
            FormFieldMapper.validateDueDate(((FormView) this.view).findAssignee("planned_start_date"), ((FormView) this.view).findAssignee("planned_end_date"), (result, field) -> {
                presenter.showPlannedEndDateError(result, field);
            });
        }
    }

    /**
     * Same date check as checkPlannedDates, but a failed result only re-renders the end date
     * through savePlannedEndDate.
     */
    private void applyPlannedDates() {
        if (this.view != null) {
            ChangeFormBasePresenter presenter = this;
            FormFieldMapper.validateDueDate(((FormView) this.view).findAssignee("planned_start_date"), ((FormView) this.view).findAssignee("planned_end_date"), (result, field) -> {
                presenter.savePlannedEndDate(result, field);
            });
        }
    }

    /**
     * Builds the typed models sent for a change. Special field names are converted directly, and
     * the rest go through appendFieldModels using their metadata. After the loop, account suffixes
     * are stripped from custom names. Each field name is checked against the special names in
     * order, and the first match wins.
     */
    protected List buildFormFieldModels(Map formFields, boolean readOnly) {
        // need to join the UI fields with the data fields
        fieldModels = new ArrayList<>();
        try {
            Collection<FormFieldViewModel> uiFields = formFields.values();
            for (FormFieldViewModel field : uiFields) {
                // Null entries in the map are skipped.
                if (field != null) {

                    // Metadata is null for names not in formFieldsByName; appendFieldModels then
                    // treats the field like a default one.
                    ChangeFormField changeFormField = (ChangeFormField) formFieldsByName.get(field.getName());

                    // Because && binds tighter than ||, CONTENT fields are always skipped, while
                    // hidden fields are skipped only when readOnly is true.
                    if (readOnly && field.isHidden() || "CONTENT".equals(field.getDomType())) {
                        continue;
                    }

                    // The requester becomes "email" and, for a multi-select pick, "requester_id".
                    // Nothing is added when buildRequesterModels returns null.
                    if ("requester".equals(field.getName())) {
                        List userFields = buildRequesterModels(field);
                        if (userFields != null) {
                            fieldModels.addAll(userFields);
                        }
                        continue;
                    }

                    // When readOnly is false, workspace_id is left out entirely.
                    if ("workspace_id".equals(field.getName()) && !readOnly) {
                        continue;
                    }

                    // With a single workspace, the primary workspace id is sent and the field's
                    // own value is ignored.
                    if ("workspace_id".equals(field.getName()) && userInteractor.hasSingleWorkspace() && userInteractor.getPrimaryWorkspace() != null) {
                        fieldModels.add(new FormFieldDomainModel2("workspace_id", new FormFieldValue.LongValue(Long.parseLong(userInteractor.getPrimaryWorkspace().getId())), field.isDefault()));
                        continue;
                    }

                    // Otherwise the chosen workspace value is parsed as a long; null or empty
                    // becomes NullValue.
                    if ("workspace_id".equals(field.getName())) {
                        FormFieldValue fieldValue = FormFieldValue.NullValue.INSTANCE;
                        if (field.getValue() != null && !field.getValue().isEmpty()) {
                            fieldValue = new FormFieldValue.LongValue(Long.parseLong(field.getValue()));
                        }
                        FormFieldDomainModel2 formFieldDomainModel2 = new FormFieldDomainModel2(field.getName(), fieldValue, field.isDefault());
                        fieldModels.add(formFieldDomainModel2);
                        continue;
                    }

                    // Asset ids are taken from each item's display id and parsed as longs. An
                    // empty item list sends an empty list, not NullValue.
                    if ("config_item_ids".equals(field.getName())) {
                        AssociateAssetFieldViewModel fieldProp = (AssociateAssetFieldViewModel) field;
                        FormFieldValue.ListOfLongValue assets;
                        List<Long> asset = new ArrayList<>();
                        List<AssetListItemViewModel> items = fieldProp.getItems();
                        for (AssetListItemViewModel item : items) {
                            asset.add(Long.valueOf(Long.parseLong(item.getDisplayId())));
                        }
                        assets = new FormFieldValue.ListOfLongValue(asset);

                        FormFieldDomainModel2 formFieldDomainModel2 = new FormFieldDomainModel2(field.getName(), assets, fieldProp.isDefault());
                        fieldModels.add(formFieldDomainModel2);
                        continue;
                    }

                    // This block and the matching ones for change_type, risk, impact, priority,
                    // urgency, group_id, owner_id and department_id all send the selected value as
                    // a long. For example, "3" becomes LongValue 3, null or empty becomes
                    // NullValue, and a non-numeric value throws into the catch below.
                    if ("status".equals(field.getName())) {
                        FormFieldValue fieldValue = FormFieldValue.NullValue.INSTANCE;
                        if (field.getValue() != null && !field.getValue().isEmpty()) {
                            fieldValue = new FormFieldValue.LongValue(Long.parseLong(field.getValue()));
                        }
                        FormFieldDomainModel2 formFieldDomainModel2 = new FormFieldDomainModel2(field.getName(), fieldValue, field.isDefault());
                        fieldModels.add(formFieldDomainModel2);
                        continue;
                    }
                    if ("change_type".equals(field.getName())) {
                        FormFieldValue fieldValue = FormFieldValue.NullValue.INSTANCE;
                        if (field.getValue() != null && !field.getValue().isEmpty()) {
                            fieldValue = new FormFieldValue.LongValue(Long.parseLong(field.getValue()));
                        }
                        FormFieldDomainModel2 formFieldDomainModel2 = new FormFieldDomainModel2(field.getName(), fieldValue, field.isDefault());
                        fieldModels.add(formFieldDomainModel2);
                        continue;
                    }

                    // Planned dates must be in a form ZonedDateTime.parse accepts, an ISO
                    // date-time with offset; anything else throws DateTimeParseException into the
                    // catch.
                    if ("planned_start_date".equals(field.getName())) {
                        FormFieldValue fieldValue = FormFieldValue.NullValue.INSTANCE;
                        if (field.getValue() != null && !field.getValue().isEmpty()) {
                            fieldValue = new FormFieldValue.DateTimeValue(ZonedDateTime.parse(field.getValue()));
                        }
                        FormFieldDomainModel2 formFieldDomainModel2 = new FormFieldDomainModel2(field.getName(), fieldValue, field.isDefault());
                        fieldModels.add(formFieldDomainModel2);
                        continue;
                    }
                    if ("planned_end_date".equals(field.getName())) {
                        FormFieldValue fieldValue = FormFieldValue.NullValue.INSTANCE;
                        if (field.getValue() != null && !field.getValue().isEmpty()) {
                            fieldValue = new FormFieldValue.DateTimeValue(ZonedDateTime.parse(field.getValue()));
                        }
                        FormFieldDomainModel2 formFieldDomainModel2 = new FormFieldDomainModel2(field.getName(), fieldValue, field.isDefault());
                        fieldModels.add(formFieldDomainModel2);
                        continue;
                    }
                    if ("risk".equals(field.getName())) {
                        FormFieldValue fieldValue = FormFieldValue.NullValue.INSTANCE;
                        if (field.getValue() != null && !field.getValue().isEmpty()) {
                            fieldValue = new FormFieldValue.LongValue(Long.parseLong(field.getValue()));
                        }
                        FormFieldDomainModel2 formFieldDomainModel2 = new FormFieldDomainModel2(field.getName(), fieldValue, field.isDefault());
                        fieldModels.add(formFieldDomainModel2);
                        continue;
                    }
                    if ("impact".equals(field.getName())) {
                        FormFieldValue fieldValue = FormFieldValue.NullValue.INSTANCE;
                        if (field.getValue() != null && !field.getValue().isEmpty()) {
                            fieldValue = new FormFieldValue.LongValue(Long.parseLong(field.getValue()));
                        }
                        FormFieldDomainModel2 formFieldDomainModel2 = new FormFieldDomainModel2(field.getName(), fieldValue, field.isDefault());
                        fieldModels.add(formFieldDomainModel2);
                        continue;
                    }
                    if ("priority".equals(field.getName())) {
                        FormFieldValue fieldValue = FormFieldValue.NullValue.INSTANCE;
                        if (field.getValue() != null && !field.getValue().isEmpty()) {
                            fieldValue = new FormFieldValue.LongValue(Long.parseLong(field.getValue()));
                        }
                        FormFieldDomainModel2 formFieldDomainModel2 = new FormFieldDomainModel2(field.getName(), fieldValue, field.isDefault());
                        fieldModels.add(formFieldDomainModel2);
                        continue;
                    }
                    if ("urgency".equals(field.getName())) {
                        FormFieldValue fieldValue = FormFieldValue.NullValue.INSTANCE;
                        if (field.getValue() != null && !field.getValue().isEmpty()) {
                            fieldValue = new FormFieldValue.LongValue(Long.parseLong(field.getValue()));
                        }
                        FormFieldDomainModel2 formFieldDomainModel2 = new FormFieldDomainModel2(field.getName(), fieldValue, field.isDefault());
                        fieldModels.add(formFieldDomainModel2);
                        continue;
                    }
                    if ("group_id".equals(field.getName())) {
                        FormFieldValue fieldValue = FormFieldValue.NullValue.INSTANCE;
                        if (field.getValue() != null && !field.getValue().isEmpty()) {
                            fieldValue = new FormFieldValue.LongValue(Long.parseLong(field.getValue()));
                        }
                        FormFieldDomainModel2 formFieldDomainModel2 = new FormFieldDomainModel2(field.getName(), fieldValue, field.isDefault());
                        fieldModels.add(formFieldDomainModel2);
                        continue;
                    }
                    if ("owner_id".equals(field.getName())) {
                        FormFieldValue fieldValue = FormFieldValue.NullValue.INSTANCE;
                        if (field.getValue() != null && !field.getValue().isEmpty()) {
                            fieldValue = new FormFieldValue.LongValue(Long.parseLong(field.getValue()));
                        }
                        FormFieldDomainModel2 formFieldDomainModel2 = new FormFieldDomainModel2(field.getName(), fieldValue, field.isDefault());
                        fieldModels.add(formFieldDomainModel2);
                        continue;
                    }

                    if ("department_id".equals(field.getName())) {
                        FormFieldValue fieldValue = FormFieldValue.NullValue.INSTANCE;
                        if (field.getValue() != null && !field.getValue().isEmpty()) {
                            fieldValue = new FormFieldValue.LongValue(Long.parseLong(field.getValue()));
                        }
                        FormFieldDomainModel2 formFieldDomainModel2 = new FormFieldDomainModel2(field.getName(), fieldValue, field.isDefault());
                        fieldModels.add(formFieldDomainModel2);
                        continue;
                    }

                    // Sends the change window's id as a long when one is chosen and its id is
                    // non-empty; otherwise it sends an explicit NullValue.
                    if ("change_window".equals(field.getName())) {
                        FormMaintenanceWindowFieldViewModel fieldVM = (FormMaintenanceWindowFieldViewModel) field;
                        ChangeWindowViewModel window = fieldVM.getChangeWindow();
                        if (window != null && !window.getId().isEmpty()) {
                            FormFieldDomainModel2 formFieldDomainModel2 = new FormFieldDomainModel2("change_window", new FormFieldValue.LongValue(Long.parseLong(window.getId())), field.isDefault());
                            fieldModels.add(formFieldDomainModel2);
                        } else {
                            FormFieldDomainModel2 formFieldDomainModel2 = new FormFieldDomainModel2("change_window", FormFieldValue.NullValue.INSTANCE, field.isDefault());
                            fieldModels.add(formFieldDomainModel2);
                        }
                    } else {
                        // Fields with no special name are encoded from their metadata type.
                        appendFieldModels(field, changeFormField, fieldModels, readOnly);
                    }
                }
            }

            // The account id supplies the suffix that stripSuffixAndAdd removes from custom field
            // names.
            String accountId = userInteractor.getAccountId();
            List finalList = new ArrayList();
            // The lambda treats each collected element as FormFieldDomainModel2; an element of
            // another type would raise ClassCastException, which the catch handles.
            fieldModels.forEach((Consumer<FormFieldDomainModel2>) i -> stripSuffixAndAdd(accountId, finalList, i));
            return finalList;
        } catch (Exception e) {
            Logger2.log(logTag, e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(
                    new Exception("Error while creating ticket field domain model for V2", e)
            );
        }
        return fieldModels;
    }

    /**
     * String-valued variant used by buildAccountItems. It uses the constructor's read-only flag:
     * hidden fields are skipped only when read-only, and CONTENT fields are always skipped.
     * Name-based branches come before type-based ones, so a special name wins over the field's
     * class.
     */
    protected List buildFieldDomainModels(Map formFields) {
        List fieldDomainModelList = new ArrayList();
        Collection<FormFieldViewModel> fields = formFields.values();
        for (FormFieldViewModel field : fields) {
            if (field != null && (!isReadOnly || !field.isHidden()) && !"CONTENT".equals(field.getDomType())) {
                if ("requester".equals(field.getName())) {
                    FormFieldDomainModel requester = buildEmailModel(field);
                    if (requester != null) {
                        fieldDomainModelList.add(requester);
                    }
                } else if ("department_id".equals(field.getName()) && field instanceof MultiAutoCompleteTextFieldViewModel) {
                    fieldDomainModelList.add(FormFieldMapper.toSingleSelectFormField((MultiAutoCompleteTextFieldViewModel) field));
                } else if ("workspace_id".equals(field.getName()) && !isReadOnly) {
                    continue;
                } else if ("workspace_id".equals(field.getName()) && userInteractor.hasSingleWorkspace() && userInteractor.getPrimaryWorkspace() != null) {
                    fieldDomainModelList.add(new FormFieldDomainModel("workspace_id", userInteractor.getPrimaryWorkspace().getId(), field.isDefault()));
                } else if ("NESTED_FIELD".equals(field.getDomType())) {
                    List<FormFieldDomainModel> contactFormFields = FormFieldMapper.toContactFormFields(field);
                    if (contactFormFields != null) {
                        fieldDomainModelList.addAll(contactFormFields);
                    }
                } else if (field instanceof MultiAutoCompleteSetFieldViewModel) {
                    MultiAutoCompleteSetFieldViewModel multiChoiceFieldProp = (MultiAutoCompleteSetFieldViewModel) field;
                    FormFieldDomainModel multichoice = FormFieldMapper.toChoiceFormField(multiChoiceFieldProp);
                    fieldDomainModelList.add(multichoice);
                } else if (field instanceof FormSelectableListFieldViewModel) {
                    FormFieldDomainModel multichoice = FormFieldMapper.toListFormField(field);
                    fieldDomainModelList.add(multichoice);
                } else if (field instanceof FormOptionInlineFieldViewModel) {
                    FormOptionInlineFieldViewModel singleChoiceField = (FormOptionInlineFieldViewModel) field;
                    List<Option> options = singleChoiceField.getMultiAutoCompleteValues();
                    String selectedOptionId = null;
                    if (options != null && options.size() > 0) {
                        Option option = options.get(0);
                        selectedOptionId = option.getId();
                    }
                    fieldDomainModelList.add(new FormFieldDomainModel(field.getName(), selectedOptionId, field.isDefault()));
                } else if ("config_item_ids".equals(field.getName())) {
                    AssociateAssetFieldViewModel fieldProp = (AssociateAssetFieldViewModel) field;
                    List<String> assets = new ArrayList<>();
                    List<AssetListItemViewModel> items = fieldProp.getItems();
                    for (AssetListItemViewModel item : items) {
                        assets.add(item.getId());
                    }
                    fieldDomainModelList.add(new FormFieldDomainModel(field.getName(), fieldProp.isDefault(), assets));
                } else if ("change_window".equals(field.getName())) {
                    // The change window is sent under the name "change_window_id" with its raw
                    // value.
                    FormFieldDomainModel model = new FormFieldDomainModel("change_window_id", field.getValue(), field.isDefault());
                    fieldDomainModelList.add(model);
                } else if ("description".equals(field.getName())) {
                    // The description is sent under the name "description_html".
                    FormFieldDomainModel model = new FormFieldDomainModel("description_html", field.getValue(), field.isDefault());
                    fieldDomainModelList.add(model);
                } else if (field instanceof TextFieldViewModel2) {
                    TextFieldViewModel2 textField = (TextFieldViewModel2) field;

                    // An unset HTML text field is sent as an empty paragraph; an unset plain text
                    // field is sent as null.
                    if (field.getValue() == null && textField.isHtmlText()) {
                        FormFieldDomainModel model = new FormFieldDomainModel(field.getName(), "<p></p>", field.isDefault());
                        fieldDomainModelList.add(model);

                    } else {
                        fieldDomainModelList.add(
                                new FormFieldDomainModel(
                                        field.getName(),
                                        field.getValue(), field.isDefault()
                                ));
                    }
                } else {
                    fieldDomainModelList.add(
                            new FormFieldDomainModel(
                                    field.getName(),
                                    field.getValue(), field.isDefault()
                            ));
                }
            }
        }
        return fieldDomainModelList;
    }

    /**
     * When both group_id and owner_id are present, refills the owner options for the current
     * group, passing null when the group entry is null. Unlike updateOwnerField, it keeps the
     * current owner value and does not re-render. The owner entry must be a
     * SingleDropDownFieldViewModel. The same map is returned, mutated in place.
     */
    protected Map assignOwnerGroup(Map formFieldMap) {
        if (formFieldMap.containsKey("group_id") && formFieldMap.containsKey("owner_id")) {
            FormFieldViewModel groupField = (FormFieldViewModel) formFieldMap.get("group_id");
            SingleDropDownFieldViewModel ownerProp = (SingleDropDownFieldViewModel) formFieldMap.get("owner_id");
            ownerProp.setOptions(
                    this.optionsProvider.buildAgentOptions(
                            getSsoLoginUrl(),
                            this.agentsGroupsRelation,
                            groupField != null ? groupField.getValue() : null
                    ));

        }
        return formFieldMap;
    }

    @Override
    public void updateAccounts(Map formFieldMap, List accounts) {

    }

    /**
     * Sets each field's required flag from its metadata, taking the current status value into
     * account. Fields without metadata keep their flag, and nothing changes before metadata is
     * loaded. Returns the same map.
     */
    protected Map updateRequiredFlags(Map formFields) {
        if (formFieldsByName != null) {
            String statusValue = null;
            if (formFields.containsKey("status")) {
                statusValue = ((FormFieldViewModel) formFields.get("status")).getValue();
            }

            Collection<FormFieldViewModel> fields = formFields.values();
            for (FormFieldViewModel field : fields) {
                if (field != null && formFieldsByName.containsKey(field.getName())) {
                    ChangeFormField changeFormField = (ChangeFormField) formFieldsByName.get(field.getName());
                    if (changeFormField != null) {
                        field.setRequired(isFieldRequired(changeFormField, statusValue));
                    }
                }
            }
        }
        return formFields;
    }

    /**
     * Status options for the form. Requires formFieldsByName to be loaded and to hold a drop-down
     * "status" entry; otherwise a NullPointerException or ClassCastException is thrown.
     */
    protected List getStatusChoices() {
        ChangeFormField changeFormField = null;
        if (formFieldsByName != null) {
            changeFormField = (ChangeFormField) formFieldsByName.get("status");
        }
        FormFieldType.DropDown fieldType = (FormFieldType.DropDown) changeFormField.getFieldType();
        return fieldType.getChoices().stream().map(ChangeFormBasePresenter::toChoiceModel).collect(Collectors.toList());
    }

    /**
     * When the status value is "6", a field is required if it is required for closure or otherwise
     * required. For example, with required false and requiredForClosure true, status "6" gives
     * true and status "3" gives false. For any other status, only getRequired counts.
     */
    protected boolean isFieldRequired(ChangeFormField changeFormField, String statusValue) {

        if (statusValue != null && "6".equals(statusValue)) {
            return changeFormField.getRequiredForClosure() ? changeFormField.getRequiredForClosure() : changeFormField.getRequired();
        } else {
            return changeFormField.getRequired();
        }
    }

    /**
     * Rebuilds the name-to-metadata map and returns the Completable that loads the agent/group
     * relation. A null list keeps the previous map, and for duplicate names the later entry
     * overwrites the earlier one.
     */
    protected Completable initFieldsAndLoadGroups(List formFields) {

        if (formFields != null) {
            formFieldsByName = new HashMap();
            Iterator it = formFields.iterator();
            while (it.hasNext()) {
                ChangeFormField changeFormField = (ChangeFormField) it.next();
                formFieldsByName.put(changeFormField.getFieldName(), changeFormField);
            }
        }
        AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams agentsGroupsRelationUseCaseParams =
                new AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams();

        // The relation field is assigned only when the returned Completable is subscribed and the
        // use case emits; the emitted value is then discarded so only completion or error reaches
        // the caller.
        return UseCaseExtensionKt.invokeRX(this.agentsGroupsUseCase, agentsGroupsRelationUseCaseParams)
                .compose(Schedulers.completableSchedulers())
                .map(result ->
                        setAgentsGroupsRelation((AgentsGroupsRelationModel) result)
                ).ignoreElement();
    }


    /**
     * The account items are the string-based field models.
     */
    @Override
    public List buildAccountItems(Map formFields) {
        return buildFieldDomainModels(formFields);
    }

    /**
     * Forces the planned start date to be required unless it already is required and editable,
     * then re-renders it. The view must be attached.
     */
    protected void defaultPlannedStartDate() {
        FormFieldViewModel plannedStartProp = ((FormView) view).findAssignee("planned_start_date");
        if (plannedStartProp != null && !plannedStartProp.isRequiredAndEditable()) {
            plannedStartProp.setRequired(true);
            ((FormView) view).showAssignee("planned_start_date", plannedStartProp);
        }
    }

    /**
     * Shows the validation error and returns true only when the last rule result has a mandatory
     * flag of true; a null result or null flag returns false.
     */
    protected boolean showValidationErrorIfNeeded() {
        if (validationResult != null && validationResult.isMandatory() != null && validationResult.isMandatory()) {
            ((FormView) view).showMessage(context.getString(R.string.validation_error));
            return true;
        }
        return false;
    }

    /**
     * Stores the rule result and mirrors its flags on the view. A hidden flag of true calls
     * hideConfirmDialog and false calls showLoader; a disabled flag of true calls refreshList and
     * false calls showConfirmDialog. Null flags leave the view alone, and storing a null result
     * clears the mandatory check in showValidationErrorIfNeeded.
     */
    protected void applyValidationResult(FieldActionProvider.ActionFieldProperty validationResult) {
        this.validationResult = validationResult;
        if (this.validationResult != null) {
            if (this.validationResult.getHidden() != null) {
                if (this.validationResult.getHidden()) {
                    ((FormView) view).hideConfirmDialog();
                } else {
                    ((FormView) view).showLoader();
                }
            }

            if (this.validationResult.getDisabled() != null) {
                if (this.validationResult.getDisabled()) {
                    ((FormView) view).refreshList();
                } else {
                    ((FormView) view).showConfirmDialog();
                }
            }
        }
    }
}
