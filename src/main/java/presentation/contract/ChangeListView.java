package presentation.contract;

import app.change2.ChangeAttachmentMapper;
import app.presenter.AccountView;
import account.Option;
import lantarix.LantaRixArgs;

import java.util.List;
import java.util.Map;

public interface ChangeListView extends AccountView {
    /**
     * Raw List, so the element type is unchecked.
     */
    void showItems(
            List changeRequests
    );

    void showTyped(
            List hierarchicalChanges,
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

    void showMeta(Map queryParams);

    void showDetails(String changeType, ChangeAttachmentMapper.ItemAction itemAction, Map queryParams);

    void showFields(Map fragmentBundle);

    void showPageSize(int pageSizeOverride);

    void showPage(int pageSize);
}
