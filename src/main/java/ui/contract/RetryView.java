package ui.contract;

import app.presenter.Presenter;

/**
 * The splash presenter: a retry action and the two signals that the launch navigation waits for.
 */
public interface RetryView extends Presenter {
    public void onNavigatorReady();
    public void retry();
    public void onSplashAnimationEnd();
}
