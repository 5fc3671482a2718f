package app.login.contract;

import account.Option;
import app.change2.ChangeAttachmentMapper;
import app.presenter.Presenter;
import change.ChangeBulkActionViewModel;
import change.ChangeListViewModel;
import lantarix.LantaRixResult;

import java.util.Map;

/**
 * Contract of the change list presenter: bulk actions, paging, filters and moves.
 */
public interface DomainLoginView extends Presenter {
    void reinsertItems(ChangeAttachmentMapper.ItemAction action, Map<String, String> params);

    ChangeBulkActionViewModel getBulkActionResult();

    /**
     * Raw Map parameters, so key and value types are unchecked; startBulkAction and
     * runBulkActionFlutter take the same kind.
     */
    void runBulkAction(ChangeAttachmentMapper.ItemAction action, Map params);

    void setDomainInputEnabled(boolean enabled);

    void openCreateChange();

    void startBulkAction(ChangeAttachmentMapper.ItemAction action, Map params);

    void openChangeDetail(ChangeListViewModel viewModel);

    void reloadChanges();

    void loadFilters();

    void selectFilter(Option option);

    void moveChanges(LantaRixResult result);

    /**
     * A single call carries both the outcome flag and the text to show.
     */
    void setSubmitState(boolean success, String message);

    void loadNextPage();

    void runBulkActionFlutter(ChangeAttachmentMapper.ItemAction action, Map params);
}
