package app.view6;

import java.util.List;

import app.presenter.Presenter;

import account.Option;

public interface ArticleListView extends Presenter {

    /**
     * Takes a raw List, so the element type is not checked at compile time.
     */
    void showSolutions(List solutions, String callback);
    void refresh();
    void showEmptyState();
    void showEmptyMessage(String msg);
    void showErrorMessage(String msg);
    void setCallback(Option callback);
}
