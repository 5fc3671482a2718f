/*
 * A view that can show or hide its empty state.
 */
package presentation.contract;

import app.presenter.AccountView;

public interface EmptyStateView extends AccountView {
    void showEmptyState();

    void hideEmptyState();
}
