/*
 * Runs the screen where CAB members are picked to approve a change, then sends the approval
 * request. Attaching the view builds the approval-type options and the stage's own type.
 * loadMembers fetches the members for the change and department ids, maps each one and hands the
 * list to the view. When that list arrives, and after each selection change,
 * ApprovalUtils.hasDistinctApprovers decides from the selected ids and the stage's yet-to-respond
 * members whether the type picker shows, and send shows only for a non-empty selection.
 * submitApproval turns the selected ids and the current type into a request; callbacks act only
 * while a view is attached.
 */
package approval.module.presenter;

import io.reactivex.SingleSource;

import app.mapping.SuspendMapperKt;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.view6.SolutionDetailView;

import approval.CabMemberSelectionView;
import approval.model.CabMemberItemMapper;
import approval.model.CabMemberItemViewModel;

import account.Option;

import approval4.ApprovalCabMember;
import approval4.ApprovalMode;

import android.content.Context;

import com.talnero.helpdesk.domain.approval.interactor.ApprovalsInteractor;
import com.talnero.helpdesk.domain.approval.model.RequestApprovalStageInfo;
import com.talnero.helpdesk.domain.approval.util.ApprovalDomainConstants;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.approval.interactor.ApprovalLibFlutterInteractorExtensionKt;
import com.talnero.helpdesk.presentation.approval.util.ApprovalUtils;

import talnero.libraries.common.base.data.model.ModuleType;

import approvallib.TelveVoRepository;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The overridden SolutionDetailView methods are this screen's entry points. loadMembers loads
 * members, onSelectionChanged rechecks selection state and submitApproval submits.
 */
public class ChangeApprovalPresenter extends BaseAccountPresenter implements SolutionDetailView {
    /**
     * One repository serves both the member fetch and the approval request.
     */
    private TelveVoRepository changesService;
    private CabMemberItemMapper cabMemberMapper;
    private Context context;
    private String changeId;
    private String departmentId;
    /**
     * Holds approval-type options for the picker, not people; it is set on attach and shown by
     * openApprovalTypeOptions.
     */
    private List approvers;
    /**
     * Type sent on submit: it starts as the stage's own type, is replaced by selectApprovalType,
     * and is reset to the stage's type whenever refreshApprovalState finds that the picker must be
     * hidden.
     */
    private Option stageApprovalType;
    private RequestApprovalStageInfo stageInfo;
    private ApprovalsInteractor approvalsInteractor;

    public ChangeApprovalPresenter(Context context, UserInteractor userInteractor, ApprovalsInteractor approvalsInteractor, String changeId, String departmentId, RequestApprovalStageInfo requestInfo, TelveVoRepository changesService, CabMemberItemMapper cabMapper) {
        super(userInteractor);
        this.context = context;
        this.changeId = changeId;
        this.departmentId = departmentId;
        this.stageInfo = requestInfo;
        this.approvalsInteractor = approvalsInteractor;
        this.cabMemberMapper = cabMapper;
        this.changesService = changesService;
    }

    @Override
    public void attachView(ErrorView errorView) {
        // Any view that is not a CabMemberSelectionView fails here with ClassCastException.
        attachView((CabMemberSelectionView) errorView);
    }

    /**
     * The view-typed overload; the state is set here because showCabMembers and submitApproval
     * both read stageApprovalType.
     */
    public void attachView(CabMemberSelectionView changeApprovalView) {
        super.attachView(changeApprovalView);
        initApprovalState();
    }

    private void initApprovalState() {
        approvers = ApprovalUtils.createApprovalTypeOptions(context);
        stageApprovalType = ApprovalUtils.createApprovalTypeOption(context, stageInfo.getStageApprovalType());
    }

    @Override
    public void loadMembers() {
        if (view != null) {
            ((CabMemberSelectionView) view).showProgress();
            // Both ids must be decimal strings; Long.parseLong throws NumberFormatException for
            // anything else, including null.
            loadCabMembers(Long.parseLong(changeId), Long.parseLong(departmentId));
        }
    }

    private void loadCabMembers(Long changeId, Long departmentId) {
        // The fetched Single of members becomes a stream of single members, each mapped to a view
        // model, then gathered back into one list; an empty fetch still yields an empty list, so
        // showCabMembers runs and hides the progress.
        final Disposable disposable = ApprovalLibFlutterInteractorExtensionKt.getCabMembersList(changesService, ModuleType.CHANGES, changeId, departmentId)
                .toObservable()
                .flatMapIterable(memberPages -> asIterable((List) memberPages))
                .flatMapSingle(members -> fetchMemberPage((ApprovalCabMember) members))
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(cabMembers -> showCabMembers((List) cabMembers), error -> onCabLoadError((Throwable) error));

        // Kept with the presenter's other subscriptions so it can be disposed together with them.
        disposables.add(disposable);
    }

    /**
     * Returns the same list, typed as Iterable so that flatMapIterable accepts it.
     */
    private static Iterable asIterable(List<ApprovalCabMember> memberPages) {
        return memberPages;
    }

    /**
     * Wraps one member in CabMemberItemMapper.Member and returns the mapper's result as a Single
     * for flatMapSingle.
     */
    private SingleSource fetchMemberPage(ApprovalCabMember member) {
        return SuspendMapperKt.mapBlocking(cabMemberMapper, new CabMemberItemMapper.Member(member));
    }

    private void onCabLoadError(Throwable error) {
        if (view != null) {
            ((CabMemberSelectionView) view).hideProgress();
            handleError(error, ErrorDisplay.Message);
        }
    }

