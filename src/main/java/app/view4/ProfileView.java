/*
 * Declares view callbacks for progress, adding or clearing alerts, marking everything loaded, and
 * navigating back.
 */
package app.view4;

import java.util.List;

import app.presenter.AccountView;

public interface ProfileView extends AccountView {
    void showAllLoaded();

    void clearAlerts();

    void hideProgress();

    void addAlerts(List alerts);

    void navigateBack();

    void showProgress();
}
