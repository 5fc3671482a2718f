package app.login.contract;

import app.presenter.Presenter;

/**
 * View contract for the SSO step: a message string or a progress state.
 */
public interface SsoLoginStepView extends Presenter {
    void showSsoMessage(String error);

    void showSsoProgress();
}
