package app.mapper;

import al.a_2;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import pd.c_2;

/**
 * Each get() builds a new SolutionListMapper, which reads the user at that point. The provider
 * must yield a UserInteractor, or the cast throws.
 */
public final class SolutionListMapperFactory implements c_2 {

    private final a_2 interactorProvider;
    public SolutionListMapperFactory(a_2 interactorProvider) {
        this.interactorProvider = interactorProvider;
    }
    public static SolutionListMapperFactory create(a_2 interactorProvider) {
        return new SolutionListMapperFactory(interactorProvider);
    }
    public static SolutionListMapper createMapper(UserInteractor userInteractor) {
        return new SolutionListMapper(userInteractor);
    }
    @Override
    public SolutionListMapper get() {
        return createMapper((UserInteractor) interactorProvider.get());
    }
}
