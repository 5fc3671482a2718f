/*
 * Drives the approvals list for one ticket or change request. reloadApprovals fetches the
 * request's stage approvals and stores the stage list. It maps each stage to item models and keys
 * them by stage level id in stage order, then passes them to the view. Approve, reject, send
 * reminder and cancel each show a loading state, run one RxJava call tracked in the inherited
 * disposables, and end in a shared result handler or an in-place item update. approvalMap and
 * stages hold the last loaded data; stages is what openRequestApproval reads.
 */
package approval.module.presenter;

import io.reactivex.Single;

import android.content.Context;

import account.ModuleType2;
import account.Option;

import app.analytics2.AnalyticsTracker;
import app.formfield.ModuleTypeMapper;
import app.mapping.SuspendMapperKt;
import app.presenter.BaseAccountPresenter;
import app.presenter.Schedulers;
import app.template.TemplateRenderer;
import app.user.bootstrap.GetBootstrapAccountUseCase;
import app.view6.SolutionView;

import approval.model.ModuleApprovalBase;
import approval.model.ModuleApprovalItemViewModel;
import approval.ui2.ApprovalItemMapper;
import approval4.ApprovalListType;
import approval4.PGModuleApproval;

import com.talnero.helpdesk.domain.approval.interactor.ApprovalsInteractor;
import com.talnero.helpdesk.domain.approval.model.RequestApprovalStageInfo;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.presentation.approval.util.ApprovalUtils;
import com.talnero.helpdesk.ui.user.approval.fragment.ModuleApprovalFragment;
import com.talnero.helpdesk.v2.domain.approval.interactor.ApprovalLibFlutterInteractorExtensionKt;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import talnero.libraries.approval.lib.data.model.ApprovalModuleType;
import talnero.libraries.approval.lib.data.model.UpdateApprovalStatus;
import talnero.libraries.approval.lib.domain.GetModuleApprovalsUseCase;
import talnero.libraries.approval.lib.domain.UpdateApprovalUseCase;
import talnero.libraries.approval.lib.domain.model.StageApproval;
import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.feature.flag.FeatureFlag;
import talnero.libraries.feature.flag.FeatureFlagManager;
import talnero.libraries.user.data.model.account.BootstrapAccount;
import talnero.libraries.user.data.model.account.TempFeatures;

import io.reactivex.disposables.Disposable;

import datetime.DateFormats;
import datetime.DateTimeParser;

import approvallib.TelveVoRepository;

import approvalview.ModuleApprovalView;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract: subclasses supply onDataChanged and onRefreshComplete. Every view call casts the
 * inherited view to ModuleApprovalView, so an attached view that does not implement it throws
 * ClassCastException.
 */
public abstract class ModuleApprovalPresenter extends BaseAccountPresenter implements SolutionView {

    private ApprovalsInteractor approvalsInteractor;
    private UpdateApprovalUseCase updateApprovalUseCase;
    private TelveVoRepository flutterApprovals;
    private ApprovalItemMapper approvalItemMapper;
    private GetModuleApprovalsUseCase getModuleApprovalsUseCase;
    private GetBootstrapAccountUseCase bootstrapAccountUseCase;
    private FormatDateUseCaseJava formatDateUseCase;
    private Context context;
    /**
     * Construction-time permission; canEditApprovals combines it with the user's per-module
     * permission.
     */
    private boolean canEdit;
    /**
     * Replaced as a whole by each successful load; the LinkedHashMap keeps stage order, and
     * subclasses read it after onDataChanged.
     */
    protected Map<String, ModuleApprovalBase> approvalMap = new LinkedHashMap<>();
    private ModuleType2 moduleType;
    /**
     * Null until a load reaches storeStages; openRequestApproval passes it on as it is.
     */
    private List<StageApproval> stages;
    /**
     * Held as text and parsed with Long.parseLong at each use, so a non-numeric id throws
     * NumberFormatException at that call rather than here.
     */
    private String requestId;
    String userId;
    protected AnalyticsTracker analytics;

