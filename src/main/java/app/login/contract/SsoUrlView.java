/*
 * Declares a Presenter sub-contract with one call that returns a URL string.
 */
package app.login.contract;

import app.presenter.Presenter;

public interface SsoUrlView extends Presenter {
    String getUrl();
}
