package app.ui;

import app.presenter.Presenter;

public interface RefreshView extends Presenter {

    /**
     * Refreshes the view.
     */
    void refresh();
}
