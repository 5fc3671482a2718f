/*
 * Presenter contract for the category list screen: it asks for the next page and reports the
 * category the user picked.
 */
package app.solutions.contract;

import app.presenter.Presenter;
import app.solutions.viewmodel.SolutionCategoryItemViewModel;

/**
 * The solution categories, paged.
 */
public interface SolutionCategoryListPresenter extends Presenter {

    void loadNextPage();

    void onCategorySelected(SolutionCategoryItemViewModel category);
}
