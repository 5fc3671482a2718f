/*
 * Drives the screen for editing an existing change record, from loading the form through reacting
 * to edits to saving. showInvalidCredentials starts the load: it fetches the editable fields and
 * the state flow in parallel, then runs the combined result through field init, form mapping,
 * mandatory-field caching, status filtering and locking. After that, checkBusinessRules optionally
 * fetches business rules, and showEditForm builds the rule engine held in dataMapper.
 * navigateToHome, clearInput and showAccountList all call dataMapper, so they depend on a finished
 * load. criteriaByStatus, stateProperties, lockedFields and statusFields are shared state that the
 * load writes and later edits read.
 */
package app.change.create;

import io.reactivex.SingleSource;
import io.reactivex.Single;

import app.action.model.FieldActionProvider;
import app.action.model.FormBusinessRuleEngine;
import app.analytics2.AnalyticsTracker;
import app.args.UserItem;
import app.assignee2.AgentOptionsBuilder;
import app.change.mapper.ChangePlanningFieldsMapper;
import app.change.mapper.ChangeEditFormUiMapper;
import app.change.mapper.ChangeRequestMapper2;
import app.change2.ChangeFieldStateBuilder;
import app.form.DropDownFieldViewModel;
import app.form.FormFieldViewModel;
import app.form.SingleDropDownFieldViewModel;
import app.form.fields.FormPresentationUtil;
import app.mapping.SuspendMapperKt;
import app.presenter.BaseAccountPresenter;
import app.presenter.Schedulers;
import app.remoteconfig.RemoteConfigReader;
import app.template.TemplateRenderer;

import account.Option;

import kotlin.Unit;

import change.ChangePlanItemViewModel;
import change.ChangePlanningViewModel;

import interactor.ChangeInteractor3;

import contract.FormView;

import org.apache.commons.lang.StringUtils;

import pigeon.change.PGEditChangeParam;

import android.content.Context;
import android.util.Pair;

import com.talnero.helpdesk.data.change.model.ChangeStateFlowResponse;
import com.talnero.helpdesk.data.common.model.v2.BusinessRulesResponseHolder;
import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor;
import com.talnero.helpdesk.domain.change.model.CLChangeProperties;
import com.talnero.helpdesk.domain.change.model.ChangeEntryCriterium;
import com.talnero.helpdesk.domain.change.model.StateProperties;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.common.model.v2.Agent;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.presentation.approval.util.ApprovalUiStatus;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;
import com.talnero.helpdesk.v2.domain.change.interactor.ChangeFlutterInteractorExtensionKt;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import talnero.features.change.data.model.form.ChangeFormField;
import talnero.features.change.domain.usecase.ChangeEditFormFieldsUseCase;
import talnero.libraries.common.business.data.model.AdditionalAction;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;
import talnero.libraries.form.lib.data.model.FormFieldType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import libraries.flutter.lib.domain.change.model.ChangeCreateEditFlutterException;
import libraries.flutter.lib.domain.common.exception.FSFlutterException;

public class ChangeEditPresenter extends ChangeFormBasePresenter {
    /**
     * Status value stored in the form field definition, read again on each status pick in
     * onStatusChanged.
     */
    private String status;
    /**
     * Holds the status value most recently picked in onStatusChanged; it differs from status
     * exactly when the user is moving to a new status.
     */
    private String changeType;
    /**
     * Names of fields that are required and editable, rebuilt by cacheMandatoryFields on each load
     * and used by buildFieldVisibilityMap.
     */
    private ArrayList mandatoryFieldNames = new ArrayList();
    /**
     * Field name to Boolean enable flag, computed in onStatusChanged and replayed by
     * updateChangeTypeUi when the change type is put back to its saved value.
     */
    private Map fieldEnabled = new HashMap();

    /**
     * Stays null until applyFieldLocks finds lock config for the current status; it then holds
     * form field names plus planning plan-type strings.
     */
    private Set lockedFields = null;

    /**
     * Entry-criteria names for the latest status pick; they are released before each new pick so
     * earlier requirements do not linger.
     */
    private Set statusFields = null;

    /**
     * Filled from changeRefId only when it is non-null.
     */
    private Long changeIdLong;
    private String changeId;
    /**
     * Key passed to getChangeStateFlowNTransitionsMap during load.
     */
    private String stateFlowKey;
    private String statusToBeUpdated;
    private ApprovalUiStatus approvalStatus;
    /**
     * Keyed by current status. Each value is a map whose keys are target statuses and whose values
     * are lists of ChangeEntryCriterium, as read by getStatusFieldKeys, buildAdditionalActions and
     * getCriteriaNames.
     */
    private Map criteriaByStatus;
    private FSCommonInteractor commonInteractor;
    /**
     * State flow properties from the load; their field lock config drives applyFieldLocks.
     */
    private StateProperties stateProperties;
    private AnalyticsTracker analytics;
    private ChangeEditFormFieldsUseCase editFormFieldsUseCase;
    private ChangeEditFormUiMapper formUseCase;
    private UserItem formProperties;
    private ChangeInteractor3 editChangeRepository;
    private ChangeRequestMapper2 saveChangeUseCase;
    private ChangeFieldStateBuilder validator;

