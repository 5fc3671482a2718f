package app.view4;

import java.util.List;

import app.presenter.AccountView;

public interface ProfileView extends AccountView {
    void showProgress();

    void hideProgress();

    void showError();

    /**
     * Takes a raw List, so the element type is not checked.
     */
    void showOptions(List options);

    void navigateBack();

    void navigateHome();
}
