/*
 * Supplies PrivateNoteReplyUiMapper objects to dependency injection from four providers: a
 * CoroutineDispatcher, a UserPrivilegeInteractor, a ResponseArgsMapper and a ReplyBodyComposer.
 * The inputs and wiring match PrivilegedDispatcherFactory; only the built type differs. Each get()
 * reads all four providers and builds a new mapper through newInstance.
 */
package app.di.factories;

import javax.inject.Provider;

import app.ticket.reply.ReplyBodyComposer;
import app.ticket.reply.ResponseArgsMapper;

import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class PrivilegedRepositoryFactory implements Factory {
    private final Provider scopeProvider;
    private final Provider privilegeInteractorProvider;
    /**
     * Despite its name, supplies the ResponseArgsMapper, the third constructor argument.
     */
    private final Provider repositoryProvider;
    /**
     * Despite its name, supplies the ReplyBodyComposer, the fourth constructor argument.
     */
    private final Provider dispatcherProvider;

    /**
     * Providers must arrive in dispatcher, privilege interactor, ResponseArgsMapper,
     * ReplyBodyComposer order, since get() casts them by position.
     */
    public PrivilegedRepositoryFactory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4) {
        this.scopeProvider = dependencyProvider;
        this.privilegeInteractorProvider = dependencyProvider2;
        this.repositoryProvider = dependencyProvider3;
        this.dispatcherProvider = dependencyProvider4;
    }

    public static PrivilegedRepositoryFactory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4) {
        return new PrivilegedRepositoryFactory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4);
    }

    public static PrivateNoteReplyUiMapper newInstance(CoroutineDispatcher scope, UserPrivilegeInteractor userPrivilegeInteractor, ResponseArgsMapper resourceProvider, ReplyBodyComposer replyBodyComposer) {
        return new PrivateNoteReplyUiMapper(scope, userPrivilegeInteractor, resourceProvider, replyBodyComposer);
    }

    @Override
    public PrivateNoteReplyUiMapper get() {
        return newInstance((CoroutineDispatcher) this.scopeProvider.get(), (UserPrivilegeInteractor) this.privilegeInteractorProvider.get(), (ResponseArgsMapper) this.repositoryProvider.get(), (ReplyBodyComposer) this.dispatcherProvider.get());
    }
}