    /**
     * Only stores dependencies and starts no loading; userInteractor goes to the superclass and is
     * read back as the inherited field by canEditApprovals and isUserAgent.
     */
    public ModuleApprovalPresenter(
            final Context context,
            final UserInteractor userInteractor,
            final ApprovalsInteractor approvalsInteractor,
            final UpdateApprovalUseCase updateApprovalUseCase,
            final AnalyticsTracker analytics,
            final ModuleType2 moduleType,
            final String requestId,
            final String userId,
            final boolean canEdit,
            final TelveVoRepository flutterApprovals,
            final FormatDateUseCaseJava formatDateUseCase,
            final GetModuleApprovalsUseCase getModuleApprovalsUseCase,
            final ApprovalItemMapper approvalItemMapper,
            final GetBootstrapAccountUseCase bootstrapAccountUseCase
    ) {
        super(userInteractor);
        this.context = context;
        this.approvalsInteractor = approvalsInteractor;
        this.updateApprovalUseCase = updateApprovalUseCase;
        this.moduleType = moduleType;
        this.requestId = requestId;
        this.userId = userId;
        this.canEdit = canEdit;
        this.analytics = analytics;
        this.formatDateUseCase = formatDateUseCase;
        this.getModuleApprovalsUseCase = getModuleApprovalsUseCase;
        this.approvalItemMapper = approvalItemMapper;
        this.flutterApprovals = flutterApprovals;
        this.bootstrapAccountUseCase = bootstrapAccountUseCase;
    }

    /**
     * Shared end of the approve, reject and cancel paths. It leaves the loading state, sets an
     * analytics screen name for approve or reject on tickets and changes, and shows the snackbar
     * for the code. Example: a REJECTED change arrives as 31 and sets the rejected-change screen
     * name. Codes outside 21, 31, 41 and 51 still clear loading and notify, but show no snackbar;
     * a detached view gets nothing.
     */
    private void showApprovalResult(int resultCode, ModuleType2 moduleType) {
        if (view == null) {
            return;
        }
        ((ModuleApprovalView) view).showEmptyState();
        if (resultCode == 21) {
            switch (moduleType) {
                case TICKETS:
                    analytics.setScreenName("Ticket details screen- Approved- SR");
                    break;
                case CHANGES:
                    analytics.setScreenName("Change details screen- Approved- Change");
                    break;
                default:
                    break;
            }
            ((ModuleApprovalView) view).showSnackbar(2131886181);
        } else if (resultCode == 31) {
            switch (moduleType) {
                case TICKETS:
                    analytics.setScreenName("Ticket details screen- Rejected- SR");
                    break;
                case CHANGES:
                    analytics.setScreenName("Change details screen- Rejected- Change");
                    break;
                default:
                    break;
            }
            ((ModuleApprovalView) view).showSnackbar(2131886188);
        } else if (resultCode == 51) {
            ((ModuleApprovalView) view).showSnackbar(2131886195);
        } else if (resultCode == 41) {
            ((ModuleApprovalView) view).showSnackbar(2131886210);
        }

        // Runs for every code that reaches this point, after any snackbar, so the view can refresh
        // its approval data.
        notifyApprovalChanged();
    }

    /**
     * onDataChanged runs after each loaded map is shown; onRefreshComplete is called by
     * reloadApprovals right after the load is subscribed, so it runs before the asynchronous
     * result arrives.
     */
    protected abstract void onDataChanged();
    protected abstract void onRefreshComplete();

    private void handleApprovalsMap(Map<String, ModuleApprovalBase> approvalsMap) {
        onApprovalsLoaded(approvalsMap);
    }

