/*
 * Presents the cabs for an approval stage and hands the chosen cab on to member selection.
 * loadCabs shows a loading state and starts an Rx chain. The chain fetches the cab lists from the
 * repository, loads details for each one in turn, and shows the collected results or an error on
 * the attached CabSelectionView. selectCab passes the stored approval id and stage info, together
 * with the cab id, to the view.
 */
package approval.module.presenter;

import app.mapping.SuspendMapperKt;
import io.reactivex.SingleSource;

import com.talnero.helpdesk.domain.approval.model.RequestApprovalStageInfo;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.approval.interactor.ApprovalLibFlutterInteractorExtensionKt;

import java.util.List;

import approvallib.TelveVoRepository;
import app.presenter.BaseAccountPresenter;
import app.presenter.Schedulers;
import approval.ui2.ApprovalUseCase;
import approval.model.CabItemViewModel;
import approval4.CabList;
import app.view6.ArticleFilterView;
import cabview.CabSelectionView;

public class ApprovalStagePresenter extends BaseAccountPresenter implements ArticleFilterView {
    private ApprovalUseCase approvalUseCase;
    private TelveVoRepository cabsRepository;
    /**
     * approvalId and stageInfo are set once in the constructor and are only forwarded to
     * openMemberSelection.
     */
    private String     approvalId;
    private RequestApprovalStageInfo stageInfo;

    public ApprovalStagePresenter(
            UserInteractor userInteractor,
            String approvalId,
            RequestApprovalStageInfo stageInfo,
            TelveVoRepository cabsRepository,
            ApprovalUseCase approvalUseCase
    ) {
        super(userInteractor);
        this.approvalId = approvalId;
        this.stageInfo = stageInfo;
        this.cabsRepository = cabsRepository;
        this.approvalUseCase = approvalUseCase;
    }

    private void showError(Throwable throwable) {
        // Skips both steps if the view was detached before the chain finished.
        if (view != null) {
            ((CabSelectionView) view).hideLoading();
            handleError(throwable, ErrorDisplay.View);
        }
    }

    /**
     * Runs only from loadCabs, after the loading indicator is shown. Both result callbacks
     * hide it again, so it clears on success and on error alike.
     */
    private void loadCabsList() {
        // concatMapSingle loads each cab's details one at a time and in list order, so toList
        // keeps the original order. An empty list yields an empty result for showCabs, and a
        // single failed detail load sends the whole chain to showError.
        io.reactivex.disposables.Disposable disposable = ApprovalLibFlutterInteractorExtensionKt.getCabsList(cabsRepository)
                .toObservable()
                .concatMapIterable(list -> asIterable((List) list))
                .concatMapSingle(cabs -> loadCabDetails((CabList) cabs))
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(
                        it -> showCabs((List) it),
                        e -> showError((Throwable) e)
                );
        // Added to the inherited disposables so this subscription can be disposed together with
        // the presenter's others.
        disposables.add(disposable);
    }

    private void showCabs(List list) {
        if (view != null) {
            ((CabSelectionView) view).hideLoading();
            ((CabSelectionView) view).showCabs(list);
        }
    }

    // Emits the list's items one by one
    private static Iterable asIterable(List list) {
        return list;
    }

    private SingleSource loadCabDetails(CabList cabs) {
        return SuspendMapperKt.mapBlocking(
                approvalUseCase,
                new ApprovalUseCase.CabDetailsRequest(cabs)
        );
    }

    @Override
    public void loadCabs() {
        if (view != null) {
            ((CabSelectionView) view).showLoading();
            loadCabsList();
        }
    }

    @Override
    public void selectCab(CabItemViewModel cabItemViewModel) {
        if (view != null) {
            ((CabSelectionView) view).openMemberSelection(approvalId, cabItemViewModel.getId(), stageInfo);
        }
    }

    /**
     * Casts and calls view without a null check, so it needs an attached view.
     */
    @Override
    public void onCabApprovalResult(boolean success) {
        ((CabSelectionView) view).onSelectionDone(success);
    }
}
