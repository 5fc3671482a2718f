/*
 * Builds a SolutionsScreenViewModel from a list of already-mapped SolutionItemViewModel items. The
 * constructor reads the user from UserInteractor once. For agents, toListUiModel splits the list
 * into draft and published sublists with filterByStatus, and turns on the combined view only when
 * both are non-empty. convert and toSingle defer this work until the returned Single is
 * subscribed.
 */
package app.mapper;

import io.reactivex.Single;

import com.talnero.helpdesk.domain.solutions.model.Solution;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.user.data.model.user.User;

import java.util.ArrayList;
import java.util.List;

import app.presenter.Converter;

import app.solutions.viewmodel.SolutionItemViewModel;

import app.solutions.viewmodel.SolutionsScreenViewModel;

public class SolutionListMapper implements Converter {

    private User user;

    public SolutionListMapper(UserInteractor userInteractor) {
        this.user = userInteractor.getUser();
    }

    private SolutionsScreenViewModel toListUiModel(List<SolutionItemViewModel> solutions) {
        SolutionsScreenViewModel viewModel = new SolutionsScreenViewModel();
        viewModel.setAllSolutions(solutions);

        // For non-agents only the flag is set here. The draft and published lists are not
        // assigned.
        if(user.isAgent()) {
            List<SolutionItemViewModel> draftSolutions = filterByStatus(solutions, Solution.Status.DRAFT);
            List<SolutionItemViewModel> publishedSolutions = filterByStatus(solutions, Solution.Status.PUBLISHED);

            viewModel.setDraftSolutions(draftSolutions);
            viewModel.setPublishedSolutions(publishedSolutions);

            // For example, two drafts and no published items give false, while one of each gives
            // true.
            if (draftSolutions.size() > 0 && publishedSolutions.size() > 0) {
                viewModel.setShowDraftAndPublishedSolutions(true);
            }
            else {
                viewModel.setShowDraftAndPublishedSolutions(false);
            }
        }
        else {
            viewModel.setShowDraftAndPublishedSolutions(false);
        }

        return viewModel;
    }

    /**
     * Keeps the input order and adds the same item objects, so the sublists share references with
     * the full list.
     */
    private List<SolutionItemViewModel> filterByStatus(List<SolutionItemViewModel> dataList, Solution.Status status) {
        List<SolutionItemViewModel> filteredList = new ArrayList<>();
        for (SolutionItemViewModel solution: dataList) {
            if (solution.getStatus() == status)
                filteredList.add(solution);
        }
        return filteredList;
    }

    @Override
    public Single convert(Object o) {
        // The cast checks only that the argument is a List. Element types are checked when
        // filterByStatus reads them, which happens only for agents.
        return toSingle((List) o);
    }

    private SolutionsScreenViewModel mapList(List<SolutionItemViewModel> solutions) {
        return this.toListUiModel(solutions);
    }

    public Single toSingle(List<SolutionItemViewModel> solutions) {
        return  Single.fromCallable(() -> mapList(solutions));
    }
}
