package app.login.presenter;

import app.presenter.Schedulers;

import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;

/**
 * Delayed cleanup after SSO failure: clears stored user details, then calls openLogin on either
 * outcome.
 */
class SsoLogoutTask implements Runnable {
    final SsoLoginPresenter presenter;

    SsoLogoutTask(SsoLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // Hides the progress dialog only when a view is attached.
        if (SsoLoginPresenter.getView(this.presenter) != null) {
            SsoLoginPresenter.getView(this.presenter).hideProgressDialog();
        }
        LoginInteractor loginInteractor = SsoLoginPresenter.getInteractor(this.presenter);
        loginInteractor.clearUserDetails()
                .compose(Schedulers.observableSchedulers())
                .subscribe(this::onLogoutComplete, this::onLogoutFailure);
    }

    /**
     * Completion and failure call the same view method, each only when a view is attached.
     */
    private void onLogoutComplete() {
        if (SsoLoginPresenter.getView(this.presenter) != null) {
            SsoLoginPresenter.getView(this.presenter).openLogin();
        }
    }

    private void onLogoutFailure(Throwable error) {
        if (SsoLoginPresenter.getView(this.presenter) != null) {
            SsoLoginPresenter.getView(this.presenter).openLogin();
        }
    }
}
