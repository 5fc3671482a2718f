package cabview;

import java.util.List;

import app.presenter.ErrorView;
import approval.model.CabItemViewModel;
import com.talnero.helpdesk.domain.approval.model.RequestApprovalStageInfo;

/** The CAB picker sheet as its presenter drives it. */
public interface CabSelectionView extends ErrorView {

    void showLoading();

    void hideLoading();

    void showCabs(List<CabItemViewModel> cabs);

    void openMemberSelection(String changeDisplayId, String cabId, RequestApprovalStageInfo stageInfo);

    void onSelectionDone(boolean memberSelected);

    void onDataCleared();
}
