/*
 * Presents one change's detail screen: it loads the change through a legacy pipeline or a V2
 * pipeline, chosen by a feature flag, and both end in a ChangeDetailViewModel passed to
 * applyDetail. Users who can only view get the details straight away. Everyone else goes through a
 * chain of steps: CL properties and statuses, then edit-form fields and optional business rules,
 * then actions and rule-engine results, and finally the details and any pending action. These
 * steps share state through fields such as change, detailState, changeProperties, businessRules,
 * changeFields, userProperties and fieldValues, which earlier steps set and later steps read.
 * Maintenance windows run alongside: the current window is checked against the matching ones, the
 * list can be force-reloaded, and mapping a chosen window updates local state and asks the view to
 * reload. Every subscription is added to disposables.
 */
package app.change.create;

import io.reactivex.SingleSource;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.analytics2.AnalyticsTracker;
import kotlin.Unit;
import kotlin.Pair;
import change.ChangeActionViewModel;
import change.ChangeCLStatusViewModel;
import change.ChangeDetailViewModel;
import interactor.ChangeInteractor3;
import presentation.contract.ChangeDetailViewContract;
import app.action.model.FieldActionProvider;
import app.action.model.FormBusinessRuleEngine;
import app.form.ChangeWindowViewModel;
import app.form.FormFieldViewModel;
import app.login.contract.SsoLoginView;
import app.change.di.ChangeActionUseCase;
import app.change.di.ChangeDetailMapper;
import app.change.di.ChangeFieldMapper;
import app.change.di.ChangeMapper;
import app.change.di.ChangeStatusMapper;
import app.change.di.ChangeWindowConverter;
import app.mapping.SuspendMapperKt;
import app.presenter.BaseAccountPresenter;
import app.presenter.BaseAccountPresenter.ErrorDisplay;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.remoteconfig.RemoteConfigReader;
import app.text.StringUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.data.change.model.ChangePropertiesResponse;
import com.talnero.helpdesk.data.change.model.ChangeWindowHolder;
import com.talnero.helpdesk.data.common.model.v2.BusinessRulesResponseHolder;
import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor;
import com.talnero.helpdesk.domain.change.model.CLChangeProperties;
import com.talnero.helpdesk.domain.change.model.Change;
import com.talnero.helpdesk.domain.change.model.ChangeActionModel;
import com.talnero.helpdesk.domain.change.model.ChangeFieldProperty;
import com.talnero.helpdesk.domain.change.model.ChangeWindowMeta;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.presentation.approval.util.ApprovalUiStatus;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;
import com.talnero.helpdesk.v2.domain.change.interactor.ChangeFlutterInteractorExtensionKt;

