package presentation.contract;

import app.change2.ChangeAttachmentMapper;
import app.presenter.AccountView;
import account.Option;
import change.ChangeListViewModel;
import lantarix.LantaRixArgs;

import java.util.List;
import java.util.Map;

public interface ChangeListView extends AccountView {
    void showItems(
            List<ChangeListViewModel> changeRequests
    );

    void showTyped(
            List<Option> hierarchicalChanges,
            Option hierarchicalMeta
    );

    /**
     * Both values arrive as strings, not booleans, so callers must parse them.
     */
    void showPair(
            String hasNextPage,
            String scrollToUp
    );

    void showRefresh();

    void showEmpty();

    void hideEmpty();

    void showResult(LantaRixArgs workspaceArgs);

    void showLoading();

    void showTitle(String hierarchicalAssociationTitle);

    /**
     * The edition flag is a string, not a boolean.
     */
    void showSingle(String isCommunityEdition);

    void hideLoading();

    void showMeta(Map<Integer, ChangeListViewModel> queryParams);

    void showDetails(String changeType, ChangeAttachmentMapper.ItemAction itemAction, Map<Integer, ChangeListViewModel> queryParams);

    void showFields(Map<Integer, ChangeListViewModel> fragmentBundle);

    void showPageSize(int pageSizeOverride);

    void showPage(int pageSize);
}
