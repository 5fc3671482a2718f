package app.callbacks;

import app.presenter.Presenter;

public interface ScreenCallback extends Presenter {
    /**
     * Adds two hooks to Presenter: a key-value pair and plain text.
     */
    void onKeyValue(String key, String value);
    void onText(String message);
}
