/*
 * Presenter contract with one call that shows a single tag string.
 */
package app.ui;

import app.presenter.Presenter;

public interface TagInputView extends Presenter {

    /**
     * Shows a tag.
     */
    void showTag(String tag);
}
