/*
 * Dagger factory that keeps one UserInteractor provider and, on each get call, resolves it and
 * returns a new SolutionListMapper. That mapper reads the current user at that moment.
 */
package app.mapper;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class SolutionListMapperFactory implements Factory {

    private final Provider interactorProvider;
    public SolutionListMapperFactory(Provider interactorProvider) {
        this.interactorProvider = interactorProvider;
    }
    public static SolutionListMapperFactory create(Provider interactorProvider) {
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
