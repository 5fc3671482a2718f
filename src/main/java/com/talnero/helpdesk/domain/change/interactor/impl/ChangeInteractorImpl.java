/*
 * Runs the change-module domain operations on top of a remote change API and two local stores,
 * turning untyped RxJava emissions into domain models, action sets and plain success or failure
 * signals. Most methods call changeApi and cast the emitted object to the response type they
 * expect, mapping a failed result to ChangeActionError or, for updates, ChangeUpdateActionError.
 * Filter state is shared through changeStore: getChangeList reads the selected filter and saves
 * the filter list that comes back with each page, and getAllFilters, getBulkActions and
 * setSelectedFilter later read that stored state. Permissions come from userInteractor and a
 * feature flag, and most workspace-scoped calls first resolve the workspace id through
 * getWorkspaceIdToCallBackendAPIs.
 */
package com.talnero.helpdesk.domain.change.interactor.impl;

import io.reactivex.Completable;
import io.reactivex.Single;

import app.remoteconfig.DateParser;

import change.ChangePlanItemViewModel;

import app.action.model.FieldActionProvider.FormMode;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.data.change.ChangeApi;
import com.talnero.helpdesk.data.change.ChangeStore;
import com.talnero.helpdesk.data.change.model.ChangePropertiesResponse;
import com.talnero.helpdesk.data.change.model.ChangeStateFlowResponse;
import com.talnero.helpdesk.data.change.model.ChangeWindowHolder;
import com.talnero.helpdesk.data.change.model.v2.ChangeFormFieldsResponseHolder;
import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.data.common.model.v2.BusinessRulesResponseHolder;
import com.talnero.helpdesk.domain.base.BaseAuthenticatedInteractor;
import com.talnero.helpdesk.domain.change.exceptions.ChangeActionError;
import com.talnero.helpdesk.domain.change.exceptions.ChangeUpdateActionError;
import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor;
import com.talnero.helpdesk.domain.change.model.CLChangeProperties;
import com.talnero.helpdesk.domain.change.model.CLStatus;
import com.talnero.helpdesk.domain.change.model.ChangeAction;
import com.talnero.helpdesk.domain.change.model.ChangeConditionData;
import com.talnero.helpdesk.domain.change.model.ChangeCreateFormDomainModel;
import com.talnero.helpdesk.domain.change.model.ChangeEntryCriterium;
import com.talnero.helpdesk.domain.change.model.ChangeFieldProperty;
import com.talnero.helpdesk.domain.change.model.ChangeListResponse;
import com.talnero.helpdesk.domain.change.model.ChangeMatchingLifeCycleResponse;
import com.talnero.helpdesk.domain.change.model.ChangeStateFlow;
import com.talnero.helpdesk.domain.change.model.ChangeTransition;
import com.talnero.helpdesk.domain.change.model.ChangeUpdateError;
import com.talnero.helpdesk.domain.change.model.ChangeUpdateResult;
import com.talnero.helpdesk.domain.change.model.ItilChangeHolder;
import com.talnero.helpdesk.domain.change.model.PlanUpdateResponse;
import com.talnero.helpdesk.domain.change.model.ResultHolder;
import com.talnero.helpdesk.domain.common.model.Attachment;
import com.talnero.helpdesk.domain.common.model.Filter;
import com.talnero.helpdesk.domain.formtemplate.interactor.FormTemplateInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.domain.user.model.GenericActionResult;

import account.ModuleType2;

import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel;
import talnero.libraries.feature.flag.FeatureFlag;
import talnero.libraries.feature.flag.FeatureFlagManager;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All collaborators come in through the constructor; the authenticated-user interactor goes to the
 * base class, which supplies the getCurrentAccountDetail call used by isAccountHasChangeFeature.
 */
public class ChangeInteractorImpl extends BaseAuthenticatedInteractor implements ChangeInteractor {
    //region variable
    private AppStore appStore;
    /**
     * Supplies every permission check, workspace id resolution and the current user's language for
     * property requests.
     */
    private UserInteractor userInteractor;
    /**
     * Source of every network Single and Completable returned here; responses arrive untyped and
     * are cast at each use.
     */
    private ChangeApi changeApi;
    /**
     * Holds the filter list saved from list responses and the user's selected filter.
     */
    private ChangeStore changeStore;
    /**
     * Used only to record a template as recently used when a create form is built from it.
     */
    private FormTemplateInteractor formTemplateInteractor;
    //endregion

