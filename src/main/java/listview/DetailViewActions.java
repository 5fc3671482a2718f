/*
 * A view contract extending AccountView for a time entry list screen. It has callbacks for
 * per-page loading indicators, adding, binding and removing items by position, option, delete and
 * saved prompts, showing or hiding the add button, a total-time title, opening the add or edit
 * screens, and finishing with a result flag.
 */
package listview;

import java.util.List;

import account.ModuleType2;

import app.presenter.AccountView;

import app.timeentry.TimeEntryItemViewModel;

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
     * Opens the edit screen for time entry timeEntryId of the given module item.
     */
    void openEditTimeEntry(ModuleType2 module, String moduleId, String timeEntryId);

    void finishWithResult(boolean isTimeEntryPresent);
}
