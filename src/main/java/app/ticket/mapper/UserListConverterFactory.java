/*
 * Dependency-injection factory for UserListConverter. Each call to get pulls the user interactor
 * and the collaborator list from two raw providers and builds a new converter.
 */
package app.ticket.mapper;

import javax.inject.Provider;

import app.args.UserItem;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import java.util.List;

import dagger.internal.Factory;

public final class UserListConverterFactory implements Factory<UserListConverter> {
    private final Provider userInteractorProvider;
    private final Provider collaboratorsProvider;

    public UserListConverterFactory(Provider userInteractorProvider, Provider collaboratorsProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.collaboratorsProvider = collaboratorsProvider;
    }

    public static UserListConverterFactory create(Provider userInteractorProvider, Provider collaboratorsProvider) {
        return new UserListConverterFactory(userInteractorProvider, collaboratorsProvider);
    }

    public static UserListConverter newInstance(UserInteractor userInteractorProvider, List<UserItem> collaborators) {
        return new UserListConverter(userInteractorProvider, collaborators);
    }

    @Override
    public UserListConverter get() {
        // The collaborator list is cast to a raw List. Whatever the provider returns at this
        // moment is the list the new converter filters for its whole life.
        return newInstance((UserInteractor) this.userInteractorProvider.get(), (List) this.collaboratorsProvider.get());
    }
}
