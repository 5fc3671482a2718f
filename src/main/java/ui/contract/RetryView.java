package ui.contract;

import app.presenter.Presenter;

/**
 * Pairs a retry action with showing and hiding its button.
 */
public interface RetryView extends Presenter {
    public void showRetryButton();
    public void retry();
    public void hideRetryButton();
}