    /**
     * The map is stored before the view is told, so onDataChanged sees the new data. The view gets
     * a new list of the values in key order, and add-approval visibility is recomputed on each
     * load. With no view, the loaded map is dropped and approvalMap keeps its old contents.
     */
    private void onApprovalsLoaded(Map<String, ModuleApprovalBase> approvalsMap) {
        if (view == null) {
            return;
        }
        approvalMap = approvalsMap;
        ((ModuleApprovalView) view).showEmptyState();
        ((ModuleApprovalView) view).onItemsLoaded(new ArrayList<>(approvalsMap.values()));
        updateAddApprovalVisibility();
        onDataChanged();
    }

    private void notifyApprovalChanged() {
        if (view != null) {
            ((ModuleApprovalView) view).onApprovalChanged();
        }
    }

    /**
     * Only APPROVED gives 21; every other status, REJECTED included, gives 31.
     */
    private void onStatusUpdated(UpdateApprovalStatus status, ModuleType2 moduleType) {
        int resultCode = (status == UpdateApprovalStatus.APPROVED) ?
                21 : 31;
        showApprovalResult(resultCode, moduleType);
    }

    /**
     * Failures of user actions are shown as a message, while onLoadApprovalsError shows load
     * failures with ErrorDisplay.View.
     */
    private void onActionError(Throwable error) {
        if (view == null) {
            return;
        }
        ((ModuleApprovalView) view).showEmptyState();
        handleError(error, ErrorDisplay.Message);
    }

    private void onLoadApprovalsError(Throwable e) {
        if (view == null) {
            return;
        }
        ((ModuleApprovalView) view).showEmptyState();
        handleError(e, ErrorDisplay.View);
    }

    /**
     * The loading state is shown before the async call. If the module type cannot be mapped,
     * cancelApproval returns without sending a request.
     */
    public void onCancelApproval(ModuleApprovalItemViewModel itemViewModel) {
        ((ModuleApprovalView) view).showLoadingState();
        cancelApproval(itemViewModel);
    }

    private void cancelApproval(ModuleApprovalItemViewModel itemViewModel) {
        // Converts ModuleType2 to the library ModuleType; null means no mapping exists.
        ModuleType type = ModuleTypeMapper.toModuleType(moduleType);
        if (type == null) {
            return;
        }
        ApprovalListType approvalListType;
        // Any type other than TICKETS or CHANGES is sent as UNKNOWN.
        switch (type) {
            case TICKETS:
                approvalListType = ApprovalListType.TICKETS;
                break;
            case CHANGES:
                approvalListType = ApprovalListType.CHANGES;
                break;
            default:
                approvalListType = ApprovalListType.UNKNOWN;
                break;
        }

        // Both ids are parsed before subscribing; a bad id throws here, synchronously, instead of
        // reaching onActionError.
        Disposable disposable = ApprovalLibFlutterInteractorExtensionKt
                .cancelApprovalRequest(flutterApprovals, approvalListType, Long.parseLong(requestId),
                        Long.parseLong(itemViewModel.getStageLevelId()))
                .compose(Schedulers.completableSchedulers())
                .subscribe(result -> onCancelSuccess((PGModuleApproval) result), this::onActionError);
        disposables.add(disposable);
    }

    /**
     * The returned approval is not read; success goes through showApprovalResult with 41, so the
     * view is notified rather than one item being updated.
     */
    private void onCancelSuccess(PGModuleApproval result) {
        showApprovalResult(41, moduleType);
    }

    public void onSendReminder(ModuleApprovalItemViewModel itemViewModel) {
        ((ModuleApprovalView) view).showLoadingState();
        // The item model is passed along so that success can update that one item in place.
        resendApproval(ModuleTypeMapper.toModuleType(moduleType), Long.parseLong(requestId), Long.parseLong(itemViewModel.getStageLevelId()), itemViewModel);
    }

    private void onReminderSent(ModuleApprovalItemViewModel itemViewModel, PGModuleApproval result) {
        // updatedAt from the response is parsed with the ISO date-time format before formatting.
        showReminderSentState(itemViewModel, DateTimeParser.parse(result.getUpdatedAt(), DateFormats.ISO_DATE_TIME_FORMAT));
    }

