package contract;

import app.presenter.Presenter;

/**
 * The support screen's presenter: showUserEmail hands the view the signed-in user's email.
 */
public interface SupportPresenter extends Presenter {
    void showUserEmail();
}
