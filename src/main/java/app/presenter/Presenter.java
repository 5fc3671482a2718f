package app.presenter;

/**
 * Presenter lifecycle; detachView defaults to dispose, so both end the presenter the same way.
 */
public interface Presenter {

    void dispose();

    void attachView(ErrorView view);

    default void detachView() {
        dispose();
    }
}
