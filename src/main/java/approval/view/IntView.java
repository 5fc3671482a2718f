package approval.view;

import app.presenter.Presenter;

/**
 * Passes one int index to the view. Its range is up to callers.
 */
public interface IntView extends Presenter {
    void showIndex(int index);
}
