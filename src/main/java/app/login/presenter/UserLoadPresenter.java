/*
 * Reloads the user's details when hideProgress is called, then asks the attached TicketStatusView
 * to refresh its status whether the load succeeds or fails. Only a successful load also applies
 * user-based app defaults.
 */
package app.login.presenter;

import io.reactivex.disposables.Disposable;

import app.presenter.BasePresenter;
import app.presenter.Schedulers;

import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;

import ticket.view.TicketStatusView;

import ui.contract.ProgressView;

public class UserLoadPresenter
        extends BasePresenter
        implements ProgressView {

    private LoginInteractor loginInteractor;

    public UserLoadPresenter(LoginInteractor loginInteractor) {
        this.loginInteractor = loginInteractor;
    }

    /**
     * A failed load is not reported further; the view refreshes with whatever state it already
     * had.
     */
    private void onLoadError(Throwable error) {
        if (this.view != null) {
            ((TicketStatusView) this.view).refreshStatus();
        }
    }

    private void onLoadSuccess() {
        if (this.view != null) {
            // Defaults are applied only if a view is still attached when the load completes.
            loginInteractor.setAppDefaultsBasedOnUser();
            ((TicketStatusView) this.view).refreshStatus();
        }
    }

    @Override
    public void hideProgress() {
        if (this.view == null) {
            return;
        }

        // The null argument is passed to loadUserDetails as is, and the subscription joins
        // disposables together with the presenter's other work.
        Disposable subscription = loginInteractor.loadUserDetails(null)
                .compose(Schedulers.observableSchedulers())
                .subscribe(
                        () -> UserLoadPresenter.this.onLoadSuccess(),
                        error -> UserLoadPresenter.this.onLoadError((Throwable) error)
                );
        this.disposables.add(subscription);
    }
}
