/*
 * Presenter contract that shows one UserAccountViewModel and switches between an empty state and a
 * content state.
 */
package ui.contract;

import account.UserAccountViewModel;

import app.presenter.Presenter;

public interface ItemDetailView extends Presenter {
    public abstract void showItem(UserAccountViewModel msg);
    public abstract void showEmpty();
    public abstract void showContent();
}
