/*
 * Presenter extension that receives a title as a single string.
 */
package app.callbacks;

import app.presenter.Presenter;

public interface TitleCallback extends Presenter {
    void onTitle(String title);
}
