package app.callbacks;

import app.presenter.Presenter;

public interface IdCallback extends Presenter {
    /**
     * Presenter extension that receives each search query typed into the field.
     */
    void onSearchQueryChanged(String query);
}
