/*
 * View contract for loading, empty and error states of an asset screen.
 */
package app.view2;

import app.presenter.AccountView;

public interface AssetLoadingView extends AccountView {
    void showLoading();
    void hideLoading();
    void showEmpty();
    void showError(String message);
}
