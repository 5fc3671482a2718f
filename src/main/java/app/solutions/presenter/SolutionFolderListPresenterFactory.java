package app.solutions.presenter;

import al.a_2;
import app.mapper.SolutionFolderMapper;
import app.solutions.viewmodel.SolutionCategoryItemViewModel;
import com.talnero.helpdesk.domain.solutions.interactor.SolutionsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import pd.c_2;

/**
 * Builds SolutionFolderListPresenterImpl. The parent category comes from its own provider, so each
 * presenter is tied to whichever category that provider yields.
 */
public final class SolutionFolderListPresenterFactory implements c_2<SolutionFolderListPresenterImpl> {
    private final a_2<UserInteractor> userInteractorProvider;

    private final a_2<SolutionsInteractor> solutionsInteractorProvider;

    private final a_2<SolutionFolderMapper> mapperProvider;

    private final a_2<SolutionCategoryItemViewModel> parentProvider;

    public SolutionFolderListPresenterFactory(a_2<UserInteractor> userInteractorProvider,
                                              a_2<SolutionsInteractor> solutionsInteractorProvider,
                                              a_2<SolutionFolderMapper> mapperProvider,
                                              a_2<SolutionCategoryItemViewModel> parentProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.solutionsInteractorProvider = solutionsInteractorProvider;
        this.mapperProvider = mapperProvider;
        this.parentProvider = parentProvider;
    }

    public static SolutionFolderListPresenterFactory newInstance(a_2<UserInteractor> userInteractorProvider, a_2<SolutionsInteractor> solutionsInteractorProvider, a_2<SolutionFolderMapper> mapperProvider, a_2<SolutionCategoryItemViewModel> parentProvider) {
        return new SolutionFolderListPresenterFactory(userInteractorProvider, solutionsInteractorProvider, mapperProvider, parentProvider);
    }

    /**
     * Static entry point for ready values. A null parent is accepted here, but then startPaging
     * requests nothing.
     */
    public static SolutionFolderListPresenterImpl provideInstance(UserInteractor userInteractor, SolutionsInteractor solutionsInteractor, SolutionFolderMapper mapper, SolutionCategoryItemViewModel parent) {
        return new SolutionFolderListPresenterImpl(userInteractor, solutionsInteractor, mapper, parent);
    }

    @Override
    public SolutionFolderListPresenterImpl get() {
        // Builds a new presenter on every call from fresh provider values. The argument order must
        // match the constructor.
        return provideInstance(userInteractorProvider.get(), solutionsInteractorProvider.get(), mapperProvider.get(), parentProvider.get());
    }
}
