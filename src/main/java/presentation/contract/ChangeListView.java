/*
 * Callbacks for a paged change request list. They add, insert, remove or clear items, show
 * filters, refresh and per-page loading indicators, and confirm bulk actions. They also open a
 * change's detail, change creation or a workspace picker.
 */
package presentation.contract;

import app.change2.ChangeAttachmentMapper;
import app.presenter.AccountView;
import account.Option;
import change.ChangeListViewModel;
import lantarix.LantaRixArgs;

import java.util.List;
import java.util.Map;

public interface ChangeListView extends AccountView {
    void addItems(
            List<ChangeListViewModel> changeRequests
    );

    void showFilterChooser(
            List<Option> filters,
            Option selectedFilter
    );

    /**
     * Both ids arrive as strings.
     */
    void openChangeDetail(
            String displayId,
            String humanDisplayId
    );

    void openCreateChange();

    void hideRefreshing();

    void showRefreshing();

    void openWorkspacePicker(LantaRixArgs workspaceArgs);

    void showAllLoaded();

    void showTitle(String hierarchicalAssociationTitle);

    /**
     * The message is shown in a snackbar.
     */
    void showSnackbar(String message);

    void clearItems();

    /**
     * Additions, like removals and bulk-action items, are maps with Integer keys, each paired with
     * its ChangeListViewModel.
     */
    void insertItems(Map<Integer, ChangeListViewModel> additions);

    /**
     * Carries the confirmation text, the chosen item action and the items it would affect.
     */
    void confirmBulkAction(String message, ChangeAttachmentMapper.ItemAction itemAction, Map<Integer, ChangeListViewModel> items);

    void removeItems(Map<Integer, ChangeListViewModel> removals);

    void hidePageLoading(int page);

    void showPageLoading(int page);
}
