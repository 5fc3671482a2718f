package app.login.contract;

import account.Option;
import app.change2.ChangeAttachmentMapper;
import app.presenter.Presenter;
import change.ChangeBulkActionViewModel;
import change.ChangeListViewModel;
import lantarix.LantaRixResult;

import java.util.Map;

/**
 * View contract for item actions, progress and result display on the domain screen.
 */
public interface DomainLoginView extends Presenter {
    void showSsoLogin(ChangeAttachmentMapper.ItemAction attachment, Map<String, String> params);

    ChangeBulkActionViewModel getBulkActionViewModel();

    /**
     * Raw Map parameters, so key and value types are unchecked; performItemAction and
     * updateItemAction take the same kind.
     */
    void confirmItemAction(ChangeAttachmentMapper.ItemAction action, Map params);

    void setActionsEnabled(boolean enabled);

    void showProgress();

    void performItemAction(ChangeAttachmentMapper.ItemAction action, Map params);

    void showChangeList(ChangeListViewModel viewModel);

    void refreshItems();

    void hideProgress();

    void showOption(Option option);

    void showMoveResult(LantaRixResult result);

    /**
     * A single call carries both the outcome flag and the text to show.
     */
    void showResult(boolean success, String message);

    void closeView();

    void updateItemAction(ChangeAttachmentMapper.ItemAction action, Map params);
}