    /**
     * Stores collaborators and identifiers only; no loading happens until showInvalidCredentials
     * is called.
     */
    public ChangeEditPresenter(
            UserInteractor userInteractor, Context context, ChangeInteractor changeInteractor2,
            FSCommonInteractor commonInteractor, AnalyticsTracker analytics,
            ChangePlanningFieldsMapper ticketAttachmentScopeProvider,
            String changeRefId, String changeId,
            String stateFlowKey,
            String statusToBeUpdated,
            ChangePlanningViewModel formData, ApprovalUiStatus approvalStatus, UserItem formProperties,
            FormatDateUseCaseJava formatDateUseCase, AgentsGroupsRelationUseCase agentsGroupsRelationUseCase,
            AgentOptionsBuilder agentOptionsBuilder,
            ChangeEditFormFieldsUseCase editFormFieldsUseCase, ChangeEditFormUiMapper editFormUseCase,
            ChangeInteractor3 changeInteractor3, ChangeRequestMapper2 saveChangeUseCase, ChangeFieldStateBuilder validator) {

        super(
                userInteractor,
                context,
                changeInteractor2,
                ticketAttachmentScopeProvider,
                false,
                formProperties,
                formatDateUseCase,
                agentsGroupsRelationUseCase,
                agentOptionsBuilder
        );

        this.commonInteractor = commonInteractor;

        // A null changeRefId leaves changeIdLong null, and non-numeric text makes Long.valueOf
        // throw NumberFormatException out of the constructor.
        if (changeRefId != null) {
            this.changeIdLong = Long.valueOf(changeRefId);
        }

        this.changeId = changeId;
        this.stateFlowKey = stateFlowKey;
        this.statusToBeUpdated = statusToBeUpdated;

        this.formData = formData;
        this.approvalStatus = approvalStatus;
        this.analytics = analytics;
        this.editFormFieldsUseCase = editFormFieldsUseCase;
        this.formUseCase = editFormUseCase;
        this.formProperties = formProperties;
        this.editChangeRepository = changeInteractor3;
        this.saveChangeUseCase = saveChangeUseCase;
        this.validator = validator;
    }

    /**
     * Re-runs the rule engine for the locked fields and redraws what it reports; dataMapper must
     * already be built by showEditForm.
     */
    @Override
    public void clearInput() {
        refreshLockedFields();
    }

    /**
     * Which of the two view calls runs depends only on fieldChanged from the base presenter.
     */
    @Override
    public void hideLoader() {
        if (view != null) {
            if (fieldChanged) {
                ((FormView) view).showTicketList();
            } else {
                ((FormView) view).showLoadingMore();
            }
        }
    }

    /**
     * dataMapper.computeActions is handed lockedFields as is, including null before any locks were
     * found. Each returned name is looked up in the view and redrawn only if the view has a field
     * by that name.
     */
    private void refreshLockedFields() {
        List actions = dataMapper.computeActions(lockedFields).getUpdatedformFieldVMs();

        if (actions != null && !actions.isEmpty()) {
            List<String> additionalActionList = actions;

            for (String actionId : additionalActionList) {

                FormFieldViewModel field = ((FormView) view).findAssignee(actionId);
                if (field != null) {
                    ((FormView) view).showAssignee(actionId, field);
                }
            }
        }
    }

    /**
     * Sorts save failures by exception type after one common view call. Business-rule and field
     * errors show their own message. Lifecycle violations become navigation actions. Wrapped
     * common errors are unpacked, and anything else goes to the generic handler.
     */
    private void handleSaveError(Throwable e) {
        if (view != null) {
            ((FormView) view).showFilterSheet();

            if (e instanceof ChangeCreateEditFlutterException.BusinessRule) {
                ((FormView) view).showMessage(((ChangeCreateEditFlutterException.BusinessRule) e).getMessage());
            } else if (e instanceof ChangeCreateEditFlutterException.FieldError) {
                ((FormView) view).showMessage(((ChangeCreateEditFlutterException.FieldError) e).getMessage());
            } else if (e instanceof ChangeCreateEditFlutterException.ViolatedChangeLifecycle) {
                // The violated criteria names become buttons for tasks, approvals or planning, and
                // the buttons are shown only when at least one name matched.
                ChangeCreateEditFlutterException.ViolatedChangeLifecycle v = (ChangeCreateEditFlutterException.ViolatedChangeLifecycle) e;
                List<AdditionalAction> actions = buildActionsFromList(v.getViolatedCriteria());

                if (view != null) {
                    ((FormView) view).showSubmitted();

                    if (!actions.isEmpty()) {
                        ((FormView) view).showAttachments(actions);
                    }
                }
            } else if (e instanceof ChangeCreateEditFlutterException.Common) {
                ChangeCreateEditFlutterException.Common common = (ChangeCreateEditFlutterException.Common) e;
                // Only an ApplicationError inside the wrapper shows its own message; any other
                // inner error goes to handleError with message display.
                if (common.getError() instanceof FSFlutterException.ApplicationError) {
                    ((FormView) view).showMessage(((FSFlutterException.ApplicationError) common.getError()).getMessage());
                } else {
                    handleError(common.getError(), BaseAccountPresenter.ErrorDisplay.Message);
                }
            } else {
                handleError(e, BaseAccountPresenter.ErrorDisplay.Message);
            }
        }
    }

