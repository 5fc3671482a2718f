package app.callbacks;

import app.presenter.Presenter;

public interface ScreenCallback extends Presenter {
    /**
     * Adds two hooks to Presenter: the search filter's id and name, and each typed search query.
     */
    void setFilter(String filterId, String filterName);
    void onSearchQueryChanged(String query);
}