    //region constructor
    public ChangeInteractorImpl(@NonNull AuthenticatedUserInteractor authenticatedUserInteractor, @NonNull AppStore appStore, @NonNull UserInteractor userInteractor, @NonNull ChangeApi changeApi, @NonNull ChangeStore changeStore, @NonNull FormTemplateInteractor formTemplateInteractor) {
        super(authenticatedUserInteractor);

        this.appStore = appStore;
        this.userInteractor = userInteractor;
        this.changeApi = changeApi;
        this.changeStore = changeStore;
        this.formTemplateInteractor = formTemplateInteractor;
    }
    //endregion

    //region private methods
    private boolean canAddMoveOptionForBulkAction() {
        // Move is offered only when ESM is enabled; the feature flag then picks which privilege
        // counts, move when on and edit when off, and either way more than one IT workspace must
        // grant it.
        boolean canAddMoveOption = false;

        if (userInteractor.isESMEnabled()) {
            if (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.CHANGES_MOVE_PERMISSION_ENABLED)) {
                canAddMoveOption = userInteractor.hasMoreThanOneITWorkspaceWithChangeMovePrivilege();
            } else {
                canAddMoveOption = userInteractor.hasMoreThanOneITWorkspaceWithChangeEditPrivilege();
            }
        }
        return canAddMoveOption;
    }

    /**
     * Returned unchanged; getChangeCreateForm uses this path when a template id is given, and the
     * workspace argument is then not used.
     */
    @NonNull
    private Single getChangeCreateFormByApplyingTheGivenTemplateResponse(@NonNull String templateId) {
        return changeApi.getChangeCreateFormByApplyingGivenTemplate(templateId);
    }

    /**
     * Expects a workspace id that the caller has already resolved through userInteractor.
     */
    @NonNull
    private Single getChangeCreateFormResponse(String workspaceId) {
        return changeApi.getChangeCreateForm(workspaceId);
    }

    /**
     * The store write is deferred until subscription, and the response is passed through unchanged
     * so this can sit inside a flatMap chain; a response without filters leaves the stored list as
     * it was.
     */
    private Single saveFiltersFromResponse(ChangeListResponse response) {
        return Single.fromCallable(() -> {
            if (response != null && response.getChangeFilters() != null) {
                changeStore.saveFilterList(response.getChangeFilters());
            }
            return response;
        });
    }

    /**
     * Flattens the state flow's transitions map into its entries and rebuilds it in a
     * LinkedHashMap so entry order is kept, replacing each value with a target-state-to-criteria
     * map from updateFieldsInEntryCriteria. The result is paired with the original response, whose
     * transitions have also been rewritten in place. Any error raised in this chain is replaced by
     * the empty fallback pair in getChangeStateFlowNTransitionsMap.
     */
    private Single manipulateFieldsInTransitionsMap(ChangeStateFlowResponse response) {
        return Single.just(response)
                .map(changeStateFlowResponse -> ((ChangeStateFlowResponse) changeStateFlowResponse).getChangeStateFlow())
                .map(changeStateFlow -> ((ChangeStateFlow) changeStateFlow).getTransitions().entrySet())
                .toObservable()
                .flatMapIterable(stringListEntry -> stringListEntry)
                .toMap(
                        stringListEntry -> ((Map.Entry) stringListEntry).getKey(),
                        stringListEntry -> stringListEntry != null ? updateFieldsInEntryCriteria((List) ((Map.Entry) stringListEntry).getValue()) : null,
                        () -> new LinkedHashMap<>())
                .map(map -> new Pair<>(response, map));
    }

    /**
     * Copies only name, operator and value into a fresh criterion, so a nested field condition
     * becomes a flat criterion that sits beside the top-level ones.
     */
    private ChangeEntryCriterium mapEntryCriteria(ChangeConditionData data) {
        ChangeEntryCriterium changeEntryCriterium = new ChangeEntryCriterium();
        changeEntryCriterium.setName(data.getName());
        changeEntryCriterium.setOperator(data.getOperator());
        changeEntryCriterium.setValue(data.getValue());
        return changeEntryCriterium;
    }

    /**
     * For each transition, appends every nested field condition of its criteria to the same list
     * after the originals. For example, criteria [A] where A has fields {x: c1, y: c2} become [A,
     * c1', c2']. A transition with no criteria gets an empty list. The result is a HashMap keyed
     * by target state, so state order is not kept.
     */
    private Map<String, List<ChangeEntryCriterium>> updateFieldsInEntryCriteria(List<ChangeTransition> changeTransitions) {
        Map<String, List<ChangeEntryCriterium>> changeTransitionMap = new HashMap<>();
        for (ChangeTransition changeTransition : changeTransitions) {
            List<ChangeEntryCriterium> changeEntryCriteria = new ArrayList<>();
            if (changeTransition.getEntryCriteria() != null) {
                changeEntryCriteria = changeTransition.getEntryCriteria();
            }
            // Iterate over a copy, the mapped field criteria are appended to the list itself
            for (ChangeEntryCriterium entryCriterium : new ArrayList<>(changeEntryCriteria)) {
                HashMap<String, ChangeConditionData> fieldsMap = entryCriterium.getFields();
                if (fieldsMap != null) {
                    // Appended criteria follow the iteration order of the fields HashMap, not any
                    // server order.
                    for (ChangeConditionData changeEntryCriterium : fieldsMap.values()) {
                        changeEntryCriteria.add(mapEntryCriteria(changeEntryCriterium));
                    }
                }
            }
            // Writes the expanded list back onto the transition, so the response object carries it
            // too; a null list becomes an empty one here.
            changeTransition.setEntryCriteria(changeEntryCriteria);
            // If two transitions lead to the same target state, the later one replaces the earlier
            // one's entry.
            changeTransitionMap.put(changeTransition.getToState(), changeTransition.getEntryCriteria());
        }
        return changeTransitionMap;
    }

    /**
     * Shared check for close, delete, deletePlan, pickUp and restore: success completes, and
     * anything else fails with a ChangeActionError that wraps the result's message string.
     */
    private Completable verifyActionResult(GenericActionResult genericActionResult) {
        if (genericActionResult.isSuccess()) {
            return Completable.complete();
        } else {
            String errorMessage = genericActionResult.getSuccessMessage();
            return Completable.error(new ChangeActionError(errorMessage));
        }
    }

    //endregion

    //region public interfaces
    @Override
    @NonNull
    public Single checkChangeBlackoutWindowConflict(@Nullable String changeId, @Nullable List<FormFieldDomainModel> domainModels) {
        // At least one of the id or the form fields is needed; with both null the call fails at
        // once without any request, while either one alone is forwarded.
        if (changeId == null && domainModels == null) {
            return Single.error(new ChangeActionError());
        } else {
            return changeApi.checkChangeBlackoutWindowConflict(changeId, domainModels);
        }
    }

    /**
     * Completes only when the API result reports success, through verifyActionResult.
     */
    @Override
    @NonNull
    public Completable close(@NonNull String changeId) {
        return changeApi.close(changeId).flatMapCompletable(genericActionResult -> verifyActionResult((GenericActionResult) genericActionResult));
    }

    @Override
    @NonNull
    public Completable createChange(@NonNull List<FormFieldDomainModel> fieldDomainModels, @Nullable List<ChangePlanItemViewModel> planItemDomainModels, @Nullable List<Attachment> newAttachments) {
        // A null result or a failed one yields a plain ChangeActionError without field detail,
        // unlike updateChange.
        return changeApi.createChange(fieldDomainModels, planItemDomainModels, newAttachments)
                .flatMapCompletable(genericResultHolder -> {
                    ChangeUpdateResult changeUpdateResult = (ChangeUpdateResult) genericResultHolder;
                    if (changeUpdateResult != null && changeUpdateResult.isSuccess()) {
                        return Completable.complete();
                    } else {
                        return Completable.error(new ChangeActionError());
                    }
                });
    }

    @Override
    @NonNull
    public Completable delete(@NonNull List<String> changeIds) {
        // One request covers every id in the list, and one failed result fails the whole
        // Completable.
        return changeApi.delete(changeIds)
                .flatMapCompletable(genericActionResult -> verifyActionResult((GenericActionResult) genericActionResult));
    }


    @Override
    @NonNull
    public Completable deletePlan(@NonNull String changeId, @NonNull String planId) {
        // The non-null annotation is not enforced at runtime, so a null plan id is rejected here
        // before any request is made.
        if (planId != null) {
            return changeApi.deletePlan(changeId, planId)
                    .flatMapCompletable(genericActionResult -> verifyActionResult((GenericActionResult) genericActionResult));
        } else {
            return Completable.error(new ChangeActionError());
        }
    }

    @Override
    @NonNull
    public Single getAllFilters() {
        // Read lazily on each subscription; the content is whatever getChangeList last saved from
        // a list response.
        return Single.fromCallable(() -> changeStore.getFilterList());
    }

    @Override
    @NonNull
    public Single getBulkActions() {
        // Builds the bulk action set for the current filter, read from the store or the default
        // filter.
        return getSavedOrDefaultFilter()
                .map(savedFilter -> {
                    Filter filter = (Filter) savedFilter;
                    // PICK_UP starts in every set and DELETE and RESTORE are added as a pair, then
                    // the filter decides which of them survive; as a HashSet, the result has no
                    // fixed order.
                    Set<ChangeAction> actions = new HashSet<>();
                    actions.add(ChangeAction.PICK_UP);

                    if (userInteractor.canDeleteChangesForAtleastOneWorkspace()) {
                        actions.add(ChangeAction.DELETE);
                        actions.add(ChangeAction.RESTORE);
                    }

                    // Move is never offered while viewing the "deleted" filter, even when the
                    // privilege check passes.
                    if (canAddMoveOptionForBulkAction() && !"deleted".equals(filter.getId())) {
                        actions.add(ChangeAction.MOVE);
                    }

                    if ("deleted".equals(filter.getId())) { //Remove delete and pick-up change actions for the deleted filter.
                        actions.remove(ChangeAction.DELETE);
                        actions.remove(ChangeAction.PICK_UP);
                    } else {
                        // For example, a user who can delete gets {PICK_UP, DELETE, MOVE?} on any
                        // other filter, but {RESTORE} alone on "deleted".
                        actions.remove(ChangeAction.RESTORE);
                    }

                    return actions;
                });
    }

    @Override
    @NonNull
    public Single getCLPropertiesForChangeType(@NonNull String changeTypeName, @Nullable String workSpaceId) {
        // The resolved id, not the argument, decides the shortcut below and is sent to the
        // lifecycle request.
        final String mWorkspaceId = userInteractor.getWorkspaceIdToCallBackendAPIs(workSpaceId, true, ModuleType2.CHANGES);

        // Workspace "1" skips the lifecycle API call and gets empty properties.
        if (mWorkspaceId != null && mWorkspaceId.equals("1")) {
            // Built afresh on each subscription, with an empty lock map set as the API branch also
            // does, so callers get a map in both branches.
            return Single.fromCallable(() -> {
                CLChangeProperties clChangeProperties = new CLChangeProperties(false, new ArrayList<>());
                clChangeProperties.setLockedConfigFieldsForChangeStatusMap(new HashMap<>());
                return clChangeProperties;
            });
        } else {
            return changeApi.getChangeMatchingLifecycle(changeTypeName, mWorkspaceId)
                    .map(response -> {
                        ChangeMatchingLifeCycleResponse changeMatchingLifeCycleResponse = (ChangeMatchingLifeCycleResponse) response;
                        CLChangeProperties clChangeProperties = null;
                        // Without a state list the properties are marked false with no statuses;
                        // lock config is still read below.
                        if (changeMatchingLifeCycleResponse.getStateFlow().getStateList() == null) {
                            clChangeProperties = new CLChangeProperties(false, new ArrayList<>());
                        } else {
                            List<CLStatus> clStatusList = new ArrayList<>();
                            for (List<String> stateFlow : changeMatchingLifeCycleResponse.getStateFlow().getStateList()) {
                                // Each state entry is a list; its first two items become a
                                // CLStatus, shorter entries are skipped and items past the second
                                // are ignored. For example, ["a", "b", "c"] gives CLStatus("a",
                                // "b").
                                if (stateFlow.size() >= 2) {
                                    clStatusList.add(new CLStatus(stateFlow.get(0), stateFlow.get(1)));
                                }
                            }
                            clChangeProperties = new CLChangeProperties(true, clStatusList);
                        }

                        // Maps each change status key from the lock config to the set of field
                        // names locked in it.
                        Map<String, Set<String>> lockedFieldsForMatchingChangeStatusMap = new HashMap<>();

                        try {
                            JSONObject stateProperties = changeMatchingLifeCycleResponse.getStateFlow().getStateProperties();
                            if (stateProperties != null) {
                                // In org.json a missing key or a non-object value throws
                                // JSONException, which the catch below handles by leaving the map
                                // empty.
                                JSONObject fieldLockConfigJSONObject = stateProperties.getJSONObject("field_lock_config");

                                if (fieldLockConfigJSONObject != null) {
                                    Iterator<String> changeStatusKeysIterator = fieldLockConfigJSONObject.keys();
                                    while (changeStatusKeysIterator.hasNext()) {
                                        String key = changeStatusKeysIterator.next();
                                        if (key != null) {
                                            Set<String> lockedFieldsSet = new HashSet<>();
                                            // A non-array value throws here, so the statuses read
                                            // before it stay in the map and the rest are dropped.
                                            JSONArray changeFields = fieldLockConfigJSONObject.getJSONArray(key);
                                            if (changeFields != null) {
                                                for (int i = 0; i < changeFields.length(); i++) {
                                                    String field = changeFields.getString(i);
                                                    // Kept in a set, so a field named twice for one
                                                    // status is stored once.
                                                    lockedFieldsSet.add(field);
                                                }
                                                lockedFieldsForMatchingChangeStatusMap.put(key, lockedFieldsSet);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // JSON errors are logged and swallowed, so the Single still succeeds
                            // with whatever lock entries were read.
                            e.printStackTrace();
                        }

                        // Both results of the state list check reach this line, so the map is
                        // always set on the API path.
                        clChangeProperties.setLockedConfigFieldsForChangeStatusMap(lockedFieldsForMatchingChangeStatusMap);
                        return clChangeProperties;
                    });
        }
    }

    @Override
    @NonNull
    public Single getChangeBusinessRules(@NonNull FormMode formMode, @Nullable String workspaceId) {
        // The same resolved id is used for both requests below.
        final String mWorkspaceId = userInteractor.getWorkspaceIdToCallBackendAPIs(workspaceId, true, ModuleType2.CHANGES);

        // zip runs both requests and waits for both; if either fails, the whole Single fails. The
        // business rules holder is mutated to carry the change fields and is then returned.
        return Single.zip(changeApi.getChangeBusinessRules(formMode, mWorkspaceId), changeApi.getChangePropertiesV2(mWorkspaceId, userInteractor.getCurrentUserProperties().getLanguage()),
                (businessRulesV2Response, changeFieldResponse) -> {
                    BusinessRulesResponseHolder businessRulesResponseHolder = (BusinessRulesResponseHolder) businessRulesV2Response;
                    businessRulesResponseHolder.setChangeFields(((ChangeFormFieldsResponseHolder) changeFieldResponse).getChangeFields());
                    return businessRulesResponseHolder;
                });
    }


    @Override
    @NonNull
    public Single getChangeCreateForm(@Nullable String templateId, @Nullable String workspaceId) {
        Single responseSingle;
        String mWorkspaceId;

        // Without a template, the workspace is resolved and the plain create form is loaded. With
        // a template, it is recorded as recently used right away, when this method is called
        // rather than on subscription, so the record stays even if the request is never run or
        // fails.
        if (templateId == null) {
            mWorkspaceId = userInteractor.getWorkspaceIdToCallBackendAPIs(workspaceId, true, ModuleType2.CHANGES);
            responseSingle = getChangeCreateFormResponse(mWorkspaceId);
        } else {
            formTemplateInteractor.saveFormTemplateToRecentlyUsed(ModuleType.CHANGES, templateId);
            responseSingle = getChangeCreateFormByApplyingTheGivenTemplateResponse(templateId);
        }
        return responseSingle
                .map(response -> {
                    ChangePropertiesResponse changeCreateForm = (ChangePropertiesResponse) response;
                    // The LinkedHashMap keeps the server's field order; a repeated field name
                    // keeps the last property but at the first one's position, and null entries
                    // are skipped.
                    Map<String, ChangeFieldProperty> properties = new LinkedHashMap<>();
                    for (ChangeFieldProperty changeFieldProperty : changeCreateForm.getChangeProperties()) {
                        if (changeFieldProperty != null) {
                            properties.put(changeFieldProperty.getFieldName(), changeFieldProperty);
                        }
                    }
                    return new ChangeCreateFormDomainModel(properties, changeCreateForm.getPlanningProperties(), changeCreateForm.getChangeAttachments());
                });
    }

    @Override
    @NonNull
    public Single getChangeDetail(@NonNull String changeId) {
        // Unwraps the holder so subscribers receive only the change.
        return changeApi.changeDetail(changeId).map(changeHolder -> ((ItilChangeHolder) changeHolder).getChange());
    }

    @Override
    @NonNull
    public Single getChangeEditForm(@NonNull String changeId) {
        // Passed through unchanged, with no success check or mapping.
        return changeApi.getChangeEditForm(changeId);
    }

    @Override
    public Single getChangeFormFields(@Nullable String workspaceId) {
        // The workspace id is sent as given, not resolved, unlike getChangeBusinessRules, which
        // fetches the same properties.
        return changeApi.getChangePropertiesV2(workspaceId, userInteractor.getCurrentUserProperties().getLanguage());
    }

    @Override
    @NonNull
    public Single getChangeList(int page) {
        // Reads the selected or default filter, fetches that page for its id, saves the filter
        // list from the response as a side effect, then flattens the changes in order and unwraps
        // each holder. The page number is passed through untouched.
        return getSavedOrDefaultFilter().flatMap(filter -> changeApi.changeList(((Filter) filter).getId(), page))
                .flatMap(changeListResponse -> saveFiltersFromResponse((ChangeListResponse) changeListResponse))
                .toObservable()
                .concatMapIterable(changeListResponse -> ((ChangeListResponse) changeListResponse).getChanges())
                .map(changeHolder -> ((ItilChangeHolder) changeHolder).getChange())
                .toList();
    }

    @Override
    @NonNull
    public Single getChangeStateFlowNTransitionsMap(@Nullable String changeTypeRef) {
        // A null type reference and any failure both give Pair(null, empty HashMap), so callers
        // must handle a null first element; only success gives a LinkedHashMap.
        if (changeTypeRef != null) {
            return changeApi.getStateFlowList(changeTypeRef)
                    .flatMap(changeStateFlowResponse -> manipulateFieldsInTransitionsMap((ChangeStateFlowResponse) changeStateFlowResponse))
                    .onErrorReturn(error -> new Pair<>(null, new HashMap<>()));
        } else {
            return Single.just(new Pair<>(null, new HashMap<>()));
        }
    }

    @Override
    @NonNull
    public Set<ChangeAction> getDetailsActions(@Nullable String mWorkspaceId) {
        // Computed synchronously. Time, edit and delete actions depend on the given workspace, but
        // MOVE depends on ESM, agent status and more than one IT workspace with edit privilege,
        // with no feature flag check, unlike the bulk case. DELETE and RESTORE are added together
        // and are not pruned by filter here.
        Set<ChangeAction> actionSet = new HashSet<>();

        if (userInteractor.canViewTimeEntries(mWorkspaceId)) {
            actionSet.add(ChangeAction.ADD_TIME);
        }

        if (userInteractor.canEditChanges(mWorkspaceId)) {
            actionSet.add(ChangeAction.EDIT_PROPERTIES);
            actionSet.add(ChangeAction.CLOSE);

        }
        if (userInteractor.isESMEnabled() && userInteractor.isUserAgent() && userInteractor.hasMoreThanOneITWorkspaceWithChangeEditPrivilege()) {
            if (userInteractor.isESMEnabled()) {
                actionSet.add(ChangeAction.MOVE);
            }
        }

        if (userInteractor.canDeleteChanges(mWorkspaceId)) {
            actionSet.add(ChangeAction.DELETE);
            actionSet.add(ChangeAction.RESTORE);
        }

        return actionSet;
    }

    @Override
    @NonNull
    public Single getMatchingChangeMaintenanceWindows(@Nullable String changeId, @Nullable List<FormFieldDomainModel> domainModels, boolean isUpcomingWindowsOnly) {
        // Same guard as the blackout check: both inputs null fail at once without a request.
        if (changeId == null && domainModels == null) {
            return Single.error(new ChangeActionError());
        } else {
            return changeApi.getMatchingChangeMaintenanceWindows(changeId, domainModels)
                    .toObservable()
                    .flatMapIterable(windows -> (List) windows)
                    .filter(mcw -> {
                        if (isUpcomingWindowsOnly) {
                            ChangeWindowHolder changeWindowHolder = (ChangeWindowHolder) mcw;
                            return DateParser.parse(changeWindowHolder.getChangeWindow().getStartTime()).getTime() >= System.currentTimeMillis() && !changeWindowHolder.getChangeWindow().getLocked();
                        } else {
                            return true;
                        }
                    })
                    .toList();
        }
    }

    @Override
    @NonNull
    public Single getSavedOrDefaultFilter() {
        // The fallback filter is not saved, so it is created again on each call until
        // setSelectedFilter stores a choice.
        return Single.fromCallable(() -> {
            Filter savedFilter = changeStore.getSelectedFilter();
            if (savedFilter == null) {
                savedFilter = new Filter("my_open", null, false);
            }
            return savedFilter;
        });
    }

    @Override
    public boolean isAccountHasChangeFeature() {
        // Reads the module feature flag from the account detail supplied by the base class.
        return getCurrentAccountDetail().getItilModulesFeature();
    }

    @Override
    public boolean isChangeListCoachMarkScreenShown() {
        // Coach-mark flags live in appStore; the matching setters below only ever store true, and
        // nothing here clears them.
        return appStore.isChangeListCoachScreenShown();
    }

    @Override
    public boolean isChangeStatusDetailCoachMarkScreenShown() {
        return appStore.isChangeDetailCoachMarkScreenShown();
    }

    @Override
    public boolean isDetailRhsCoachMarkScreenShown() {
        return appStore.isDetailRhsCoachScreenShown();
    }

    @Override
    @NonNull
    public Completable mapMaintenanceWindowToChanges(@NonNull List<String> changeIds, @NonNull String maintenanceWindowId) {
        // Returned straight from the API with no result check, unlike the other mutating calls.
        return changeApi.mapMaintenanceWindowToChanges(changeIds, maintenanceWindowId);
    }

    @Override
    @NonNull
    public Completable pickUp(@NonNull List<String> changeIds) {
        return changeApi.pickup(changeIds)
                .flatMapCompletable(genericActionResult -> verifyActionResult((GenericActionResult) genericActionResult));
    }

    @Override
    @NonNull
    public Completable restore(@NonNull List<String> changeIds) {
        return changeApi.restore(changeIds)
                .flatMapCompletable(genericActionResult -> verifyActionResult((GenericActionResult) genericActionResult));
    }

    @Override
    @NonNull
    public Single searchChange(String query, int page) {
        // Flattens the results in order, drops holders whose change is null and unwraps the rest,
        // so the list can be shorter than the page.
        return changeApi.searchChange(query, page)
                .toObservable()
                .concatMapIterable(searchResultContainer -> ((ResultHolder) searchResultContainer).getResults())
                .filter(searchChangeWrapper -> ((ItilChangeHolder) searchChangeWrapper).getChange() != null)
                .map(searchChangeWrapper -> ((ItilChangeHolder) searchChangeWrapper).getChange())
                .toList();
    }

    @Override
    public void setChangeListCoachMarkScreenShown() {
        appStore.setChangeListCoachScreenShown(true);
    }

    @Override
    public void setChangeStatusDetailCoachMarkScreenShown() {
        appStore.setChangeDetailCoachMarkScreenShown(true);
    }

    @Override
    public void setDetailRhsCoachMarkScreenShown() {
        appStore.setDetailRhsCoachScreenShown(true);
    }

    @Override
    @NonNull
    public Completable setSelectedFilter(@NonNull String filterId) {
        // Searches the stored filter list for the id and saves the first match. If nothing
        // matches, for example before any list response has saved filters, it completes without
        // error and the selection stays unchanged.
        return getAllFilters()
                .flatMapCompletable(o -> Completable.fromAction(() -> {
                    List<Filter> filterList = (List<Filter>) o;
                    for (Filter filter : filterList) {
                        if (filter.getId().equals(filterId)) {
                            changeStore.saveSelectedFilter(filter);
                            break;
                        }
                    }
                }));
    }

    @Override
    @NonNull
    public Completable updateChange(@NonNull String changeId, @NonNull List<FormFieldDomainModel> fieldDomainModels) {
        // Success completes. A result with errors becomes a ChangeUpdateActionError listing them,
        // and anything else, including a null result, becomes a plain ChangeActionError.
        return changeApi.updateChange(changeId, fieldDomainModels)
                .flatMapCompletable(result -> {
                    ChangeUpdateResult changeUpdateResult = (ChangeUpdateResult) result;
                    if (changeUpdateResult != null && changeUpdateResult.isSuccess()) {
                        return Completable.complete();
                    } else if (changeUpdateResult != null && changeUpdateResult.getErrors() != null) {
                        List<ChangeUpdateError> listErrors = new ArrayList<>();

                        // Planning field errors keep their own field names as keys.
                        for (Map.Entry<String, String> error : changeUpdateResult.getErrors().getPlanningFields().entrySet()) {
                            listErrors.add(new ChangeUpdateError(error.getKey(), error.getValue()));
                        }

                        if (changeUpdateResult.getErrors().getTasks() != null) {
                            listErrors.add(new ChangeUpdateError("itil_tasks::status", changeUpdateResult.getErrors().getTasks()));
                        }

                        if (changeUpdateResult.getErrors().getApprovals() != null) {
                            listErrors.add(new ChangeUpdateError("approval_status", changeUpdateResult.getErrors().getApprovals()));
                        }

                        if (changeUpdateResult.getErrors().getFieldErrors() != null) {
                            // Generic messages are routed by substring: one containing "task" goes
                            // under the task status key, one containing "approv" under the
                            // approval key, one containing both yields two entries, and one
                            // containing neither is dropped. For example, "approval pending for
                            // task" gives two entries.
                            for (String error : changeUpdateResult.getErrors().getFieldErrors()) {
                                if (error.contains("task")) {
                                    listErrors.add(new ChangeUpdateError("itil_tasks::status", error));
                                }
                                if (error.contains("approv")) {
                                    listErrors.add(new ChangeUpdateError("approval_status", error));
                                }
                            }
                        }

                        // Raised even when no error matched any rule, in which case the list is
                        // empty.
                        return Completable.error(new ChangeUpdateActionError(listErrors));
                    }

                    return Completable.error(new ChangeActionError());
                });
    }

    @Override
    @NonNull
    public Single updatePlan(@NonNull String changeId, @NonNull String planId, @NonNull String planDescription, @Nullable List<Attachment> planAttachments) {
        // Same runtime null guard as deletePlan; on success the planning details are emitted
        // lazily, and a failed response becomes ChangeActionError.
        if (planId != null) {
            return changeApi.updatePlan(changeId, planId, planDescription, planAttachments)
                    .flatMap(response -> {
                        PlanUpdateResponse planUpdateResponse = (PlanUpdateResponse) response;
                        if (planUpdateResponse.isSuccess()) {
                            return Single.fromCallable(() -> planUpdateResponse.getPlanningDetails());
                        } else {
                            return Single.error(new ChangeActionError());
                        }
                    });
        } else {
            return Single.error(new ChangeActionError());
        }
    }
    //endregion
}
