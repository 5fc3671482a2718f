/*
 * Contract for the change module's operations: listing, searching and filtering changes, loading
 * details, forms and lifecycle properties, creating, updating and acting on changes in bulk, and
 * managing plans and maintenance windows. Queries return RxJava Single values and commands return
 * Completable, so nothing runs until a caller subscribes. A few methods answer at once instead,
 * such as the feature check, the detail actions and the coach mark flags. Each coach mark has a
 * query paired with a setter that marks that screen as shown.
 */
package com.talnero.helpdesk.domain.change.interactor;

import app.action.model.FieldActionProvider;

import io.reactivex.Completable;
import io.reactivex.Single;

import change.ChangePlanItemViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.change.model.ChangeAction;
import com.talnero.helpdesk.domain.common.model.Attachment;

import talnero.libraries.common.business.data.model.form.FormFieldDomainModel;

import java.util.List;
import java.util.Set;

public interface ChangeInteractor {
    boolean isAccountHasChangeFeature();

    @NonNull
    Single getChangeList(int pageNo);

    @NonNull
    Single getAllFilters();

    @NonNull
    Single getSavedOrDefaultFilter();

    @NonNull
    Completable setSelectedFilter(@NonNull String filterId);

    @NonNull
    Single getChangeDetail(@NonNull String changeId);

    @NonNull
    Single getCLPropertiesForChangeType(@NonNull String changeTypeId, @Nullable String workspaceId);

    @NonNull
    Single searchChange(String searchText, int pageNo);

    boolean isChangeListCoachMarkScreenShown();

    void setChangeListCoachMarkScreenShown();

    @NonNull
    Single checkChangeBlackoutWindowConflict(@Nullable String changeId, @Nullable List<FormFieldDomainModel> formFieldDomainModels);

    @NonNull
    Set<ChangeAction> getDetailsActions(@Nullable String changeTypeId);

    Single getChangeFormFields(@Nullable String groupId);

    @NonNull
    Completable createChange(@NonNull List<FormFieldDomainModel> formFieldDomainModels, @Nullable List<ChangePlanItemViewModel> planItems, @Nullable List<Attachment> attachments);

    @NonNull
    Single getChangeStateFlowNTransitionsMap(@Nullable String changeTypeId);

    @NonNull
    Single getChangeBusinessRules(@NonNull FieldActionProvider.FormMode formMode, @Nullable String changeTypeId);

    /**
     * pickUp, delete and restore take lists of ids and so act on several changes in one call,
     * while close takes a single id.
     */
    @NonNull Completable pickUp(@NonNull List<String> changeIds);

    @NonNull
    Completable delete(@NonNull List<String> changeIds);

    @NonNull Completable restore(@NonNull List<String> changeIds);

    @NonNull Completable close(
            @NonNull String changeId
    );

    @NonNull
    Single getBulkActions();

    boolean isDetailRhsCoachMarkScreenShown();

    void setDetailRhsCoachMarkScreenShown();

    boolean isChangeStatusDetailCoachMarkScreenShown();

    void setChangeStatusDetailCoachMarkScreenShown();

    @NonNull
    Single getChangeEditForm(@NonNull String changeId);

    @NonNull
    Completable updateChange(@NonNull String changeId, @NonNull List<FormFieldDomainModel> formFieldDomainModels);

    @NonNull
    Single  updatePlan(
            @NonNull String changeId,
            @NonNull String planId,
            @NonNull String planType,
            @Nullable List<Attachment> attachments
    );

    @NonNull
    Completable deletePlan(
            @NonNull String changeId,
            @NonNull String planId
    );

    @NonNull
    Completable mapMaintenanceWindowToChanges(@NonNull List<String> changeIds, @NonNull String mwId);

    @NonNull
    Single getChangeCreateForm(@Nullable String groupId, @Nullable String changeTypeId);

    @NonNull
    Single getMatchingChangeMaintenanceWindows(@Nullable String groupId, @Nullable List<FormFieldDomainModel> formFieldDomainModels, boolean changeDialogOpenedFromCreate);
}