    private static List passThrough(List s) {
        return s;
    }

    private static Map passThroughMap(Map s) {
        return s;
    }

    /**
     * Used as the zip combiner: it records stateProperties only when the response has a state
     * flow, always overwrites criteriaByStatus with the pair's second element (possibly null), and
     * returns the field list untouched.
     */
    private List applyStateFlow(List fields, Pair flowHolderAndCriteria) {
        if (flowHolderAndCriteria.first != null && ((ChangeStateFlowResponse) flowHolderAndCriteria.first).getChangeStateFlow() != null) {
            stateProperties = ((ChangeStateFlowResponse) flowHolderAndCriteria.first).getChangeStateFlow().getStateProperties();
        }

        criteriaByStatus = (Map) flowHolderAndCriteria.second;

        return fields;
    }

    /**
     * Emits the same list only after initFieldsAndLoadGroups completes, so form mapping never
     * starts before the fields and groups are initialised.
     */
    private SingleSource combineFormFields(List dynamicFields) {
        return initFieldsAndLoadGroups(dynamicFields).andThen(Single.just(dynamicFields));
    }

    /**
     * Turns the fetched fields into the name-to-view-model map, using formProperties and
     * statusToBeUpdated as mapper input.
     */
    private SingleSource editChangeWithForm(List savedFields) {
        return SuspendMapperKt.mapBlocking(
                formUseCase,
                new ChangeEditFormUiMapper.ChangeEditFormMapperInput(
                        savedFields,
                        formProperties,
                        statusToBeUpdated
                )
        );
    }

    /**
     * A null map leaves the previous list in place. Otherwise the list is rebuilt, keeping only
     * entries with non-null key and value that are required and editable. Example: subject
     * required and editable and notes optional gives ["subject"].
     */
    private Map cacheMandatoryFields(Map fields) {
        if (fields != null) {
            mandatoryFieldNames = new ArrayList();
            Iterator it = fields.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                if (pair.getKey() != null && pair.getValue() != null && ((FormFieldViewModel) pair.getValue()).isRequiredAndEditable()) {
                    mandatoryFieldNames.add((String) pair.getKey());
                }
            }
        }

