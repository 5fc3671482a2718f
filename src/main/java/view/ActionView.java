/*
 * Presenter contract for a paged list of time entries: first load, next page, add, delete,
 * more-options and option choice keyed by list position, plus the add or edit result and back
 * navigation.
 */
package view;

import account.Option;

import app.presenter.Presenter;

import app.timeentry.TimeEntryItemViewModel;

public interface ActionView extends Presenter {

    void onAddEditResult(boolean isEntrySuccessful, boolean isAddTimeEntry);

    void deleteTimeEntry(int position, TimeEntryItemViewModel item);

    void onAddTimeClicked();

    void onNavigateBack();

    void loadNextPage();

    void loadTimeEntries();

    void onOptionChosen(int interactedPosition, TimeEntryItemViewModel item, Option option);

    void onMoreOptionsClicked(int interactedPosition, TimeEntryItemViewModel item);
}
