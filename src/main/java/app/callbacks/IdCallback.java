package app.callbacks;

import app.presenter.Presenter;

public interface IdCallback extends Presenter {
    /**
     * Presenter extension that receives a single identifier string.
     */
    void onId(String id);
}
