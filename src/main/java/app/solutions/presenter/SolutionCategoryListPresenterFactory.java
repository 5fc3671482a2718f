package app.solutions.presenter;

import al.a_2;
import app.mapper.SolutionCategoryMapper;
import com.talnero.helpdesk.domain.solutions.interactor.SolutionsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import pd.c_2;

/**
 * Builds SolutionCategoryListPresenterImpl from three providers.
 */
public final class SolutionCategoryListPresenterFactory implements c_2<SolutionCategoryListPresenterImpl> {
    private final a_2<UserInteractor> userInteractorProvider;

    private final a_2<SolutionsInteractor> solutionsInteractorProvider;

    private final a_2<SolutionCategoryMapper> mapperProvider;

    public SolutionCategoryListPresenterFactory(a_2<UserInteractor> userInteractorProvider,
                                                a_2<SolutionsInteractor> solutionsInteractorProvider,
                                                a_2<SolutionCategoryMapper> mapperProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.solutionsInteractorProvider = solutionsInteractorProvider;
        this.mapperProvider = mapperProvider;
    }

    public static SolutionCategoryListPresenterFactory newInstance(a_2<UserInteractor> userInteractorProvider, a_2<SolutionsInteractor> solutionsInteractorProvider, a_2<SolutionCategoryMapper> mapperProvider) {
        return new SolutionCategoryListPresenterFactory(userInteractorProvider, solutionsInteractorProvider, mapperProvider);
    }

    /**
     * Static entry point that builds the presenter from ready values, with no providers involved.
     */
    public static SolutionCategoryListPresenterImpl provideInstance(UserInteractor userInteractor, SolutionsInteractor solutionsInteractor, SolutionCategoryMapper mapper) {
        return new SolutionCategoryListPresenterImpl(userInteractor, solutionsInteractor, mapper );
    }

    @Override
    public SolutionCategoryListPresenterImpl get() {
        // Pulls a value from each provider and builds a new presenter on every call; nothing is
        // cached here. The argument order must match the constructor.
        return provideInstance(userInteractorProvider.get(), solutionsInteractorProvider.get(), mapperProvider.get());
    }
}
