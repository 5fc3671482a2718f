package app.solutions.contract;

import app.presenter.Presenter;
import app.solutions.viewmodel.SolutionFolderItemViewModel;

/**
 * The folders of one solution category, paged.
 */
public interface SolutionFolderListPresenter extends Presenter {

    void loadNextPage();

    void onFolderSelected(SolutionFolderItemViewModel folder);
}
