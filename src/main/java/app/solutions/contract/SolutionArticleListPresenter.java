package app.solutions.contract;

import app.presenter.Presenter;
import app.solutions.viewmodel.SolutionItemViewModel;

/**
 * The solution articles of one folder, paged.
 */
public interface SolutionArticleListPresenter extends Presenter {

    void startPaging();

    void loadNextPage();

    void onArticleSelected(SolutionItemViewModel item);
}
