/*
 * Presenter contract for search: set the query, clear results, show a no-results state and raise
 * the keyboard.
 */
package ui.contract;

import app.presenter.Presenter;

public interface SearchView2 extends Presenter {
    void setQuery(CharSequence user);
    void clearResults();

    void showNoResults();

    void showKeyboard();
}
