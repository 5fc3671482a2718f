/*
 * Builds SolutionArticleListPresenterImpl instances for Dagger. The factory holds one Provider per
 * constructor argument, and each get call pulls a fresh value from every provider and passes them
 * to provideInstance, which calls the presenter constructor. newInstance is a static shortcut to
 * the factory's own constructor. Because provideInstance always uses new, every get yields a
 * separate presenter with its own folder id, category id and title.
 */
package app.solutions.presenter;

import javax.inject.Provider;
import app.mapper.SolutionDetailMapper;
import app.mapper.SolutionListMapper;
import com.talnero.helpdesk.domain.solutions.interactor.SolutionsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import dagger.internal.Factory;

public final class SolutionArticleListPresenterFactory implements Factory<SolutionArticleListPresenterImpl> {

    private final Provider<UserInteractor> userInteractorProvider;

    private final Provider<SolutionsInteractor> solutionsInteractorProvider;

    private final Provider<SolutionDetailMapper> solutionMapperProvider;

    private final Provider<SolutionListMapper> articleMapperProvider;

    /**
     * The three String providers share one type, so only argument position tells folder id,
     * category id and title apart. The constructor, newInstance and provideInstance all keep the
     * same order, and that order matches the presenter constructor.
     */
    private final Provider<String> folderIdProvider;

    private final Provider<String> categoryIdProvider;

    private final Provider<String> titleProvider;

    public SolutionArticleListPresenterFactory(Provider<UserInteractor> userInteractorProvider,
                                               Provider<SolutionsInteractor> solutionsInteractorProvider,
                                               Provider<SolutionDetailMapper> solutionMapperProvider,
                                               Provider<SolutionListMapper> articleMapperProvider,
                                               Provider<String> folderIdProvider,
                                               Provider<String> categoryIdProvider,
                                               Provider<String> titleProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.solutionsInteractorProvider = solutionsInteractorProvider;
        this.solutionMapperProvider = solutionMapperProvider;
        this.articleMapperProvider = articleMapperProvider;
        this.folderIdProvider = folderIdProvider;
        this.categoryIdProvider = categoryIdProvider;
        this.titleProvider = titleProvider;
    }

    public static SolutionArticleListPresenterFactory newInstance(Provider<UserInteractor> userInteractorProvider, Provider<SolutionsInteractor> solutionsInteractorProvider, Provider<SolutionDetailMapper> solutionMapperProvider, Provider<SolutionListMapper> articleMapperProvider, Provider<String> folderIdProvider, Provider<String> categoryIdProvider, Provider<String> titleProvider) {
        return new SolutionArticleListPresenterFactory(userInteractorProvider, solutionsInteractorProvider, solutionMapperProvider, articleMapperProvider, folderIdProvider, categoryIdProvider, titleProvider);
    }

    /**
     * Static so a caller with plain values can build the presenter without providers; the argument
     * order is the same as the presenter constructor's.
     */
    public static SolutionArticleListPresenterImpl provideInstance(UserInteractor userInteractor, SolutionsInteractor solutionsInteractor, SolutionDetailMapper solutionMapper, SolutionListMapper articleMapper, String folderId, String categoryId, String title) {
        return new SolutionArticleListPresenterImpl(userInteractor, solutionsInteractor, solutionMapper, articleMapper, folderId, categoryId, title );
    }

    @Override
    public SolutionArticleListPresenterImpl get() {
        // Reads every provider once per get, in the order of the provideInstance parameters.
        return provideInstance(userInteractorProvider.get(), solutionsInteractorProvider.get(), solutionMapperProvider.get(), articleMapperProvider.get(), folderIdProvider.get(), categoryIdProvider.get(), titleProvider.get());
    }
}
