/*
 * Runs a support portal solution search. The query and page go into a
 * GetSearchSupportSolutionUseCase.Param, and the use case is invoked as an Rx stream through
 * UseCaseExtensionKt.invokeRX. Each Solution2 it returns is turned into a
 * SearchSolutionItemViewModel through SearchSolutionsSupportPortalMapper. The interactors and
 * detail mapper are handed to the SolutionsSearchPresenter base and are not used here.
 */
package app.solutions.presenter;

import io.reactivex.SingleSource;
import io.reactivex.Single;
import app.mapper.SolutionDetailMapper;
import app.mapping.SuspendMapperKt;
import app.solutions.viewmodel.SearchSolutionItemViewModel;
import com.talnero.helpdesk.data.solutions.mapper.SearchSolutionsSupportPortalMapper;
import com.talnero.helpdesk.domain.solutions.interactor.SolutionsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;
import talnero.features.supportportal.domain.usecase.solution.GetSearchSupportSolutionUseCase;
import talnero.libraries.common.business.data.model.solution.Solution2;
import java.util.List;

public class SearchSupportSolutionsPresenterImpl extends SolutionsSearchPresenter {

    private GetSearchSupportSolutionUseCase searchUseCase;
    private SearchSolutionsSupportPortalMapper supportPortalMapper;

    public SearchSupportSolutionsPresenterImpl(UserInteractor userInteractor,
                                               SolutionsInteractor solutionsInteractor,
                                               SolutionDetailMapper detailMapper,
                                               GetSearchSupportSolutionUseCase getSearchSupportSolutionUseCase,
                                               SearchSolutionsSupportPortalMapper supportPortalMapper) {
        super(userInteractor, solutionsInteractor, detailMapper);
        this.searchUseCase = getSearchSupportSolutionUseCase;
        this.supportPortalMapper = supportPortalMapper;
    }

    /**
     * Identity helper that only fixes the static type of the use case result for the cast inside
     * map.
     */
    private static List<Solution2> asList(List<Solution2> items) {
        return items;
    }

    /**
     * Identity helper that gives the list the Iterable type that flatMapIterable expects.
     */
    private static Iterable<Solution2> toIterable(List<Solution2> solutions) {
        return solutions;
    }

    /**
     * Wraps one Solution2 in the mapper's Input and hands the mapper and input to
     * SuspendMapperKt.mapBlocking; the SingleSource it returns supplies the view model to
     * flatMapSingle.
     */
    private SingleSource<SearchSolutionItemViewModel> mapSolution(Solution2 solution) {
        SearchSolutionsSupportPortalMapper.Input input = new SearchSolutionsSupportPortalMapper.Input(solution);

        return SuspendMapperKt.mapBlocking(supportPortalMapper, input);
    }

    @Override
    public Single<List<SearchSolutionItemViewModel>> searchSolutions(String query, int page) {
        GetSearchSupportSolutionUseCase.Param param = new GetSearchSupportSolutionUseCase.Param(query, page);

        // The use case result is cast to a list, flattened to single solutions, each mapped
        // separately, and collected back with toList; an empty result gives an empty list.
        return UseCaseExtensionKt.invokeRX(searchUseCase, param)
                .map(items -> asList((List<Solution2>) items))
                .toObservable()
                .flatMapIterable(SearchSupportSolutionsPresenterImpl::toIterable)
                .flatMapSingle(this::mapSolution)
                .toList();
    }

}
