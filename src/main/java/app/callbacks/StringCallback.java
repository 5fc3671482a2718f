package app.callbacks;

import app.presenter.Presenter;

public interface StringCallback extends Presenter {
    /**
     * Presenter extension that receives one message string.
     */
    void onMessage(String str);
}
