package com.talnero.helpdesk.domain.change.interactor;

import app.action.model.FieldActionProvider;

import Dk.b_2;
import Dk.w_2;

import change.ChangePlanItemViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.change.model.ChangeAction;
import com.talnero.helpdesk.domain.common.model.Attachment;

import talnero.libraries.common.business.data.model.form.FormFieldDomainModel;

import java.util.List;
import java.util.Set;

/**
 * Contract for change features. Return values marked NonNull must never be null; Nullable
 * parameters must be accepted as null.
 */
public interface ChangeInteractor {
    boolean isAccountHasChangeFeature();

    @NonNull
    w_2 getChangeList(int pageNo);

    @NonNull
    w_2 getAllFilters();

    @NonNull
    w_2 getSavedOrDefaultFilter();

    @NonNull
    b_2 setSelectedFilter(@NonNull String filterId);

    @NonNull
    w_2 getChangeDetail(@NonNull String changeId);

    @NonNull
    w_2 getCLPropertiesForChangeType(@NonNull String changeTypeId, @Nullable String workspaceId);

    @NonNull
    w_2 searchChange(String searchText, int pageNo);

    /**
     * Each coach-mark pair is a check and a setter. The setter takes no argument, so it can only
     * mark a screen as shown and never clear the flag.
     */
    boolean isChangeListCoachMarkScreenShown();

    void setChangeListCoachMarkScreenShown();

    @NonNull
    w_2 checkChangeBlackoutWindowConflict(@Nullable String changeId, @Nullable List<FormFieldDomainModel> formFieldDomainModels);

    @NonNull
    Set<ChangeAction> getDetailsActions(@Nullable String changeTypeId);

    w_2 getChangeFormFields(@Nullable String groupId);

    @NonNull
    b_2 createChange(@NonNull List<FormFieldDomainModel> formFieldDomainModels, @Nullable List<ChangePlanItemViewModel> planItems, @Nullable List<Attachment> attachments);

    @NonNull
    w_2 getChangeStateFlowNTransitionsMap(@Nullable String changeTypeId);

    @NonNull
    w_2 getChangeBusinessRules(@NonNull FieldActionProvider.FormMode formMode, @Nullable String changeTypeId);

    /**
     * Bulk operations take a list of ids so one call covers several changes; close acts on a
     * single id.
     */
    @NonNull b_2 pickUp(@NonNull List<String> changeIds);

    @NonNull
    b_2 delete(@NonNull List<String> changeIds);

    @NonNull b_2 restore(@NonNull List<String> changeIds);

    @NonNull b_2 close(
            @NonNull String changeId
    );

    @NonNull
    w_2 getBulkActions();

    boolean isDetailRhsCoachMarkScreenShown();

    void setDetailRhsCoachMarkScreenShown();

    boolean isChangeStatusDetailCoachMarkScreenShown();

    void setChangeStatusDetailCoachMarkScreenShown();

    @NonNull
    w_2 getChangeEditForm(@NonNull String changeId);

    @NonNull
    b_2 updateChange(@NonNull String changeId, @NonNull List<FormFieldDomainModel> formFieldDomainModels);

    @NonNull
    w_2  updatePlan(
            @NonNull String changeId,
            @NonNull String planId,
            @NonNull String planType,
            @Nullable List<Attachment> attachments
    );

    @NonNull
    b_2 deletePlan(
            @NonNull String changeId,
            @NonNull String planId
    );

    @NonNull
    b_2 mapMaintenanceWindowToChanges(@NonNull List<String> changeIds, @NonNull String mwId);

    @NonNull
    w_2 getChangeCreateForm(@Nullable String groupId, @Nullable String changeTypeId);

    @NonNull
    w_2 getMatchingChangeMaintenanceWindows(@Nullable String groupId, @Nullable List<FormFieldDomainModel> formFieldDomainModels, boolean changeDialogOpenedFromCreate);
}
