package approval.view;

import app.presenter.Presenter;

/**
 * Passes two ints named width and height. Their units are up to callers.
 */
public interface IntPairView extends Presenter {
    void showPair(int width, int height);
}