    /**
     * Hides progress and shows the members under the current type name, then rechecks the type
     * picker and send button so they match the selection the view reports right after the list
     * appears.
     */
    private void showCabMembers(List result) {
        if (view != null) {
            ((CabMemberSelectionView) view).hideProgress();
            ((CabMemberSelectionView) view).showCabMembers(stageApprovalType.getName(), result);
            refreshApprovalState();
            updateSubmitEnabled();
        }
    }

    @Override
    public void selectApprovalType(Option approvalType) {
        if (view != null) {
            // Kept until submit, unless a later refreshApprovalState hides the picker and restores
            // the stage's type.
            stageApprovalType = approvalType;
            ((CabMemberSelectionView) view).setApprovalType(approvalType.getName());
        }
    }

    @Override
    public void onSelectionChanged() {
        if (view != null) {
            refreshApprovalState();
            updateSubmitEnabled();
        }
    }

    @Override
    public void submitApproval() {
        if (view != null) {
            List<CabMemberItemViewModel> cabMembers = ((CabMemberSelectionView) view).getSelectedCabMembers();
            // A null selection does nothing; an empty list is not rejected here, since
            // updateSubmitEnabled keeps send hidden for it.
            if (cabMembers != null) {
                ((CabMemberSelectionView) view).showLoadingDialog();
                List<String> effectiveApproverIds = new ArrayList<>();
                for (CabMemberItemViewModel viewModel : cabMembers) {
                    effectiveApproverIds.add(viewModel.getId());
                }
                // The option id must spell a constant exactly: an id of MAJORITY gives
                // ApprovalType.MAJORITY, and any other string throws IllegalArgumentException.
                ApprovalDomainConstants.ApprovalType approvalType = ApprovalDomainConstants.ApprovalType.valueOf(stageApprovalType.getId());
                submitChangeApproval(Long.parseLong(changeId), approvalType, effectiveApproverIds);
            }
        }
    }

    @Override
    public void openApprovalTypeOptions() {
        if (view != null) {
            ((CabMemberSelectionView) view).showApprovalTypeOptions(approvers);
        }
    }

    private void refreshApprovalState() {
        if (view != null) {
            List<CabMemberItemViewModel> teamMembers = ((CabMemberSelectionView) view).getSelectedCabMembers();
            List<String> selectedList = toApproverIds(teamMembers);
            // A null selection reaches hasDistinctApprovers as a null list.
            boolean uniqueMode = ApprovalUtils.hasDistinctApprovers(stageInfo.getMembersWhoAreYetToRespondInThisStage(), selectedList);
            ((CabMemberSelectionView) view).setApprovalTypeVisible(uniqueMode);
            // When false, the picker is hidden and any type chosen through selectApprovalType is
            // dropped in favour of the stage's type.
            if (!uniqueMode) {
                stageApprovalType = ApprovalUtils.createApprovalTypeOption(context, stageInfo.getStageApprovalType());
                ((CabMemberSelectionView) view).setApprovalType(stageApprovalType.getName());
            }
        }
    }

    /**
     * Keeps selection order, and returns null rather than an empty list for a null input.
     */
    private List toApproverIds(List<CabMemberItemViewModel> teamMembers) {
        List<String> list = null;
        if (teamMembers != null) {
            list = new ArrayList<>();
            for (CabMemberItemViewModel teamMember : teamMembers) {
                list.add(teamMember.getId());
            }
        }
        return list;
    }

    private void updateSubmitEnabled() {
        if (view != null) {
            List<CabMemberItemViewModel> teamMembers = ((CabMemberSelectionView) view).getSelectedCabMembers();
            boolean enabled = false;

            // Send shows only when at least one member is selected; a null or empty selection
            // hides it.
            if (teamMembers != null && teamMembers.size() > 0) {
                enabled = true;
            }

            ((CabMemberSelectionView) view).setSendButtonVisible(enabled);
        }
    }
    /**
     * Maps the domain type onto ApprovalMode, where ANYONE becomes ANY_ONE; a constant outside
     * these four cases leaves approvalMode null.
     */
    private void submitChangeApproval(long changeId, ApprovalDomainConstants.ApprovalType approvalType, List<String> teamMembers) {
        ApprovalMode approvalMode = null;
        switch (approvalType) {
            case EVERYONE:
                approvalMode = ApprovalMode.EVERYONE;
                break;
            case ANYONE:
                approvalMode = ApprovalMode.ANY_ONE;
                break;
            case MAJORITY:
                approvalMode = ApprovalMode.MAJORITY;
                break;
            case FIRST_RESPONDER:
                approvalMode = ApprovalMode.FIRST_RESPONDER;
                break;
        }
        // Each id is parsed to a long, so 42 as text becomes 42L; a non-numeric id throws
        // NumberFormatException before anything is sent.
        List<Long> approvers = teamMembers.stream().map(Long::parseLong).collect(Collectors.toList());
        final Disposable disposable = ApprovalLibFlutterInteractorExtensionKt.sendChangeApprovalRequest(changesService, ModuleType.CHANGES, changeId, approvalMode, approvers)
                .toCompletable()
                .compose(Schedulers.observableSchedulers())
                .subscribe(this::onSubmitSuccess, error -> onSubmitError((Throwable) error));
        disposables.add(disposable);
    }

    private void onSubmitError(Throwable error) {
        if (view != null) {
            ((CabMemberSelectionView) view).hideLoadingDialog();
            handleError(error, ErrorDisplay.Message);
        }
    }

    private void onSubmitSuccess() {
        if (view != null) {
            ((CabMemberSelectionView) view).hideLoadingDialog();
            ((CabMemberSelectionView) view).finishWithSuccess();
        }
    }


}