import talnero.features.change.data.model.ChangeDetail;
import talnero.features.change.domain.usecase.ChangeDetailUseCase;
import talnero.features.change.domain.usecase.ChangeFormFieldsUseCase;
import talnero.libraries.approval.lib.domain.IsParallelApprovalEnabledUseCase;
import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase;
import talnero.libraries.feature.flag.FeatureFlag;
import talnero.libraries.feature.flag.FeatureFlagManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChangeDetailPresenter extends BaseAccountPresenter implements SsoLoginView {

    /**
     * Starts empty and is replaced only when business rules are fetched in loadEditForm, so with
     * rules disabled the rule engine receives an empty list.
     */
    private List businessRules = new ArrayList();
    /**
     * Stays null unless business rules were fetched, and is passed to the rule engine as it is.
     */
    protected List changeFields = null;
    /**
     * Must be non-empty for loadChange to do anything, and on the V2 path it must parse as a long,
     * because Long.parseLong runs while the chain is built rather than inside it.
     */
    private String changeId;
    private FSCommonInteractor commonInteractor;

    private FieldActionProvider formModel;
    /**
     * Edit-form properties keyed by field name in server order; set in applyChangeData and passed
     * to ChangeActionModel in showActions.
     */
    private Map userProperties;
    /**
     * Set by cacheChangeResult on the legacy path or by setChange on V2, before the view model is
     * mapped; the maintenance-window methods return early while it is null.
     */
    private Change change;
    /**
     * Set by storeChangeProperties before statuses are mapped; showActions, showCoachMark and
     * onDetailRefreshed dereference it without a null check.
     */
    private CLChangeProperties changeProperties;
    private ChangeInteractor changeInteractor;
    private GetWebViewResourceResponseUseCase webViewResourceUseCase;
    private ChangeDetailMapper changeMapper;
    private ChangeFieldMapper fieldMapper;
    private ChangeStatusMapper clStatusMapper;
    private ChangeActionUseCase actionUseCase;
    private ChangeWindowConverter maintenanceWindowMapper;

    /**
     * The view model last passed to applyDetail; markSelectedActions, onPropertiesLoaded,
     * updateFormModel and applyChangeWindow all read or mutate this same object.
     */
    private ChangeDetailViewModel detailState;
    /**
     * pendingAction is set on every loadChange call, even when nothing is loaded, and is read once
     * the detail arrives. reloadChange sets it to null.
     */
    private String pendingAction;

    private AnalyticsTracker cacheStore;
    private ChangeDetailUseCase changeDetailUseCase;
    /**
     * Carries the parallel-approval flag from mapChangeData to loadChangeInfo on the V2 path,
     * because the setChange step between them passes only the Change.
     */
    private boolean parallelApprovalEnabled;

    /**
     * Output of fieldMapper.setupAndConvert; the rule engine reads it, and updateFormModel looks
     * up its "change_window" entry.
     */
    private Map fieldValues;

    private ChangeMapper changeFormMapper;

    private ChangeInteractor3 planningFieldsSource;

    private IsParallelApprovalEnabledUseCase parallelApprovalUseCase;

    private Context context;

    private ApprovalUiStatus approvalHelper;

    /**
     * A single instance created in the constructor and handed to every FormBusinessRuleEngine and
     * to showFormDetails, so the engine and the view work on the same object.
     */
    private FieldActionProvider.ActionFieldProperty formRequest;
    private ChangeFormFieldsUseCase formFieldsUseCase;

    public ChangeDetailPresenter(
            UserInteractor userInteractor,
            Context context,
            FSCommonInteractor commonInteractor,
            ChangeInteractor changeInteractor,
            GetWebViewResourceResponseUseCase webViewResourceUseCase,
            AnalyticsTracker cacheStore,
            ChangeDetailMapper changeMapper,
            ChangeFieldMapper fieldMapper,
            ChangeStatusMapper clStatusMapper,
            ChangeActionUseCase actionUseCase,
            ChangeWindowConverter maintenanceWindowMapper,
            String changeId,
            ChangeDetailUseCase changeDetailUseCase,
            ChangeMapper changeFormMapper,
            ChangeInteractor3 planningFieldsSource,
            IsParallelApprovalEnabledUseCase parallelApprovalUseCase,
            ChangeFormFieldsUseCase formFieldsUseCase
    ) {
        super(userInteractor);
        this.context = context;

        this.changeId = changeId;

        this.commonInteractor = commonInteractor;

        this.changeInteractor = changeInteractor;
        this.webViewResourceUseCase = webViewResourceUseCase;
        this.changeMapper = changeMapper;
        this.fieldMapper = fieldMapper;
        this.clStatusMapper = clStatusMapper;
        this.actionUseCase = actionUseCase;
        this.maintenanceWindowMapper = maintenanceWindowMapper;
        this.cacheStore = cacheStore;
        this.formRequest = new FieldActionProvider.ActionFieldProperty();
        this.changeDetailUseCase = changeDetailUseCase;
        this.changeFormMapper = changeFormMapper;
        this.planningFieldsSource = planningFieldsSource;
        this.parallelApprovalUseCase = parallelApprovalUseCase;
        this.formFieldsUseCase = formFieldsUseCase;
    }

    // Tells the view when the change's current maintenance window is no longer among the matching ones.
    private void checkWindowChanged(List startTimeDispStrList) {

        // Returns without comparing when the view is detached or no change is loaded yet.
        if (view == null || change == null) {
            return;
        }
        ChangeWindowMeta changeWindow = change.getChangeWindowMeta();
        // Example: the change's window id is "w2" and the list holds "w1" and "w3", so the loop
        // ends with no match and the error is shown; an empty list also shows the error.
        Iterator startTimeDispStr = (Iterator) startTimeDispStrList.iterator();
        boolean foundMaintenanceWindow = false;
        while (startTimeDispStr.hasNext()) {
            ChangeWindowViewModel changeWindowViewModel = (ChangeWindowViewModel) startTimeDispStr.next();
            if (StringUtils.isEqual(changeWindow.getId(), changeWindowViewModel.getId())) {
                foundMaintenanceWindow = true;
                break;
            }
        }
        if (!foundMaintenanceWindow) {
            ((ChangeDetailViewContract) view).showMaintenanceWindowError();
        }
    }


    private void showMaintenanceWindows(List windowList) {
        if (view != null) {
            ((ChangeDetailViewContract) view).showMaintenanceWindows(windowList);
        }
    }

    private void loadEditForm(ChangeDetailViewModel viewModel) {
        // The form fetch is the base source; when rules are enabled it is replaced by a zip that
        // emits the same form response, so the chain below stays the same either way.
        Single fieldsSingle = changeInteractor
                .getChangeEditForm(changeId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());

        // Business rules are fetched alongside the form fields only when enabled.
        if (RemoteConfigReader.canEnableBusinessRules()) {
            Single businessRulesSingle = changeInteractor
                    .getChangeBusinessRules(FieldActionProvider.FormMode.EDIT_FORM, viewModel.getWorkspaceId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io());
            // Zip waits for both requests; if either fails, the whole load goes to showLoadError
            // and no fields are shown.
            fieldsSingle = Single.zip(fieldsSingle, businessRulesSingle,
                    (fields, uiRules) -> storeBusinessRules((ChangePropertiesResponse) fields,
                            (BusinessRulesResponseHolder) uiRules));
        }

        // Flattens the property list into a LinkedHashMap keyed by field name, which keeps server
        // order; if a field name repeats, the later property replaces the earlier one, and an
        // empty list still yields an empty map that is applied.
        Disposable fieldsDisposable = fieldsSingle
                .map(fields -> ((ChangePropertiesResponse) fields).getChangeProperties())
                .toObservable()
                .concatMapIterable(properties -> (List) properties)
                .toMap(property -> ((ChangeFieldProperty) property).getFieldName(),
                        property -> (ChangeFieldProperty) property, LinkedHashMap::new)
                .compose(Schedulers.completableSchedulers())
                .subscribe(map -> applyChangeFields(viewModel, (Map) map), error -> showLoadError((Throwable) error));
        disposables.add(fieldsDisposable);
    }

    /**
     * Side-effect step inside the zip: it stores rules and field definitions for updateFormModel
     * and returns the form response unchanged.
     */
    private ChangePropertiesResponse storeBusinessRules(ChangePropertiesResponse fields, BusinessRulesResponseHolder uiRules) {
        businessRules = uiRules.getBusinessRule();
        changeFields = uiRules.getChangeFields();
        return fields;
    }

    private void applyChangeFields(ChangeDetailViewModel viewModel, Map changeProperties) {
        applyChangeData(changeProperties, viewModel);
    }

    /**
     * Hides progress and reports the failure through the view's error display; does nothing once
     * the view is detached.
     */
    private void showLoadError(Throwable error) {
        if (view != null) {
            ((ChangeDetailViewContract) view).hideProgress();
            handleError(error, BaseAccountPresenter.ErrorDisplay.View);
        }
    }

    /**
     * Reached only through loadCLProperties, so changeProperties is already set; the viewModel
     * here is detailState, which is why the window action that updateFormModel sets is present
     * when showDetailScreen runs after it.
     */
    private void applyChangeData(Map properties, ChangeDetailViewModel viewModel) {
        userProperties = properties;
        ((ChangeDetailViewContract) view).showCustomFields(properties);

        // Requester name and id stay as empty strings when the view model has no requester.
        String name = "";
        String requesterId = "";
        if (viewModel.getRequester() != null) {
            name = viewModel.getRequester().getDisplayName(context);
            requesterId = viewModel.getRequester().getId();
        }

        // fieldValues must be computed before updateFormModel, which hands them to the rule
        // engine.
        fieldValues = fieldMapper.setupAndConvert(requesterId, name, viewModel.getChangeWindowMeta(), properties);
        if (!canViewOnly(viewModel)) {
            showActions(viewModel);
        }
        updateFormModel();
        showDetailScreen(viewModel, pendingAction);

        if (!canViewOnly(viewModel)) {
            // Both note action spellings open the note editor for the change's display id.
            // "statusChange" goes to onStatusChangeAction instead. View-only users get neither.
            if ("addANote".equals(pendingAction)
                    || "addNote".equals(pendingAction)) {
                ((ChangeDetailViewContract) view).onAddNoteAction(viewModel.getDisplayId());
            } else if ("statusChange".equals(pendingAction)) {
                ((ChangeDetailViewContract) view).onStatusChangeAction(pendingAction);
            }
        }
    }

    /**
     * Chain: store the CL properties, convert their CL status list into status view models, flag
     * the current status, then continue in onPropertiesLoaded; any failure goes to onLoadError.
     */
    private void loadCLProperties(ChangeDetailViewModel viewModel) {
        Disposable propertiesDisposable =
                changeInteractor
                        .getCLPropertiesForChangeType(viewModel.getChangeType(), viewModel.getWorkspaceId())
                        .map(properties -> storeChangeProperties((CLChangeProperties) properties))
                        .flatMap(properties -> mapClStatus((CLChangeProperties) properties))
                        .map(statusViewModelList -> markSelectedActions((List) statusViewModelList))
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(statusViewModelList -> onPropertiesLoaded((List) statusViewModelList),
                                error -> onLoadError((Throwable) error));
        disposables.add(propertiesDisposable);

        // The window check runs alongside the properties chain, is not forced, and only starts
        // when the view model has a window with an id.
        ChangeWindowMeta changeWindow = viewModel.getChangeWindowMeta();
        if (changeWindow != null && changeWindow.getId() != null) {
            loadMaintenanceWindows(windowList -> checkWindowChanged((List) windowList),
                    error -> onWindowLoadError((Throwable) error), false);
        }

    }

    /**
     * Unlike the other error handlers, this one does not check whether the view is attached before
     * using it.
     */
    private void onLoadError(Throwable error) {
        ((ChangeDetailViewContract) view).hideProgress();
        handleError(error, ErrorDisplay.View);
    }

    /**
     * The edit form is loaded only after the CL properties arrive, because showActions reads
     * changeProperties during applyChangeData. The coach mark is posted to the main looper, so it
     * runs on a later turn, after showStatuses has returned.
     */
    private void onPropertiesLoaded(List statusViewModelList) {
        if (view != null && detailState != null) {
            ((ChangeDetailViewContract) view).showStatuses(statusViewModelList);
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(ChangeDetailPresenter.this::showCoachMark);
            // The locked-fields map is copied onto detailState before loadEditForm, so the
            // edit-form steps receive the updated view model.
            if (detailState != null && changeProperties.getLockedConfigFieldsForChangeStatusMap() != null) {
                detailState.setLockedFieldsForChangeStatusMap(changeProperties.getLockedConfigFieldsForChangeStatusMap());
            }
            loadEditForm(detailState);
        }
    }

    /**
     * Pass-through map step that records the properties for showActions and showCoachMark.
     */
    private CLChangeProperties storeChangeProperties(CLChangeProperties properties) {
        changeProperties = properties;
        return properties;
    }

    /**
     * Returns the mapper's SingleSource so the chain can flatMap into the converted status list.
     */
    private SingleSource mapClStatus(CLChangeProperties properties) {
        return clStatusMapper.convert(properties.getClStatus());
    }

    /**
     * Mutates and returns the same list, flagging every entry whose status equals detailState's;
     * for example, with statuses OPEN and PLANNING and a current status of PLANNING, only PLANNING
     * is flagged.
     */
    private List markSelectedActions(List statusViewModelList) {
        Iterator iterator = statusViewModelList.iterator();
        while (iterator.hasNext()) {
            ChangeCLStatusViewModel viewModel = (ChangeCLStatusViewModel) iterator.next();
            if (viewModel.getStatus().equals(detailState.getStatus())) {
                viewModel.setStatusCurrentState(Boolean.valueOf(true));
            }
        }
        return statusViewModelList;
    }

    /**
     * Shown only while the interactor reports the coach mark unseen and the change lifecycle is
     * enabled; recording it afterwards makes later calls skip it.
     */
    private void showCoachMark() {
        if (!changeInteractor.isChangeStatusDetailCoachMarkScreenShown() && changeProperties.getChangeLifeCycleEnable()) {
            ((ChangeDetailViewContract) view).showCoachMark();
            changeInteractor.setChangeStatusDetailCoachMarkScreenShown();
        }
    }

    /**
     * Builds a fresh engine on each call, in edit-form mode for the agent audience, from the
     * stored rules, field definitions, values, current user data and planning details.
     */
    private void updateFormModel() {
        formModel = new FormBusinessRuleEngine(
                FieldActionProvider.FormMode.EDIT_FORM,
                FieldActionProvider.FormAudience.AGENT,
                businessRules,
                changeFields,
                fieldValues,
                userInteractor.getCurrentUserProperties(),
                userInteractor.getCurrentUserFields(),
                detailState.getPlanning().getPlanningDetails(),
                null,
                formRequest
        );
        // computeActions receives the status-locked fields and returns the updated field list; the
        // window action is derived only when "change_window" is in that list.
        List fields = formModel.computeActions(detailState.getStatusLockedFields()).getUpdatedformFieldVMs();

        if (fields != null && fields.contains("change_window")) {
            FormFieldViewModel changeWindow = (FormFieldViewModel) fieldValues.get("change_window");
            if (changeWindow != null) {
                // Derived from the field view model: mandatory copies isRequiredAndEditable,
                // hidden copies isHidden, and disabled is the negation of isEditable, so a
                // non-editable window field ends up disabled.
                FieldActionProvider.ActionFieldProperty windowAction = new FieldActionProvider.ActionFieldProperty();
                windowAction.setMandatory(changeWindow.isRequiredAndEditable());
                windowAction.setHidden(changeWindow.isHidden());
                windowAction.setDisabled(!changeWindow.isEditable());

                detailState.setBrMaintenanceWindowAction(windowAction);
            }
        }
    }

    private void onWindowLoadError(Throwable error) {

    }

    /**
     * Failure of the mapping request: closes the saving dialog and reports the error as a message
     * instead of through the view.
     */
    private void onMaintenanceLoadError(Throwable error) {
        if (view != null) {
            ((ChangeDetailViewContract) view).dismissProgressDialog();
            handleError(error, ErrorDisplay.Message);
        }
    }

    /**
     * When a forced reload fails, the view receives a null window list.
     */
    private void onMaintenanceError(Throwable error) {
        if (view != null) {
            ((ChangeDetailViewContract) view).showMaintenanceWindows(null);
        }
    }

    /**
     * Success of the mapping request: builds new window meta from the chosen id and display string
     * and stores it on both change and detailState, then closes the dialog, shows a toast and asks
     * the view to reload.
     */
    private void applyChangeWindow(final ChangeWindowViewModel keyValViewModel) {

        if (view != null) {
            ChangeWindowMeta newWindow = new ChangeWindowMeta(keyValViewModel.getId(), keyValViewModel.getStartTimeDispStr());
            if (change != null) {
                change.setChangeWindowMeta(newWindow);
            }

            detailState.setChangeWindowMeta(newWindow);

            ((ChangeDetailViewContract) view).dismissProgressDialog();
            ((ChangeDetailViewContract) view).showDiscardingToast();
            ((ChangeDetailViewContract) view).reloadChange();
        }
    }

    /**
     * editMode is true when the view model has agent detail; blockingGet waits on the calling
     * thread for the action use case before the actions are shown.
     */
    private void showActions(ChangeDetailViewModel viewModel) {

        if (view != null) {
            Set lockedFields = viewModel.getStatusLockedFields();
            boolean editMode = viewModel.getAgentDetail() != null;
            ChangeActionModel actionModel = new ChangeActionModel(
                    change,
                    changeProperties.getChangeLifeCycleEnable(),
                    userProperties,
                    lockedFields,
                    editMode
            );
            ChangeActionUseCase.Input inputWrapper = new ChangeActionUseCase.Input(actionModel, viewModel.getWorkspaceId());
            ChangeActionViewModel actionViewModel = (ChangeActionViewModel) actionUseCase.convert(inputWrapper).blockingGet();
            ((ChangeDetailViewContract) view).showActions(actionViewModel.getActions());
        }
    }

    /**
     * The three permission flags are looked up for the change's workspace; progress is hidden only
     * after the details are handed over.
     */
    private void showDetailScreen(ChangeDetailViewModel viewModel, String action) {
        ((ChangeDetailViewContract) view).showFormDetails(
                viewModel,
                userInteractor.canEditChanges(viewModel.getWorkspaceId()),
                userInteractor.canManageChangetTasks(viewModel.getWorkspaceId()),
                userInteractor.canCreateChangeApprovalGroup(viewModel.getWorkspaceId()),
                action,
                formRequest
        );
        ((ChangeDetailViewContract) view).hideProgress();
    }

    /**
     * Example: view true and edit false gives true; edit true gives false whatever view is;
     * neither permission also gives false, so such a user takes the full loading path in
     * applyDetail.
     */
    private boolean canViewOnly(ChangeDetailViewModel viewModel) {
        return userInteractor.canViewChanges(viewModel.getWorkspaceId())
                && !userInteractor.canEditChanges(viewModel.getWorkspaceId());
    }

    public void attachPresenter(ChangeDetailViewContract view) {
        // Registers the view with the base presenter; most methods here return early or do nothing
        // while it is null.
        super.attachView(view);
    }

    /**
     * This does nothing until a change with a non-empty id has been loaded. reloadMaintenanceWindows forces a
     * reload, while the background window check in loadCLProperties does not.
     */
    private void loadMaintenanceWindows(Consumer onNext, Consumer onError, boolean shouldForceLoad) {
        if (view == null || change == null || TextUtils.isEmpty(change.getId())) {
            return;
        }
        // flatMapSingle emits each converted window as its conversion completes, so the collected
        // list follows completion order whenever conversions are asynchronous.
        Disposable maintenanceWindowsDisposable =
                changeInteractor.getMatchingChangeMaintenanceWindows(change.getId(), null, shouldForceLoad)
                        .toObservable()
                        .flatMapIterable(windows -> (List) windows)
                        .flatMapSingle(holder -> maintenanceWindowMapper.convert((ChangeWindowHolder) holder))
                        .toList()
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(onNext, onError);
        disposables.add(maintenanceWindowsDisposable);
    }

    private void loadChange(String pendingAction) {
        this.pendingAction = pendingAction;
        if (view != null && !TextUtils.isEmpty(changeId)) {
            ((ChangeDetailViewContract) view).showProgress();

            // The feature flag picks the V2 pipeline or the legacy one; both deliver a
            // ChangeDetailViewModel to applyDetail.
            if (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.CHANGE_API_V2_Q4_2024)) {
                loadChangeV2(changeId);
            } else {
                loadChangeLegacy(changeId);
            }
        }
    }

    private void loadChangeLegacy(String id) {
        // Legacy path: pairs the change with the parallel-approval flag, caches the change before
        // mapping, and sends the result to refreshDetail.
        Disposable changeDisposable =
                Single.zip(changeInteractor.getChangeDetail(id), parallelApprovalStatus(),
                                (changeResult, parallelApproval) -> new ChangeDetailMapper.Input((Change) changeResult,
                                        (Boolean) parallelApproval))
                        .map(input -> cacheChangeResult((ChangeDetailMapper.Input) input))
                        .flatMap(input -> changeMapper.convert((ChangeDetailMapper.Input) input))
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(viewModel -> refreshDetail((ChangeDetailViewModel) viewModel),
                                error -> onDetailLoadError((Throwable) error));
        disposables.add(changeDisposable);
    }

    private void loadChangeV2(String id) {
        // V2 path: zips the detail plus form fields for its workspace, the parallel-approval flag
        // and the planning fields; all three must succeed, or onDetailLoadError runs.
        Disposable changeDisposable =
                Single.zip(
                                UseCaseExtensionKt.invokeRX(changeDetailUseCase, Long.parseLong(id))
                                        .flatMap(changeDetail -> loadChangeFormFields((ChangeDetail) changeDetail)),
                                parallelApprovalStatus(),
                                ChangeFlutterInteractorExtensionKt.getChangePlanningFields(planningFieldsSource, Long.parseLong(id)),
                                (pairDetailAndList, isParallelApprovalEnabled, changePlanningFields) -> buildChangeFormData(
                                        (Pair) pairDetailAndList, (Boolean) isParallelApprovalEnabled, (List) changePlanningFields)
                        )
                        .flatMap(changeInput -> mapChangeData((ChangeMapper.Input) changeInput))
                        .map(changeResult -> setChange((Change) changeResult))
                        .flatMap(changeResult -> loadChangeInfo((Change) changeResult))
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(viewModel -> onDetailReady((ChangeDetailViewModel) viewModel),
                                error -> onDetailLoadError((Throwable) error));
        disposables.add(changeDisposable);
    }

    private ChangeDetailMapper.Input cacheChangeResult(ChangeDetailMapper.Input input) {
        change = input.getChange();
        return input;
    }

    private void refreshDetail(ChangeDetailViewModel viewModel) {
        // Reads pendingAction as it is on arrival, so a later loadChange call can change which
        // action is dispatched.
        applyDetail(viewModel, pendingAction);
    }

    /**
     * Keeps the detail and its form fields together so the zip combiner can unpack both.
     */
    private static Pair pairDetailAndList(ChangeDetail changeDetail, List changeFields) {
        return new Pair(changeDetail, changeFields);
    }

    /**
     * The form-field lookup needs the detail's workspace id, so it chains after the detail arrives
     * rather than running in the zip alongside it.
     */
    private SingleSource loadChangeFormFields(ChangeDetail changeDetail) {
        return UseCaseExtensionKt.invokeRX(
                formFieldsUseCase,
                new ChangeFormFieldsUseCase.Param(changeDetail.getWorkspaceId())
        ).map(changeFields -> pairDetailAndList(changeDetail, (List) changeFields));
    }

    private static ChangeMapper.Input buildChangeFormData(
            Pair pairDetailAndList,
            Boolean isParallelApprovalEnabled,
            List changePlanningFields
    ) {
        // component1 of the pair is the detail and component2 is the form-field list.
        return new ChangeMapper.Input(
                (ChangeDetail) pairDetailAndList.component1(),
                isParallelApprovalEnabled,
                changePlanningFields,
                (List) pairDetailAndList.component2()
        );
    }

    private SingleSource mapChangeData(ChangeMapper.Input changeInput) {
        // Records the flag as a side effect for loadChangeInfo before the blocking mapping into a
        // Change.
        parallelApprovalEnabled = changeInput.isParallelApprovalEnabled();
        return SuspendMapperKt.mapBlocking(changeFormMapper, changeInput);
    }

    private Change setChange(Change change) {
        this.change = change;

        return change;
    }

    private SingleSource loadChangeInfo(Change change) {
        // Uses the same ChangeDetailMapper as the legacy path, so both paths produce the same kind
        // of view model.
        return changeMapper.convert(new ChangeDetailMapper.Input(change, parallelApprovalEnabled));
    }

    private void onDetailReady(ChangeDetailViewModel viewModel) {
        applyDetail(viewModel, pendingAction);
    }

    private void onDetailLoadError(Throwable error) {
        // Hides progress and reports the failure through the view; does nothing once the view is
        // detached.
        if (view != null) {
            ((ChangeDetailViewContract) view).hideProgress();
            handleError(error, ErrorDisplay.View);
        }
    }

    private void applyDetail(ChangeDetailViewModel viewModel, String pendingAction) {
        // View-only users stop here with the details alone; others continue to CL properties, the
        // edit form and actions, and the screen is shown at the end of that chain.
        if (view != null) {
            detailState = viewModel;
            approvalHelper = detailState.getApprovalStatus();
            if (canViewOnly(viewModel)) {
                showDetailScreen(viewModel, pendingAction);
            } else {
                loadCLProperties(viewModel);
            }
        }
    }

    public Single parallelApprovalStatus() {
        // Invokes the use case with Unit, since it takes no real parameter, and returns it as a
        // Single for zipping.
        return UseCaseExtensionKt.invokeRX(parallelApprovalUseCase, Unit.INSTANCE);
    }

    @Override
    public void attachView(ErrorView errorView) {
        // The error view must be a ChangeDetailViewContract, or the cast throws.
        attachPresenter(((ChangeDetailViewContract) errorView));
    }

    @Override
    public void onCisSaved(boolean z) {
        // Closes the screen only when the flag is true and a view is attached.
        if (view != null && z) {
            ((ChangeDetailViewContract) view).close();
        }
    }

    @Override
    public void reloadMaintenanceWindows() {
        // Forced reload whose results replace the shown window list; on failure,
        // onMaintenanceError clears it.
        loadMaintenanceWindows(windowList -> showMaintenanceWindows((List) windowList), error -> onMaintenanceError((Throwable) error), true);
    }

    @Override
    public void onTasksUpdated(boolean z) {
        // Closes the screen only when the flag is true and a view is attached.
        if (view != null && z) {
            ((ChangeDetailViewContract) view).close();
        }
    }

    @Override
    public void onCisChanged(boolean z) {
        // Closes the screen only when the flag is true and a view is attached.
        if (view != null && z) {
            ((ChangeDetailViewContract) view).close();
        }
    }

    @Override
    public void onChangeEdited(boolean z) {
        // Shows a resource string, then asks the view to reload, which leads back into
        // reloadChange.
        if (view != null && z) {
            ((ChangeDetailViewContract) view).showMessage(context.getString(R.string.popup_change_maintenance_window_login_failed_msg));
            ((ChangeDetailViewContract) view).reloadChange();
        }
    }

    @Override
    public void onDetailRefreshed() {
        if (view != null && changeProperties.getChangeLifeCycleEnable()) {
        }
    }

    @Override
    public WebResourceResponse interceptRequest(WebResourceRequest webResourceRequest) {
        try {
            // blockingGet waits on the calling thread; any exception is printed and null is
            // returned instead of a response.
            return (WebResourceResponse) UseCaseExtensionKt.invokeRX(
                    webViewResourceUseCase, new GetWebViewResourceResponseUseCase.Param(webResourceRequest)
            ).blockingGet();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onTicketsUpdated(boolean z) {
        // Closes the screen only when the flag is true and a view is attached.
        if (view != null && z) {
            ((ChangeDetailViewContract) view).close();
        }
    }

    @Override
    public void mapMaintenanceWindow(ChangeWindowViewModel data) {
        // Needs a loaded change with a non-empty id; the request sends a list holding just that id
        // together with the chosen window's id.
        if (view == null || change == null || TextUtils.isEmpty(change.getId())) {
            return;
        }
        ((ChangeDetailViewContract) view).showSavingDialog();
        List changeIds = new ArrayList();
        changeIds.add(change.getId());
        Disposable changeWindowDisposable = changeInteractor.mapMaintenanceWindowToChanges(changeIds, data.getId())
                .compose(Schedulers.observableSchedulers())
                .subscribe(
                        () -> applyChangeWindow(data),
                        error -> onMaintenanceLoadError((Throwable) error)
                );
        disposables.add(changeWindowDisposable);
    }

    @Override
    public void loadChangeWithAction(String pendingAction) {
        // The action string is stored and dispatched in applyChangeData once the edit form has
        // loaded.
        loadChange(pendingAction);
    }

    @Override
    public void reloadChange() {
        // Passing null clears any pending action, so a reload only refreshes the screen.
        loadChange(null);
    }
}
