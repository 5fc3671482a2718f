package app.view;

import java.util.List;

import app.presenter.AccountView;

/**
 * Solution folder list contract. showPageLoading and hidePageLoading take the page being loaded.
 */
public interface ChangeFormView extends AccountView {
    void showAllLoaded();

    void showPageLoading(int page);

    void hidePageLoading(int page);

    void openArticles(String categoryId, String folderId, String folderName);

    void addFolders(List folders);

    void clearFolders();
}
