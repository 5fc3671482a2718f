/*
 * Wraps a Solution as a SearchSolutionItemViewModel inside an RxJava Single, copying the id, the
 * title, the description and the getDescUnHtml value. convert casts its argument and delegates to
 * toSingle.
 */
package app.mapper;

import io.reactivex.Single;

import com.talnero.helpdesk.domain.solutions.model.Solution;

import app.presenter.Converter;

import app.solutions.viewmodel.SearchSolutionItemViewModel;

public class SolutionMapper implements Converter {
    private SearchSolutionItemViewModel toUiModel(Solution solution) {

        // A null solution makes toUiModel return null without reading any field.
        if(solution == null) {
            return null;
        }

        SearchSolutionItemViewModel viewModel = new SearchSolutionItemViewModel(
            solution.getId(),
            solution.getTitle(),
            solution.getDescription(),
            solution.getDescUnHtml()
        );

        return viewModel;
    }


    @Override
    public Single convert(Object o) {
        // The cast happens at call time, so a non-Solution argument throws before the Single is
        // built.
        return toSingle((Solution) o);
    }

    private SearchSolutionItemViewModel mapSolution(Solution solution) {
        return toUiModel(solution);
    }

    public Single toSingle(Solution solution) {
        // The lambda is not run here. Mapping happens only when Single.fromCallable invokes it.
        return Single.fromCallable(() -> mapSolution(solution));
    }
}
