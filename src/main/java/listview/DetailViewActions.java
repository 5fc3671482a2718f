package listview;

import java.util.List;

import account.ModuleType2;

import app.presenter.AccountView;

import app.timeentry.TimeEntryItemViewModel;

/**
 * View contract for a detail screen whose time entry rows are addressed by adapter position.
 */
public interface DetailViewActions extends AccountView {

    void dismissSavedDialog();

    void showTotalTime(String title);

    void showMessage(String message);

    void showAddButton();

    void showAllLoaded();

    void openAddTimeEntry();

    void clearTimeEntries();

    void hideAddButton();

    void showSavedDialog();

    void addItems(List items);

    void bindItem(int position, TimeEntryItemViewModel item);

    void showOptionChooser(int position, TimeEntryItemViewModel item);

    void confirmDelete(int position, TimeEntryItemViewModel item);

    void removeItem(int position);

    void showLoading(int page);

    void hideLoading(int page);

    /**
     * Opens a linked record given its module type, id and parent id.
     */
    void openLink(ModuleType2 moduleType, String id, String parentId);

    void finishWithResult(boolean isTimeEntryPresent);
}