        return fields;
    }

    /**
     * Limits the status dropdown to the current status plus its allowed target statuses. Example:
     * current "2", criteriaByStatus {"2": {"3": ..., "5": ...}} and options 1 to 5 leave options
     * 2, 3 and 5. Nothing changes when formFieldsByName is null or there is no status field.
     */
    private Map filterStatusOptions(Map fields) {
        if (formFieldsByName != null) {

            if (fields.containsKey("status")) {
                DropDownFieldViewModel stateField = (SingleDropDownFieldViewModel) fields.get("status");
                String currentStatus = getStatusValue(fields);
                List options = getStatusChoices();
                ArrayList allowed = getStatusFieldKeys(currentStatus);
                ArrayList filtered = new ArrayList();
                // Null choices leave the dropdown with an empty option list.
                if (options != null) {
                    Iterator it = options.iterator();

                    while (it.hasNext()) {
                        Option option = (Option) it.next();
                        if (allowed.contains(option.getId())) {
                            filtered.add(option);
                        }
                    }
                }

                stateField.setOptions(filtered);
            }
        }

        return fields;
    }

    /**
     * applyFieldLocks runs last in this chain, so its setEditable(false) is the final edit-state
     * change made during load.
     */
    private Map processFormData(Map fields) {
        return this.applyFieldLocks(this.addDeactivatedOwner(this.assignOwnerGroup(this.updateRequiredFlags(fields))));
    }

    /**
     * Both branches end in showEditForm. When business rules are enabled, they are fetched for the
     * edit form scoped to the workspace_id value, which is null if that field or its value is
     * missing; a fetch error goes to onViewError instead.
     */
    private void checkBusinessRules(Map fields) {
        if (RemoteConfigReader.canEnableBusinessRules()) {
            FormFieldViewModel workspaceField = (FormFieldViewModel) fields.get("workspace_id");
            String workspaceId = workspaceField != null && workspaceField.getValue() != null ? workspaceField.getValue() : null;
            io.reactivex.disposables.Disposable o = this.changeInteractor.getChangeBusinessRules(FieldActionProvider.FormMode.EDIT_FORM, workspaceId)
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(p1 -> this.onBusinessRulesLoaded(fields, (BusinessRulesResponseHolder) p1),
                            p1 -> this.onViewError((Throwable) p1));
            this.disposables.add(o);
        } else {
            this.showEditForm(fields);
        }
    }

    private void onViewError(Throwable e) {
        if (this.view != null) {
            ((FormView) this.view).hideProgress();
            this.handleError(e, BaseAccountPresenter.ErrorDisplay.View);
        }

    }

    /**
     * Stores the rules and change fields in pendingFields and cachedFields, which showEditForm
     * hands to the rule engine.
     */
    private void onBusinessRulesLoaded(Map fields, BusinessRulesResponseHolder businessRulesResponse) {
        this.pendingFields = businessRulesResponse.getBusinessRule();
        this.cachedFields = businessRulesResponse.getChangeFields();
        this.showEditForm(fields);
    }

    /**
     * Builds a new FormBusinessRuleEngine on each call from the rules, the fields, the current
     * user and the planning details. When the view is gone, dataMapper keeps its previous value.
     */
    private void showEditForm(Map fields) {
        if (this.view != null) {
            ((FormView) this.view).hideProgress();
            ((FormView) this.view).hideConfirmDialog();
            this.dataMapper = new FormBusinessRuleEngine(FieldActionProvider.FormMode.EDIT_FORM, FieldActionProvider.FormAudience.AGENT, this.pendingFields, this.cachedFields, fields, this.userInteractor.getCurrentUserProperties(), this.userInteractor.getCurrentUserFields(), this.formData.getPlanningDetails(), null, null);
            ((FormView) this.view).showExtras(fields);
        }

    }

    private void showViewError(Throwable e) {
        this.handleError(e, BaseAccountPresenter.ErrorDisplay.View);
    }

    /**
     * Runs only after editChange emits.
     */
    private void onSaveSuccess(Unit ticket) {
        if (this.view != null) {
            ((FormView) this.view).showFilterSheet();
            this.analytics.setScreenName("Change edited");
            ((FormView) this.view).showError();
        }

    }

    /**
     * changeId must be numeric: Long.parseLong throws NumberFormatException otherwise, and that
     * error is delivered through the save chain.
     */
    private SingleSource editChange(PGEditChangeParam input) {
        return ChangeFlutterInteractorExtensionKt.editChangeRx(this.editChangeRepository, Long.parseLong(this.changeId), input);
    }

    /**
     * Through onChangeTypeChanged, changeTypeValue here carries the saved change type and status
     * carries the picked value. Both are passed on in that order as updateChangeTypeUi's
     * changeType and changeTypeValue.
     */
    private void applyChangeProperties(String changeTypeValue, String status, CLChangeProperties clProperties) {
        this.updateChangeTypeUi(clProperties, changeTypeValue, status);
    }

    /**
     * changeType is the saved type and changeTypeValue the picked one, as wired by
     * applyChangeProperties.
     */
    private void updateChangeTypeUi(CLChangeProperties clProperties, String changeType, String changeTypeValue) {
        if (this.view != null) {
            // The change_type tag appears only when the lifecycle is enabled for the picked type
            // and the two values differ; otherwise hideNoNetwork runs.
            if (clProperties.getChangeLifeCycleEnable() && !changeType.equals(changeTypeValue)) {
                ((FormView) this.view).showTag("change_type", TemplateRenderer.INSTANCE.render(this.context.getString(2131886354)));
            } else {
                ((FormView) this.view).hideNoNetwork();
            }

            // A different type narrows the enabled fields to the mandatory ones. The same type
            // restores fieldEnabled from the last status pick, which is empty if no status was
            // picked yet.
            if (!changeTypeValue.equals(changeType)) {
                ((FormView) this.view).showFields(this.buildFieldVisibilityMap());
            } else {
                ((FormView) this.view).showFields(this.fieldEnabled);
            }
        }

    }

    // Only mandatory fields are enabled once the change type differs from the saved one.
    private Map buildFieldVisibilityMap() {
        Map visibility = new HashMap();
        // Example: formFieldsByName keys subject, status and notes with mandatoryFieldNames
        // [subject] give {subject: true, status: false, notes: false}.
        Iterator it = this.formFieldsByName.keySet().iterator();

        while (it.hasNext()) {
            String fieldName = (String) it.next();
            if (this.mandatoryFieldNames.contains(fieldName)) {
                visibility.put(fieldName, Boolean.TRUE);
            } else {
                visibility.put(fieldName, Boolean.FALSE);
            }
        }

        return visibility;
    }

    /**
     * Turns violated criteria names into navigation actions: the task-status name adds a tasks
     * action, approval_status adds an approvals action, and a name matching any planning item's
     * plan type string adds one planning action however many match. Other names are skipped.
     * Elements must be non-null, since equals is called on them.
     */
    private List buildActionsFromList(List causes) {
        List actions = new ArrayList();
        if (causes != null) {
            boolean shown = false;
            Iterator it = causes.iterator();

            while (it.hasNext()) {
                String cause = (String) it.next();
                if (cause.equals("itil_tasks::status")) {
                    String name = this.context.getString(2131886742);
                    actions.add(new AdditionalAction(name, Section.TASKS.name(), this.context.getString(2131886357)));
                } else if (cause.equals("approval_status")) {
                    String name = this.context.getString(2131886481);
                    actions.add(new AdditionalAction(name, Section.APPROVALS.name(), this.context.getString(2131886356)));
                } else if (this.hasPlanningField(cause) && !shown) {
                    String name = this.context.getString(2131886368);
                    actions.add(new AdditionalAction(name, Section.PLANNING.name(), this.context.getString(2131886355)));
                    shown = true;
                }
            }
        }

        return actions;
    }

    /**
     * Linear scan of the planning details comparing getPlanTypeStr by equals; it returns false for
     * an empty list.
     */
    private boolean hasPlanningField(String name) {
        for (ChangePlanItemViewModel item : (List<ChangePlanItemViewModel>) this.formData.getPlanningDetails()) {
            if (item.getPlanTypeStr().equals(name)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Starts the load. The two fetches run on the io scheduler and are zipped, so both must
     * succeed; a failure in either or in any later step reaches onViewError. Each stage hands its
     * result to the next, ending in checkBusinessRules with the processed field map.
     */
    @Override
    public void showInvalidCredentials() {
        if (this.view != null) {
            ((FormView) this.view).showNoNetwork();
            ((FormView) this.view).hideConfirmDialog();
            ((FormView) this.view).clearSelection();
            io.reactivex.disposables.Disposable o =
                    Single.zip(
                            UseCaseExtensionKt.invokeRX(
                                    editFormFieldsUseCase,
                                    new ChangeEditFormFieldsUseCase.ChangeEditFromFieldsUseCaseParam(
                                            Long.parseLong(changeId)
                                    )
                            ).map(p1 -> passThrough((List) p1)).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                            changeInteractor.getChangeStateFlowNTransitionsMap(this.stateFlowKey).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                            (p1, p2) -> this.applyStateFlow((List) p1, (Pair) p2)
                    ).flatMap(p1 -> this.combineFormFields((List) p1)).flatMap(p1 -> this.editChangeWithForm((List) p1))
                            .map(p1 -> passThroughMap((Map) p1)).map(p1 -> this.cacheMandatoryFields((Map) p1))
                            .map(p1 -> this.filterStatusOptions((Map) p1)).map(p1 -> this.processFormData((Map) p1))
                            .compose(Schedulers.completableSchedulers())
                            .subscribe(p1 -> this.checkBusinessRules((Map) p1), p1 -> this.onViewError((Throwable) p1));
            this.disposables.add(o);
        }

    }

    /**
     * Returns null when the map has no status field.
     */
    private String getStatusValue(Map fields) {
        String currentStatus = null;
        if (fields.containsKey("status")) {
            currentStatus = ((SingleDropDownFieldViewModel) fields.get("status")).getValue();
        }

        return currentStatus;
    }

    /**
     * With a current status and criteria, the result is that status plus every target status in
     * its criteria map. Example: "2" with {"2": {"3": ..., "4": ...}} gives ["2", "3", "4"]. A
     * status missing from the map still yields just ["2"].
     */
    private ArrayList getStatusFieldKeys(String currentStatus) {
        ArrayList allowed = new ArrayList();
        if (currentStatus != null && criteriaByStatus != null && !criteriaByStatus.isEmpty()) {
            Map criteriaByChangeType = (Map) criteriaByStatus.get(currentStatus);
            allowed.add(currentStatus);
            if (criteriaByChangeType != null) {
                allowed.addAll(criteriaByChangeType.keySet());
            }
        } else {
            ((List<Option>) this.getStatusChoices()).stream().map(Option::getId).forEach(allowed::add);
        }

        return allowed;
    }

    // Makes the fields configured as locked for the current status read-only.
    private Map applyFieldLocks(Map fields) {
        String currentStatus = null;
        if (formFieldsByName != null) {
            if (fields.containsKey("status")) {
                currentStatus = ((FormFieldViewModel) fields.get("status")).getValue();
            }

            // Locks apply only when a state flow was loaded and its lock config is not empty.
            if (stateProperties != null) {
                Map fieldLocks = stateProperties.getFieldLockConfig();
                if (!fieldLocks.isEmpty()) {
                    try {
                        // A null or non-numeric status throws NumberFormatException here, which
                        // the catch below absorbs, so no fields are locked and lockedFields keeps
                        // its earlier value.
                        Long statusId = Long.valueOf(currentStatus);
                        if (fieldLocks.get(statusId) != null) {
                            // lockedFields is replaced only when the config has an entry for this
                            // status id.
                            lockedFields = new HashSet();
                            Set lockedFieldIds = new HashSet((Collection) fieldLocks.get(statusId));
                            Iterator it = formFieldsByName.values().iterator();

                            while (it.hasNext()) {
                                ChangeFormField formField = (ChangeFormField) it.next();
                                // Matched ids are removed, so only ids that are not form fields go
                                // on to the planning check.
                                if (lockedFieldIds.contains(formField.getId())) {
                                    lockedFields.add(formField.getFieldName());
                                    lockedFieldIds.remove(formField.getId());
                                }
                            }

                            // Leftover ids are matched against planning plan types. Example:
                            // config {3: [101, 205]}, status "3", form field 101 named impact and
                            // a planning item of plan type 205 give {impact, that item's plan type
                            // string}.
                            if (!lockedFieldIds.isEmpty()) {
                                Iterator fieldIterator = formData.getPlanningDetails().iterator();

                                while (fieldIterator.hasNext()) {
                                    ChangePlanItemViewModel item = (ChangePlanItemViewModel) fieldIterator.next();
                                    if (lockedFieldIds.contains(item.getPlanType())) {
                                        lockedFields.add(item.getPlanTypeStr());
                                    }
                                }
                            }

                            Iterator lockedIterator = lockedFields.iterator();

                            // Only names present in the field map are made read-only; planning
                            // names are recorded without changing any view model here.
                            while (lockedIterator.hasNext()) {
                                String fieldName = (String) lockedIterator.next();
                                FormFieldViewModel visible = (FormFieldViewModel) fields.get(fieldName);
                                if (visible != null) {
                                    visible.setEditable(false);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }

        return fields;
    }

    /**
     * When the selected owner is found as a deactivated agent in the local database, an option
     * with the agent's name and a suffix string is appended, so the dropdown can show the current
     * selection. getOptions must return a list that accepts add.
     */
    private Map addDeactivatedOwner(Map fields) {
        if (fields.containsKey("owner_id")) {
            SingleDropDownFieldViewModel ownerField = (SingleDropDownFieldViewModel) fields.get("owner_id");
            List options = ownerField.getOptions();
            String selectedOwnerId = ownerField.getValue();
            Agent agent = this.commonInteractor.getDeactivatedAgentFromDB(selectedOwnerId);
            if (agent != null) {
                String name = agent.getName();
                options.add(new Option(String.format("%1$s (%2$s)", name, this.context.getString(2131886500)), agent.getId()));
            }

            ownerField.setOptions(options);
        }

        return fields;
    }

    @Override
    public void showAccountList(Map fields, List attachments) {
        if (this.view != null) {
            ((FormView) this.view).hideNoNetwork();
            // A null field map does nothing beyond hiding the message.
            if (fields != null) {
                Iterator it = fields.entrySet().iterator();

                // The first invalid field is flagged and the submit stops there.
                while (it.hasNext()) {
                    Map.Entry item = (Map.Entry) it.next();
                    if (item.getKey() != null && item.getValue() != null && !((FormFieldViewModel) item.getValue()).isValid()) {
                        ((FormView) this.view).showTag((String) item.getKey(), this.context.getString(2131886929));
                        return;
                    }
                }

                // checkPlanningRequired shows its own planning action, so a true result just ends
                // the submit.
                boolean planningRequired = this.checkPlanningRequired();
                if (!planningRequired) {
                    // When StringUtils.isNotEmpty accepts this string, it is shown as a message and the save is
                    // skipped.
                    String titleError = this.dataMapper.getViolatedValidationRule();
                    if (StringUtils.isNotEmpty(titleError)) {
                        ((FormView) this.view).showMessage(titleError);
                    } else {
                        // Field models and a field-state JSON are built before the save so the
                        // mapper can produce the edit request.
                        List formFields = this.buildFormFieldModels(fields, false);
                        ((FormView) this.view).dismissSheet();

                        // The JSON is built from the field definitions as loaded and the edited
                        // view models, so the validator sees both the old and new state.
                        List oldFormFields = new ArrayList(formFieldsByName.values());
                        String fieldStatesJson = validator.buildFieldStatesJson(oldFormFields, fields);

                        // The mapper produces a PGEditChangeParam, editChange sends it, success
                        // goes to onSaveSuccess and any failure along the chain to
                        // handleSaveError.
                        io.reactivex.disposables.Disposable o =
                                SuspendMapperKt.mapBlocking(
                                                saveChangeUseCase,
                                                new ChangeRequestMapper2.Input(formFields, fieldStatesJson)
                                        )
                                        .flatMap(p1 -> this.editChange((PGEditChangeParam) p1)).compose(Schedulers.completableSchedulers())
                                        .subscribe(p1 -> this.onSaveSuccess((Unit) p1), p1 -> this.handleSaveError((Throwable) p1));
                        this.disposables.add(o);
                    }
                }
            }
        }

    }

    /**
     * Returns true at the first required and editable planning item whose plan type id has no
     * visible text, and then shows a single planning action. It returns false without checking
     * when the view is gone.
     */
    private boolean checkPlanningRequired() {
        boolean planningRequired = false;
        if (this.view != null) {
            Iterator i = this.formData.getPlanningDetails().iterator();

            while (i.hasNext()) {
                ChangePlanItemViewModel model = (ChangePlanItemViewModel) i.next();
                if (model.isRequiredAndEditable() && !FormPresentationUtil.hasVisibleText(model.getPlanTypeId())) {
                    planningRequired = true;
                    break;
                }
            }

            if (planningRequired) {
                List buttons = new ArrayList();
                String name = this.context.getString(2131886368);
                buttons.add(new AdditionalAction(name, Section.PLANNING.name(), this.context.getString(2131886355)));
                ((FormView) this.view).showSubmitted();
                ((FormView) this.view).showAttachments(buttons);
            }
        }

        return planningRequired;
    }

    @Override
    public void showLoading() {
    }

    /**
     * Compares the picked type with the value stored in the change_type field definition and
     * fetches lifecycle properties for the picked type; applyChangeProperties redraws once they
     * arrive.
     */
    private void onChangeTypeChanged(String changeTypeValue) {
        if (this.view != null && this.formFieldsByName != null && this.formFieldsByName.containsKey("change_type")) {
            ChangeFormField changeTypeField = (ChangeFormField) this.formFieldsByName.get("change_type");
            String changeType = ((FormFieldType.DropDown) changeTypeField.getFieldType()).getValue();

            io.reactivex.disposables.Disposable o =
                    this.changeInteractor.getCLPropertiesForChangeType(changeTypeValue, this.getSsoLoginUrl())
                            .compose(Schedulers.completableSchedulers())
                            .subscribe(p1 -> this.applyChangeProperties(changeType, changeTypeValue, (CLChangeProperties) p1), p1 -> this.showViewError((Throwable) p1));

            this.disposables.add(o);

            // When the type goes back to its saved value, the actions are rebuilt from the
            // changeType and status stored by the last status pick.
            if (!changeTypeValue.equals(changeType)) {
                ((FormView) this.view).showProgress();
            } else {
                ((FormView) this.view).showAttachments(this.buildAdditionalActions(this.changeType, this.status));
            }
        }

    }

    /**
     * Runs in a fixed order: release the previous criteria fields, record the saved status and the
     * picked value, build actions, apply the new criteria fields, then recompute and show the
     * enable map.
     */
    private void onStatusChanged(String statusValue) {
        if (this.view != null) {
            this.ticketType = statusValue;
            if (this.formFieldsByName != null) {
                if (this.formFieldsByName.containsKey("status")) {
                    ChangeFormField statusField = (ChangeFormField) this.formFieldsByName.get("status");
                    if (this.statusFields != null) {
                        this.releaseLockedFieldsState(this.statusFields);
                    }

                    // status is the saved status from the field definition and changeType the
                    // picked one, so they differ exactly on a transition.
                    this.status = ((FormFieldType.DropDown) statusField.getFieldType()).getValue();
                    this.changeType = statusValue;
                    List attachments = this.buildAdditionalActions(statusValue, this.status);
                    // getCriteriaNames never returns null, so statusFields is non-null from here
                    // on.
                    this.statusFields = this.getCriteriaNames(this.status, this.changeType);
                    if (this.statusFields != null) {
                        this.applyLockedFieldsState(this.statusFields);
                    }

                    // On a status transition, fields required by the entry criteria are enabled as well.
                    Iterator it = this.formFieldsByName.entrySet().iterator();

                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (entry.getKey() != null && entry.getValue() != null) {
                            // Example: moving from saved "1" to "3" with criteria names
                            // {backout_plan} enables backout_plan even when isFieldRequired is
                            // false for it.
                            boolean valid = this.isFieldRequired((ChangeFormField) entry.getValue(), statusValue);
                            if (!this.status.equals(this.changeType) && !valid) {
                                valid = this.statusFields.contains(entry.getKey());
                            }
                            this.fieldEnabled.put((String) entry.getKey(), valid);
                        }
                    }

                    ((FormView) this.view).showFields(this.fieldEnabled);
                    ((FormView) this.view).showSubmitted();
                    ((FormView) this.view).showAttachments(attachments);
                }
            }
        }

    }

    /**
     * Names found in the view are made required, editable and visible, and redrawn. Otherwise a
     * planning item matched by its business-rule key gets the same flags with no redraw. Names
     * matching neither are skipped.
     */
    private void applyLockedFieldsState(Set locked) {
        Map planTypes = this.indexFieldsByKey();
        Iterator it = locked.iterator();

        while (it.hasNext()) {
            String actionId = (String) it.next();
            FormFieldViewModel field = ((FormView) this.view).findAssignee(actionId);
            if (field != null) {
                field.setRequired(true);
                field.setEditable(true);
                field.setHidden(false);
                ((FormView) this.view).showAssignee(actionId, field);
            } else if (planTypes.get(actionId) != null) {
                ChangePlanItemViewModel planItem = (ChangePlanItemViewModel) planTypes.get(actionId);
                planItem.setRequired(true);
                planItem.setEditable(true);
                planItem.setHidden(false);
            }
        }

    }

    /**
     * Mirror of applyLockedFieldsState that clears the required flag while still leaving the field
     * editable and visible.
     */
    private void releaseLockedFieldsState(Set locked) {
        Map planTypes = this.indexFieldsByKey();
        Iterator it = locked.iterator();

        while (it.hasNext()) {
            String actionId = (String) it.next();
            FormFieldViewModel field = ((FormView) this.view).findAssignee(actionId);
            if (field != null) {
                field.setRequired(false);
                field.setEditable(true);
                field.setHidden(false);
                ((FormView) this.view).showAssignee(actionId, field);
            } else if (planTypes.get(actionId) != null) {
                ChangePlanItemViewModel planItem = (ChangePlanItemViewModel) planTypes.get(actionId);
                planItem.setRequired(false);
                planItem.setEditable(true);
                planItem.setHidden(false);
            }
        }

    }

    /**
     * super runs first. A status pick triggers onStatusChanged, and a change_type pick triggers
     * onChangeTypeChanged only when StringUtils.isNotEmpty accepts the value. The rule engine then resolves actions
     * for this field, treating locked and status-criteria fields as impacted.
     */
    @Override
    public void navigateToHome(FormFieldViewModel item) {
        super.navigateToHome(item);
        String fieldName = item.getName();
        if (!fieldName.equals("change_type")) {
            if (fieldName.equals("status")) {
                this.onStatusChanged(item.getValue());
            }
        } else if (StringUtils.isNotEmpty(item.getValue())) {
            this.onChangeTypeChanged(item.getValue());
        }

        if (this.view != null) {
            ((FormView) this.view).clearSelection();
        }

        // Both locked and status-criteria names are merged so the rule engine does not override
        // them; either set may still be null and is skipped.
        Set impacted = new HashSet();
        if (this.lockedFields != null) {
            impacted.addAll(this.lockedFields);
        }

        if (this.statusFields != null) {
            impacted.addAll(this.statusFields);
        }

        // The engine resolves actions for the edited field, and each returned name the view can
        // find is redrawn.
        List actions = this.dataMapper.resolveActions(item.getName(), impacted).getUpdatedformFieldVMs();

        if (actions != null && !actions.isEmpty()) {
            List<String> actionList = actions;

            for (String actionId : actionList) {

                FormFieldViewModel field = ((FormView) view).findAssignee(actionId);
                if (field != null) {
                    ((FormView) view).showAssignee(actionId, field);
                }
            }
        }

        // Editing the planned end date also triggers defaultPlannedStartDate from the base
        // presenter.
        if (StringUtils.equals(item.getName(), "planned_end_date")) {
            defaultPlannedStartDate();
        }
    }

    /**
     * Looks up the criteria for moving from status to the given key, in that order. Task criteria
     * add a tasks action, approval criteria add one unless already approved, and planning criteria
     * mark the matching item required and add one planning action for the first such item without
     * a plan type id. Example: criteria [approval_status, rollout_plan] with approval pending and
     * rollout empty give [Approvals, Planning].
     */
    private List buildAdditionalActions(String changeType, String status) {
        List actions = new ArrayList();
        Map planTypes = this.indexFieldsByKey();
        if (this.criteriaByStatus != null) {
            Map criteriaByChangeType = (Map) this.criteriaByStatus.get(status);
            if (criteriaByChangeType != null) {
                List criteria = (List) criteriaByChangeType.get(changeType);
                if (criteria != null) {
                    Iterator it = criteria.iterator();
                    boolean planningShown = false;

                    while (it.hasNext()) {
                        ChangeEntryCriterium entry = (ChangeEntryCriterium) it.next();
                        if (entry.getName() != null) {
                            AdditionalAction action = null;
                            if (entry.getName().equals("itil_tasks::status")) {
                                action = new AdditionalAction("Task", Section.TASKS.name(), this.context.getString(2131886357));
                            } else if (entry.getName().equals("approval_status")) {
                                if (this.approvalStatus != ApprovalUiStatus.APPROVED) {
                                    action = new AdditionalAction("Approvals", Section.APPROVALS.name(), this.context.getString(2131886356));
                                }
                            } else if (planTypes.get(entry.getName()) != null) {
                                ChangePlanItemViewModel planItem = (ChangePlanItemViewModel) planTypes.get(entry.getName());
                                // The required flag is set on every matched planning item even
                                // when no planning action is added for it.
                                planItem.setRequired(true);
                                if (!planningShown && (planItem.getPlanTypeId() == null || planItem.getPlanTypeId().isEmpty())) {
                                    action = new AdditionalAction("Planning", Section.PLANNING.name(), this.context.getString(2131886355));
                                    planningShown = true;
                                }
                            }

                            if (action != null) {
                                actions.add(action);
                            }
                        }
                    }
                }
            }
        }

        return actions;
    }

    /**
     * Returns the criterion names for the status-to-target lookup, or an empty set when either
     * level is missing.
     */
    private Set getCriteriaNames(String status, String changeType) {
        Set criteria = new HashSet();
        if (this.criteriaByStatus != null) {
            Map criteriaByChangeType = (Map) this.criteriaByStatus.get(status);
            if (criteriaByChangeType != null) {
                List statusCriteria = (List) criteriaByChangeType.get(changeType);
                if (statusCriteria != null) {
                    Iterator it = statusCriteria.iterator();

                    while (it.hasNext()) {
                        ChangeEntryCriterium criterium = (ChangeEntryCriterium) it.next();
                        criteria.add(criterium.getName());
                    }
                }
            }
        }

        return criteria;
    }

    /**
     * A fresh map on each call keyed by getPlanTypeStrBR; if two items share a key, the later one
     * wins.
     */
    private Map indexFieldsByKey() {
        Map planTypes = new HashMap();
        Iterator it = this.formData.getPlanningDetails().iterator();

        while (it.hasNext()) {
            ChangePlanItemViewModel item = (ChangePlanItemViewModel) it.next();
            planTypes.put(item.getPlanTypeStrBR(), item);
        }

        return planTypes;
    }

    @Override
    public void showAlert(UserItem details) {
    }


    /**
     * Routes an action by comparing its id with Section enum names, as set by the action builders
     * above; an id matching no section does nothing.
     */
    @Override
    public void showAdditionalAction(AdditionalAction action) {
        if (this.view != null) {
            if (Section.PLANNING.name().equals(action.getId())) {
                ((FormView) this.view).showRequester(this.changeId, this.formData);
            } else if (Section.APPROVALS.name().equals(action.getId())) {
                ((FormView) this.view).showToggle(this.changeId, true);
            } else if (Section.TASKS.name().equals(action.getId())) {
                String ssoUrl = this.getSsoLoginUrl();
                ((FormView) this.view).showTicketDetails(this.changeId, ssoUrl, this.userInteractor.canEditChanges(ssoUrl), false);
            }
        }

    }

}
