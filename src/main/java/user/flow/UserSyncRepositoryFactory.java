/*
 * Works like UserRepositoryFactory, but the UserDomainMapper comes from
 * UserRefreshFactory.Factory.create: each get resolves a UserInteractor2 and a UserEntityParser
 * from the two providers, passes them on, and null-checks the result before returning it.
 */
package user.flow;

import talnero.libraries.user.data.datasource.local.helper.parser.UserEntityParser;
import talnero.libraries.user.domain.interactor.UserInteractor2;

import app.mapping5.UserDomainMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserSyncRepositoryFactory implements Factory<UserDomainMapper> {
    /**
     * Order matters: the first provider must yield a UserInteractor2 and the second a
     * UserEntityParser, or get throws ClassCastException.
     */
    private final Provider interactorProvider;
    private final Provider parserProvider;

    public UserSyncRepositoryFactory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.interactorProvider = dependencyProvider;
        this.parserProvider = dependencyProvider2;
    }

    public static UserSyncRepositoryFactory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new UserSyncRepositoryFactory(dependencyProvider, dependencyProvider2);
    }

    public static UserDomainMapper newInstance(UserInteractor2 userInteractor2, UserEntityParser userEntityParser) {
        // A null result from create throws right away instead of being injected.
        return (UserDomainMapper) Preconditions.checkNotNullFromProvides(UserRefreshFactory.Factory.create(userInteractor2, userEntityParser));
    }

    @Override
    public UserDomainMapper get() {
        return newInstance((UserInteractor2) this.interactorProvider.get(), (UserEntityParser) this.parserProvider.get());
    }
}
