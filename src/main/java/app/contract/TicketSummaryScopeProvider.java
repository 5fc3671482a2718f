package app.contract;

import app.solutions.viewmodel.SearchSolutionItemViewModel;

/**
 * What the insert-solutions screen asks of its presenter: the ticket's solutions, a search among
 * them, a solution's preview and its link for the reply.
 */
public interface TicketSummaryScopeProvider {
    void onSolutionClicked(SearchSolutionItemViewModel viewModel);

    void onShareSolution(SearchSolutionItemViewModel viewModel);

    void onSearchChanged(String query);

    void loadTicketSolutions();
}
