/*
 * Presenter contract with one call that shows an error message.
 */
package app.ui;

import app.presenter.Presenter;

public interface ErrorView extends Presenter {

    /**
     * Show error message.
     */
    void showMessage(final String message);
}
