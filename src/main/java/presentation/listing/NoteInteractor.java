package presentation.listing;

import app.presenter.Presenter;

/**
 * Extends Presenter, not a view contract.
 */
public interface NoteInteractor extends Presenter {
    void searchAgents(String query);

    void saveNote();
}
