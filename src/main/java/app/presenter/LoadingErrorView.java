/*
 * An ErrorView that can also show a loading state.
 */
package app.presenter;

public interface LoadingErrorView extends ErrorView {

    void showLoading();
}