    /**
     * Updates only the reminded item. It sets the action text with the formatted time and the
     * status icon, hides both reminder and cancel actions, and asks the view to redraw that one
     * stage level id. Unlike showApprovalResult, it does not call onApprovalChanged.
     */
    private void showReminderSentState(ModuleApprovalItemViewModel viewModel, ZonedDateTime updatedAt) {
        if (view == null) {
            return;
        }
        ((ModuleApprovalView) view).showEmptyState();
        ((ModuleApprovalView) view).showSnackbar(2131886195);
        viewModel.setApprovalActionInformation(
            context.getString(2131886196, ApprovalUtils.formatApprovalTime(updatedAt, formatDateUseCase))
        );
        viewModel.setApprovalStatusResource(2131231287);
        viewModel.setShowSendReminderAction(false);
        viewModel.setShowCancelAction(false);
        ((ModuleApprovalView) view).onItemsChanged(SingletonLists.singletonList(viewModel.getStageLevelId()));
    }

    private void updateAddApprovalVisibility() {
        if (view == null) {
            return;
        }
        // The label is the ticket string for TICKETS and the other string for every other type,
        // rendered through TemplateRenderer.
        if (canEditApprovals()) {
            ((ModuleApprovalView) view).showRequestApprovalAction(TemplateRenderer.INSTANCE.render(
                    context.getString(this.moduleType == ModuleType2.TICKETS ? 2131886234 : 2131886359)));
        } else {
            ((ModuleApprovalView) view).hideRequestApprovalAction();
        }
    }

    /**
     * Only tickets and changes have a library type; null makes loadApprovals return without a
     * request.
     */
    private ApprovalModuleType toApprovalModuleType(ModuleType moduleType) {
        if (moduleType == ModuleType.TICKETS) {
            return ApprovalModuleType.MODULE_TYPE_TICKET;
        }
        if (moduleType == ModuleType.CHANGES) {
            return ApprovalModuleType.MODULE_TYPE_CHANGE;
        }
        return null;
    }

    /**
     * The fetched stage list is stored and emitted one stage at a time. concatMapSingle maps each
     * stage to its items in order, and the item lists are flattened and collected by stage level
     * id. Example: stage A gives id 10 and stage B gives ids 11 and 12, so the map is {10, 11,
     * 12}. An empty stage list yields an empty map and an empty item list. A repeated id keeps its
     * first position but takes the later item.
     */
    private void loadApprovals(ModuleType moduleType) {
        ApprovalModuleType approvalModuleType = toApprovalModuleType(moduleType);
        if (approvalModuleType == null) {
            return;
        }
        Disposable disposable = UseCaseExtensionKt.invokeRX(getModuleApprovalsUseCase,
                        new GetModuleApprovalsUseCase.Param(Long.parseLong(requestId), approvalModuleType))
                .toObservable()
                .concatMapIterable(stages -> storeStages(new ArrayList<>(stages)))
                .map(ModuleApprovalPresenter::identityStage)
                .concatMapSingle(stageApproval -> buildApprovalRequest(moduleType, stageApproval))
                .concatMapIterable(ModuleApprovalPresenter::identityList)
                .toMap(ModuleApprovalBase::getStageLevelId, ModuleApprovalPresenter::identityMapEntry, LinkedHashMap::new)
                .compose(Schedulers.completableSchedulers())
                .subscribe(this::handleApprovalsMap, this::onLoadApprovalsError);
        disposables.add(disposable);
    }

    /**
     * Shows loading, then sends the stage level id, status and comment. On completion the same
     * status is passed on to pick the result code.
     */
    private void updateApprovalStatus(ModuleApprovalItemViewModel itemViewModel, UpdateApprovalStatus updateApprovalStatus, String comment, ModuleType2 moduleType) {
        ((ModuleApprovalView) view).showLoadingState();
        UpdateApprovalUseCase.Param param = new UpdateApprovalUseCase.Param(
                Long.parseLong(itemViewModel.getStageLevelId()),
                updateApprovalStatus,
                comment
        );
        Disposable moduleApprovalDisposable = UseCaseExtensionKt.invokeRXCompletable(this.updateApprovalUseCase, param)
                .compose(Schedulers.observableSchedulers())
                .subscribe(() -> onStatusUpdated(updateApprovalStatus, moduleType), this::onActionError);
        disposables.add(moduleApprovalDisposable);
    }

