/*
 * Account view that shows one page or an empty state and can hide loading.
 */
package app.account;

import app.presenter.AccountView;

public interface AccountPageView extends AccountView {
    void showEmpty();

    void showPage(int page);

    void hideLoading();
}
