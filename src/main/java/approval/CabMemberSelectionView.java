package approval;

import java.util.List;

import account.Option;
import app.presenter.ErrorView;
import approval.model.CabMemberItemViewModel;

/**
 * The CAB member selection screen as its presenter drives it: the members, the approval type
 * picker, the send button and the submit progress.
 */
public interface CabMemberSelectionView extends ErrorView {

    void setApprovalType(String approvalStr);

    void setApprovalTypeVisible(boolean isActive);

    void showCabMembers(String approvalType, List<CabMemberItemViewModel> itemViewModels);

    void showLoadingDialog();

    void hideLoadingDialog();

    void hideProgress();

    void showProgress();

    void showApprovalTypeOptions(List<Option> options);

    void setSendButtonVisible(boolean isActive);

    List<CabMemberItemViewModel> getSelectedCabMembers();

    void finishWithSuccess();
}