    private void resendApproval(ModuleType moduleType, Long requestId, Long stageLevelId, ModuleApprovalItemViewModel itemViewModel) {
        ApprovalListType approvalListType;
        // Same module-to-list-type mapping as cancelApproval.
        switch (moduleType) {
            case TICKETS:
                approvalListType = ApprovalListType.TICKETS;
                break;
            case CHANGES:
                approvalListType = ApprovalListType.CHANGES;
                break;
            default:
                approvalListType = ApprovalListType.UNKNOWN;
                break;
        }

        Disposable disposable = ApprovalLibFlutterInteractorExtensionKt
                .resendApprovalRequest(flutterApprovals, approvalListType, requestId, stageLevelId)
                .compose(Schedulers.completableSchedulers())
                .subscribe(result -> onReminderSent(itemViewModel, (PGModuleApproval) result), this::onActionError);

        disposables.add(disposable);
    }

    /**
     * The local canEdit shadows the field. The result is true only when the construction flag and
     * the user's permission for that module both hold, and false for every other module type.
     */
    private boolean canEditApprovals() {
        boolean canEdit = false;

        if (moduleType == ModuleType2.TICKETS) {
            canEdit = (this.canEdit && userInteractor.canEditTicketProperties(userId));
        } else if (moduleType == ModuleType2.CHANGES) {
            canEdit = (this.canEdit && userInteractor.canEditChanges(userId));
        }

        return canEdit;
    }

    @Override
    public void openRequestApproval(String title) {
        // stages may still be null if no load has finished its first step.
        RequestApprovalStageInfo stageInfo = approvalsInteractor.getStageInfoForRequestingAApprovalV2(stages);

        // Tickets open the request screen with the title; changes open CAB selection without it;
        // other types do nothing.
        if (moduleType == ModuleType2.TICKETS) {
            ((ModuleApprovalView) view).showRequestApproval(requestId, stageInfo, title);
        } else if (moduleType == ModuleType2.CHANGES) {
            ((ModuleApprovalView) view).showCabSelection(requestId, stageInfo);
        }
    }

    @Override
    public void onApproveClicked(ModuleApprovalItemViewModel itemViewModel) {
        if (view != null) {
            ((ModuleApprovalView) view).onApproveClicked(itemViewModel);
        }
    }

    @Override
    public void onApprovalOptionSelected(ModuleApprovalItemViewModel itemViewModel, Option option) {
        // Option ids are compared to the enum names by toString; any other id is ignored.
        if (option.getId().equals(ModuleApprovalFragment.ApprovalOption.SEND_REMINDER.toString())) {
            onSendReminder(itemViewModel);
        } else if (option.getId().equals(ModuleApprovalFragment.ApprovalOption.CANCEL.toString())) {
            onCancelApproval(itemViewModel);
        }
    }

    @Override
    public void approveApproval(ModuleApprovalItemViewModel itemViewModel, String comment) {
        // Approve and reject differ only in the status passed, which decides the result code
        // later.
        updateApprovalStatus(itemViewModel, UpdateApprovalStatus.APPROVED, comment, this.moduleType);
    }

    @Override
    public void rejectApproval(ModuleApprovalItemViewModel itemViewModel, String comment) {
        updateApprovalStatus(itemViewModel, UpdateApprovalStatus.REJECTED, comment, this.moduleType);
    }

