package app.mapper;

import app.solutions.viewmodel.SearchSolutionItemViewModel;

import io.reactivex.Single;

import talnero.features.ticket.data.model.TicketSolution;

/**
 * A ticket's suggested solution as a row of the insert-solutions list: its plain text describes it,
 * its HTML is what the preview shows.
 */
public class TicketSolutionMapper {
    public Single<SearchSolutionItemViewModel> toSolutionSingle(TicketSolution solution) {
        return Single.fromCallable(() -> new SearchSolutionItemViewModel(String.valueOf(solution.getId()), solution.getTitle(),
                solution.getDescriptionText(), solution.getDescription()));
    }
}
