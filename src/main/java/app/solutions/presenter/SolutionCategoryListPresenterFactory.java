/*
 * Builds SolutionCategoryListPresenterImpl instances for Dagger. Each get reads the user
 * interactor, solutions interactor and category mapper from their providers and passes them
 * through provideInstance to the presenter constructor, so every get yields a new presenter.
 * newInstance constructs the factory itself from the three providers.
 */
package app.solutions.presenter;

import javax.inject.Provider;
import app.mapper.SolutionCategoryMapper;
import com.talnero.helpdesk.domain.solutions.interactor.SolutionsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import dagger.internal.Factory;

public final class SolutionCategoryListPresenterFactory implements Factory<SolutionCategoryListPresenterImpl> {
    /**
     * One provider per presenter constructor argument, kept in constructor order.
     */
    private final Provider<UserInteractor> userInteractorProvider;

    private final Provider<SolutionsInteractor> solutionsInteractorProvider;

    private final Provider<SolutionCategoryMapper> mapperProvider;

    public SolutionCategoryListPresenterFactory(Provider<UserInteractor> userInteractorProvider,
                                                Provider<SolutionsInteractor> solutionsInteractorProvider,
                                                Provider<SolutionCategoryMapper> mapperProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.solutionsInteractorProvider = solutionsInteractorProvider;
        this.mapperProvider = mapperProvider;
    }

    public static SolutionCategoryListPresenterFactory newInstance(Provider<UserInteractor> userInteractorProvider, Provider<SolutionsInteractor> solutionsInteractorProvider, Provider<SolutionCategoryMapper> mapperProvider) {
        return new SolutionCategoryListPresenterFactory(userInteractorProvider, solutionsInteractorProvider, mapperProvider);
    }

    /**
     * Static so plain values can build the presenter without going through providers.
     */
    public static SolutionCategoryListPresenterImpl provideInstance(UserInteractor userInteractor, SolutionsInteractor solutionsInteractor, SolutionCategoryMapper mapper) {
        return new SolutionCategoryListPresenterImpl(userInteractor, solutionsInteractor, mapper );
    }

    @Override
    public SolutionCategoryListPresenterImpl get() {
        return provideInstance(userInteractorProvider.get(), solutionsInteractorProvider.get(), mapperProvider.get());
    }
}
