package app.solutions.presenter;

import al.a_2;
import app.mapper.SolutionDetailMapper;
import app.mapper.SolutionListMapper;
import com.talnero.helpdesk.domain.solutions.interactor.SolutionsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import pd.c_2;

/**
 * Builds SolutionArticleListPresenterImpl from seven providers, three of which supply plain
 * Strings.
 */
public final class SolutionArticleListPresenterFactory implements c_2<SolutionArticleListPresenterImpl> {

    private final a_2<UserInteractor> userInteractorProvider;

    private final a_2<SolutionsInteractor> solutionsInteractorProvider;

    private final a_2<SolutionDetailMapper> solutionMapperProvider;

    private final a_2<SolutionListMapper> articleMapperProvider;

    private final a_2<String> folderIdProvider;

    private final a_2<String> categoryIdProvider;

    private final a_2<String> titleProvider;

    public SolutionArticleListPresenterFactory(a_2<UserInteractor> userInteractorProvider,
                                               a_2<SolutionsInteractor> solutionsInteractorProvider,
                                               a_2<SolutionDetailMapper> solutionMapperProvider,
                                               a_2<SolutionListMapper> articleMapperProvider,
                                               a_2<String> folderIdProvider,
                                               a_2<String> categoryIdProvider,
                                               a_2<String> titleProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.solutionsInteractorProvider = solutionsInteractorProvider;
        this.solutionMapperProvider = solutionMapperProvider;
        this.articleMapperProvider = articleMapperProvider;
        // folderId, categoryId and title share the type String. Swapping these providers still
        // compiles but passes the wrong values, so keep the order in line with the constructor.
        this.folderIdProvider = folderIdProvider;
        this.categoryIdProvider = categoryIdProvider;
        this.titleProvider = titleProvider;
    }

    public static SolutionArticleListPresenterFactory newInstance(a_2<UserInteractor> userInteractorProvider, a_2<SolutionsInteractor> solutionsInteractorProvider, a_2<SolutionDetailMapper> solutionMapperProvider, a_2<SolutionListMapper> articleMapperProvider, a_2<String> folderIdProvider, a_2<String> categoryIdProvider, a_2<String> titleProvider) {
        return new SolutionArticleListPresenterFactory(userInteractorProvider, solutionsInteractorProvider, solutionMapperProvider, articleMapperProvider, folderIdProvider, categoryIdProvider, titleProvider);
    }

    /**
     * Static entry point that builds the presenter from ready values, with no providers involved.
     */
    public static SolutionArticleListPresenterImpl provideInstance(UserInteractor userInteractor, SolutionsInteractor solutionsInteractor, SolutionDetailMapper solutionMapper, SolutionListMapper articleMapper, String folderId, String categoryId, String title) {
        return new SolutionArticleListPresenterImpl(userInteractor, solutionsInteractor, solutionMapper, articleMapper, folderId, categoryId, title );
    }

    @Override
    public SolutionArticleListPresenterImpl get() {
        // Builds a new presenter on every call from fresh provider values; nothing is cached here.
        return provideInstance(userInteractorProvider.get(), solutionsInteractorProvider.get(), solutionMapperProvider.get(), articleMapperProvider.get(), folderIdProvider.get(), categoryIdProvider.get(), titleProvider.get());
    }
}
