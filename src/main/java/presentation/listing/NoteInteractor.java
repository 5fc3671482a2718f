package presentation.listing;

import app.presenter.Presenter;

/**
 * Extends Presenter, not a view contract, even though it offers show methods.
 */
public interface NoteInteractor extends Presenter {
    void searchAgents(String query);

    void showTabs();
}
