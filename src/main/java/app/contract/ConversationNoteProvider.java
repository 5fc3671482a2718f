package app.contract;

import app.solutions.viewmodel.SearchSolutionItemViewModel;
import app.view.ChangeApprovalView;

/**
 * What the solution search screen asks of its presenter: attach, search, page on and open a result.
 */
public interface ConversationNoteProvider {
    void attachView(ChangeApprovalView view);

    void onSearchChanged(String query);

    void loadNextPage();

    void onSolutionClicked(SearchSolutionItemViewModel viewModel);
}
