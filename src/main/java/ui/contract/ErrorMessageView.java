/*
 * Presenter contract for a screen that shows an error message string.
 */
package ui.contract;

import app.presenter.Presenter;

public interface ErrorMessageView extends Presenter {
    public abstract void showError(String msg);
}
