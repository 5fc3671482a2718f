/*
 * Presenter extension that receives an error as a plain message string.
 */
package app.callbacks;

import app.presenter.Presenter;

public interface ErrorCallback extends Presenter {
    void onError(String error);
}
