/*
 * Presenter contract with a single callback that reports a navigation error.
 */
package app.navigation2;

import app.presenter.Presenter;

public interface NavigationErrorView extends Presenter {
    void showNavigationError();
}