    @Override
    public void checkParallelApprovalsAccess() {
        if (view != null) {
            // With the flag on, the view refreshes with parallel access at once. Otherwise the
            // bootstrap account decides, and any error refreshes with access off. Nothing happens
            // if no view is attached at call time.
            if (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.BOOTSTRAP_PARALLEL_APPROVALS_FLAG)) {
                ((ModuleApprovalView) view).onRefresh(true);
            } else {
                final Disposable getTempFeaturesDisposable = UseCaseExtensionKt.invokeRX(bootstrapAccountUseCase, null)
                        .map(ModuleApprovalPresenter::hasParallelApprovalsAccess)
                        .compose(Schedulers.completableSchedulers())
                        .subscribe(this::showParallelApprovalsFlag, this::onParallelFlagError);
                disposables.add(getTempFeaturesDisposable);
            }
        }
    }

    private static Boolean hasParallelApprovalsAccess(BootstrapAccount bootstrapAccount) {
        // Boxed to Boolean so it can serve as the Rx map function.
        return bootstrapAccount.getTempFeatures().contains(TempFeatures.PARALLEL_APPROVALS);
    }
    private void showParallelApprovalsFlag(final Boolean parallelApprovalsAccess) {
        ((ModuleApprovalView) view).onRefresh(parallelApprovalsAccess);
    }

    private void onParallelFlagError(final Throwable error) {
        ((ModuleApprovalView) view).onRefresh(false);
    }

    @Override
    public void reloadApprovals() {
        // An unmapped module type returns before any view change. Otherwise the list is cleared
        // and shown as loading, and the request action is hidden until onApprovalsLoaded
        // recomputes it.
        if (view != null) {
            ModuleType moduleType = ModuleTypeMapper.toModuleType(this.moduleType);
            if (moduleType == null) {
                return;
            }
            ((ModuleApprovalView) view).clearItems();
            ((ModuleApprovalView) view).showLoadingState();
            ((ModuleApprovalView) view).hideRequestApprovalAction();
            loadApprovals(moduleType);
            // Runs as soon as the load is subscribed, not when it completes.
            onRefreshComplete();
        }
    }

    /**
     * Returns its argument unchanged, as a typed function for concatMapIterable.
     */
    private static Iterable<ModuleApprovalBase> identityList(List<ModuleApprovalBase> list) {
        return list;
    }

    /**
     * Keeps the latest stage list for openRequestApproval as the load passes through it. stages stays null
     * until a load has reached this step.
     */
    private Iterable<StageApproval> storeStages(List<StageApproval> stages) {
        // Also returns the list, so the stream goes on with the same stages it stored.
        this.stages = stages;
        return stages;
    }

    private Single<List<ModuleApprovalBase>> buildApprovalRequest(ModuleType moduleType, StageApproval stageApproval) {
        // The mapper runs via mapBlocking as a Single per stage, with the module type and userId
        // as context; the result is recast to the base item type.
        return SuspendMapperKt.mapBlocking(this.approvalItemMapper,
                new ApprovalItemMapper.Input(moduleType, userId, stageApproval)
        ).map(items -> (List<ModuleApprovalBase>) items);
    }

    /**
     * Identity functions give map and toMap explicitly typed arguments.
     */
    private static StageApproval identityStage(StageApproval s) {
        return s;
    }

    private static ModuleApprovalBase identityMapEntry(ModuleApprovalBase m) {
        return m;
    }

    @Override
    public Boolean isUserAgent() {
        // Delegates straight to the inherited userInteractor.
        return userInteractor.isUserAgent();
    }

    @Override
    public void onRejectClicked(ModuleApprovalItemViewModel itemViewModel) {
        // Forwarded only while a view is attached, like onApproveClicked and onMoreOptionsClicked.
        if (view != null) {
            ((ModuleApprovalView) view).onRejectClicked(itemViewModel);
        }
    }

    @Override
    public void onMoreOptionsClicked(ModuleApprovalItemViewModel itemViewModel) {
        if (view != null) {
            ((ModuleApprovalView) view).onMoreOptionsClicked(itemViewModel);
        }
    }
}
