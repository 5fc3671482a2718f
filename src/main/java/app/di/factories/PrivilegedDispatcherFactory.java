package app.di.factories;

import al.a_2;

import app.ticket.reply.ReplyBodyComposer;
import app.ticket.reply.ResponseArgsMapper;

import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Builds a ReplyTemplateUiMapper. The third provider yields the ResponseArgsMapper and the fourth,
 * stored as dispatcherProvider, yields the ReplyBodyComposer.
 */
public final class PrivilegedDispatcherFactory implements c_2 {
    private final a_2 scopeProvider;
    private final a_2 privilegeInteractorProvider;
    private final a_2 repositoryProvider;
    private final a_2 dispatcherProvider;

    public PrivilegedDispatcherFactory(a_2 dependencyProvider, a_2 dependencyProvider2, a_2 dependencyProvider3, a_2 dependencyProvider4) {
        this.scopeProvider = dependencyProvider;
        this.privilegeInteractorProvider = dependencyProvider2;
        this.repositoryProvider = dependencyProvider3;
        this.dispatcherProvider = dependencyProvider4;
    }

    public static PrivilegedDispatcherFactory create(a_2 dependencyProvider, a_2 dependencyProvider2, a_2 dependencyProvider3, a_2 dependencyProvider4) {
        return new PrivilegedDispatcherFactory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4);
    }

    public static ReplyTemplateUiMapper newInstance(K_2 scope, UserPrivilegeInteractor userPrivilegeInteractor, ResponseArgsMapper resourceProvider, ReplyBodyComposer replyBodyComposer) {
        return new ReplyTemplateUiMapper(scope, userPrivilegeInteractor, resourceProvider, replyBodyComposer);
    }

    /**
     * Reads all four providers on each call. The cast order must match the constructor order.
     */
    @Override
    public ReplyTemplateUiMapper get() {
        return newInstance((K_2) this.scopeProvider.get(), (UserPrivilegeInteractor) this.privilegeInteractorProvider.get(), (ResponseArgsMapper) this.repositoryProvider.get(), (ReplyBodyComposer) this.dispatcherProvider.get());
    }
}
