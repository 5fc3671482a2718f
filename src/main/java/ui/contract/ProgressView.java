/*
 * Presenter contract with a single call that hides a progress indicator.
 */
package ui.contract;

import app.presenter.Presenter;

public interface ProgressView extends Presenter {
    void hideProgress();
}
