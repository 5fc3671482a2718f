/*
 * Builds SolutionFolderListPresenterImpl instances for Dagger. Each get reads the user interactor,
 * solutions interactor, folder mapper and parent category from their providers and passes them
 * through provideInstance to the presenter constructor, so each get yields a new presenter.
 * newInstance constructs the factory itself from the four providers.
 */
package app.solutions.presenter;

import javax.inject.Provider;
import app.mapper.SolutionFolderMapper;
import app.solutions.viewmodel.SolutionCategoryItemViewModel;
import com.talnero.helpdesk.domain.solutions.interactor.SolutionsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import dagger.internal.Factory;

public final class SolutionFolderListPresenterFactory implements Factory<SolutionFolderListPresenterImpl> {
    private final Provider<UserInteractor> userInteractorProvider;

    private final Provider<SolutionsInteractor> solutionsInteractorProvider;

    private final Provider<SolutionFolderMapper> mapperProvider;

    /**
     * Supplies the category whose folders the presenter lists; its value is read anew on every
     * get.
     */
    private final Provider<SolutionCategoryItemViewModel> parentProvider;

    public SolutionFolderListPresenterFactory(Provider<UserInteractor> userInteractorProvider,
                                              Provider<SolutionsInteractor> solutionsInteractorProvider,
                                              Provider<SolutionFolderMapper> mapperProvider,
                                              Provider<SolutionCategoryItemViewModel> parentProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.solutionsInteractorProvider = solutionsInteractorProvider;
        this.mapperProvider = mapperProvider;
        this.parentProvider = parentProvider;
    }

    public static SolutionFolderListPresenterFactory newInstance(Provider<UserInteractor> userInteractorProvider, Provider<SolutionsInteractor> solutionsInteractorProvider, Provider<SolutionFolderMapper> mapperProvider, Provider<SolutionCategoryItemViewModel> parentProvider) {
        return new SolutionFolderListPresenterFactory(userInteractorProvider, solutionsInteractorProvider, mapperProvider, parentProvider);
    }

    /**
     * Static so plain values, including the parent category, can build the presenter without
     * providers; the argument order matches the presenter constructor.
     */
    public static SolutionFolderListPresenterImpl provideInstance(UserInteractor userInteractor, SolutionsInteractor solutionsInteractor, SolutionFolderMapper mapper, SolutionCategoryItemViewModel parent) {
        return new SolutionFolderListPresenterImpl(userInteractor, solutionsInteractor, mapper, parent);
    }

    @Override
    public SolutionFolderListPresenterImpl get() {
        // Reads each of the four providers once, in constructor order.
        return provideInstance(userInteractorProvider.get(), solutionsInteractorProvider.get(), mapperProvider.get(), parentProvider.get());
    }
}
