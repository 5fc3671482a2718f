package cabview;

import java.util.List;

import app.presenter.AccountView;
import approval.model.CabItemViewModel;
import com.talnero.helpdesk.domain.approval.model.RequestApprovalStageInfo;

/**
 * The CAB picker sheet as its presenter drives it; its presenter reports errors through
 * AccountView, and the sheet does nothing on the account events.
 */
public interface CabSelectionView extends AccountView {

    default void onAccountSwitched() {}

    default void logoutUser(long userId) {}

    default void showAccountNotification(String accountId, String message) {}

    default void showUnreadState(long id, boolean unread) {}

    void showLoading();

    void hideLoading();

    void showCabs(List<CabItemViewModel> cabs);

    void openMemberSelection(String changeDisplayId, String cabId, RequestApprovalStageInfo stageInfo);

    void onSelectionDone(boolean memberSelected);

    void onDataCleared();
}
