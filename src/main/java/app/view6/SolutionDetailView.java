package app.view6;

import app.presenter.Presenter;

import account.Option;

/**
 * Shares refresh and setCallback with ArticleListView but declares no error or message methods.
 */
public interface SolutionDetailView extends Presenter {

    void refresh();
    void showContent();
    void showEmptyDetail();
    void showDetailLoading();
    void setCallback(Option callback);
}
