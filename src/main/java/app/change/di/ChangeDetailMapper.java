/*
 * Builds the change detail screen's view model lazily inside a Single. buildDetail copies the
 * change's identity, status, people, dates and description, formats dates through the injected
 * formatter, and derives the closed and approval status. It then asks buildPlanning for the
 * planning part. Planning editability comes from the agent's edit rights in the change's
 * workspace, while the detail's editable flag comes from the parallel-approval setting carried in
 * Input.
 */
package app.change.di;

import android.content.Context;

import app.formfield.FormFieldMapper;
import app.presenter.Converter;
import change.ChangeDetailViewModel;
import change.ChangePlanItemViewModel;
import change.ChangePlanningViewModel;
import io.reactivex.Single;
import app.change2.ChangeAttachmentMapper;

import com.talnero.helpdesk.domain.change.model.Change;
import com.talnero.helpdesk.domain.change.model.ChangePlan;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.presentation.approval.util.ApprovalUiStatus;
import com.talnero.helpdesk.presentation.approval.util.ApprovalUtils;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import talnero.libraries.common.business.domain.date.model.FSDate;
import talnero.libraries.common.business.domain.date.model.FSFormat;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns a change into the view model of the change detail screen.
 */
public class ChangeDetailMapper implements Converter<ChangeDetailMapper.Input, ChangeDetailViewModel> {

    /**
     * The change with the parallel approval flag read for its account.
     */
    public static class Input {
        private final Change change;
        /**
         * Boxed and may be null; only Boolean.TRUE enables editing, so null reads as off.
         */
        private final Boolean parallelApprovalEnabled;

        /**
         * Pairs the change with a flag read elsewhere, so this mapper performs no settings lookup.
         */
        public Input(Change change, Boolean parallelApprovalEnabled) {
            this.change = change;
            this.parallelApprovalEnabled = parallelApprovalEnabled;
        }

        public Change getChange() {
            return change;
        }

        public Boolean getParallelApprovalEnabled() {
            return parallelApprovalEnabled;
        }
    }

    private final Context context;
    private final UserInteractor userInteractor;
    private final FormatDateUseCaseJava dateFormatter;

    public ChangeDetailMapper(Context context, UserInteractor userInteractor, FormatDateUseCaseJava dateFormatter) {
        this.context = context;
        this.userInteractor = userInteractor;
        this.dateFormatter = dateFormatter;
    }

    /**
     * A null date becomes an empty string and never reaches the formatter; other dates use the
     * day-month-year, hour-minute AM/PM pattern.
     */
    private String formatDate(ZonedDateTime date) {
        return date == null ? "" : dateFormatter.formatDate(new FSDate.FSZonedDateTime(date), FSFormat.dd_MMM_yyyy_h_mm_a);
    }

    private ChangePlanningViewModel buildPlanning(Change change) {
        List<ChangePlanItemViewModel> items = new ArrayList<>();
        // A null planning list yields an empty item list, still wrapped with the edit flags.
        if (change.getPlanningFields() != null) {
            for (ChangePlan plan : change.getPlanningFields()) {
                ChangePlanItemViewModel item = new ChangePlanItemViewModel(
                        plan.getFreezeConfigId(),
                        plan.getName(),
                        plan.getLabel(),
                        plan.getDescription(),
                        plan.getDescriptionHtml(),
                        ChangeAttachmentMapper.mapAttachments(plan.getAttachments()));
                // Default marks a built-in planning field, the inverse of isCustomField.
                item.setPlanTypeStrBR(plan.getNameForBr());
                item.setDefault(!plan.isCustomField());
                items.add(item);
            }
        }
        boolean canEdit = userInteractor.canEditChanges(change.getWorkspaceId());
        // The same edit right feeds both flags of the planning model, so they always switch
        // together.
        return new ChangePlanningViewModel(items, canEdit, canEdit);
    }

    private ChangeDetailViewModel buildDetail(Input input) {
        Change change = input.getChange();
        ChangeDetailViewModel viewModel = new ChangeDetailViewModel();
        viewModel.setId(change.getId());
        viewModel.setDisplayId(change.getDisplayId());
        viewModel.setHumanDisplayId(change.getHumanDisplayId());
        viewModel.setWorkspaceId(change.getWorkspaceId());
        viewModel.setSubject(change.getSubject());
        viewModel.setChangeType(change.getChangeType());
        viewModel.setStatus(change.getStatusName());
        // Status keeps both its display name and its raw id; the closed check below compares the
        // raw id.
        viewModel.setStatusId(change.getStatus());
        // The priority value becomes a color resource for the priority marker.
        viewModel.setPriorityColor(FormFieldMapper.getPriorityColorRes(change.getPriority()));
        viewModel.setPriorityName(change.getPriorityName());
        viewModel.setAgentDetail(change.getOwner());
        viewModel.setRequester(change.getRequester());
        viewModel.setStateFlowId(change.getStateFlowId());
        viewModel.setStateTraversal(change.getStateTraversal());
        viewModel.setChangeWindowMeta(change.getChangeWindowMeta());
        viewModel.setDescriptionHtml(change.getDescriptionHtml());
        viewModel.setAttachments(change.getAttachments());
        // Deleted and closed are independent flags; a deleted change in status 6 sets both.
        viewModel.setDeleted(change.isDeleted());
        // "6" is the closed status, as the change form and notes read it.
        viewModel.setClosed("6".equals(change.getStatus()));
        viewModel.setDisplayCreatedAt(formatDate(change.getCreatedAt()));
        viewModel.setPlannedStartDate(formatDate(change.getPlannedStartDate()));
        viewModel.setPlannedEndDate(formatDate(change.getPlannedEndDate()));
        // Planning reads edit rights on its own, one UserInteractor call per conversion.
        viewModel.setPlanning(buildPlanning(change));
        // With parallel approvals on, the approvals are edited as approval chains.
        viewModel.setEditable(Boolean.TRUE.equals(input.getParallelApprovalEnabled()));
        // A missing approval status reads as NOT_REQUESTED, as on the ticket detail.
        viewModel.setApprovalStatus(change.getApprovalStatus() == null
                ? ApprovalUiStatus.NOT_REQUESTED
                : ApprovalUtils.toApprovalUiStatus(Integer.parseInt(change.getApprovalStatus())));
        return viewModel;
    }

    @Override
    public Single<ChangeDetailViewModel> convert(Input input) {
        // fromCallable defers the mapping until subscription. Any exception it throws, such as
        // parseInt rejecting a non-numeric approval status, becomes the Single's error.
        return Single.fromCallable(() -> buildDetail(input));
    }
}
