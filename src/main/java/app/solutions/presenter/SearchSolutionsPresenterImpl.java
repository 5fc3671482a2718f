/*
 * Runs a solution search for a query and page through the solutions interactor and turns each
 * returned Solution into a SolutionItemViewModel with the injected SolutionMapper; the other
 * constructor arguments go straight to the SolutionsSearchPresenter base.
 */
package app.solutions.presenter;

import io.reactivex.Single;
import app.mapper.SolutionDetailMapper;
import app.mapper.SolutionMapper;
import app.solutions.viewmodel.SolutionItemViewModel;
import com.talnero.helpdesk.domain.solutions.interactor.SolutionsInteractor;
import com.talnero.helpdesk.domain.solutions.model.Solution;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import java.util.List;

public class SearchSolutionsPresenterImpl extends SolutionsSearchPresenter {

    private SolutionMapper mapper;

    public SearchSolutionsPresenterImpl(UserInteractor userInteractor,
                                        SolutionsInteractor solutionsInteractor,
                                        SolutionMapper mapper,
                                        SolutionDetailMapper detailMapper) {
        super(userInteractor, solutionsInteractor, detailMapper);
        this.mapper = mapper;
    }

    /**
     * Identity helper that only gives the list the Iterable type that flatMapIterable expects.
     */
    private static Iterable<Solution> toIterable(List<Solution> solutions) {
        return solutions;
    }

    @Override
    public Single<List<SolutionItemViewModel>> searchSolutions(String query, int page) {
        // Each result is mapped through its own Single and the values are gathered by toList, so
        // an empty result list yields an empty list rather than an error.
        return solutionsInteractor.searchSolutions(query, page)
                .toObservable()
                .flatMapIterable(it -> toIterable((List<Solution>) it))
                .flatMapSingle(s -> mapper.toSingle((Solution) s))
                .toList();
    }
}
