/*
 * Supplies ForwardTemplateMapper objects to dependency injection from six providers: a
 * CoroutineDispatcher, a UserPrivilegeInteractor, a ResponseArgsMapper, a QuoteSignatureFormatter,
 * an AttachmentMapper and a CloudAttachmentMapper. create stores the providers. Each get() reads
 * all six once, casts each value by position and passes them to newInstance, so each call returns
 * a new mapper.
 */
package app.di.factories;

import javax.inject.Provider;

import app.ticket.reply.QuoteSignatureFormatter;
import app.ticket.reply.ResponseArgsMapper;

import attachment.AttachmentMapper;
import attachment.CloudAttachmentMapper;

import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class PrivilegedViewModelFactory implements Factory {
    private final Provider scopeProvider;
    private final Provider privilegeInteractorProvider;
    /**
     * Despite their names, this field and the next three supply, in turn, the ResponseArgsMapper,
     * QuoteSignatureFormatter, AttachmentMapper and CloudAttachmentMapper, which are the third to
     * sixth constructor arguments.
     */
    private final Provider repositoryProvider;
    private final Provider useCaseProvider;
    private final Provider stateProvider;
    private final Provider actionProvider;

    /**
     * The six providers must follow newInstance's parameter order, because get() pairs each field
     * with a parameter by position.
     */
    public PrivilegedViewModelFactory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4, Provider dependencyProvider5, Provider dependencyProvider6) {
        this.scopeProvider = dependencyProvider;
        this.privilegeInteractorProvider = dependencyProvider2;
        this.repositoryProvider = dependencyProvider3;
        this.useCaseProvider = dependencyProvider4;
        this.stateProvider = dependencyProvider5;
        this.actionProvider = dependencyProvider6;
    }

    public static PrivilegedViewModelFactory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4, Provider dependencyProvider5, Provider dependencyProvider6) {
        return new PrivilegedViewModelFactory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4, dependencyProvider5, dependencyProvider6);
    }

    public static ForwardTemplateMapper newInstance(CoroutineDispatcher scope, UserPrivilegeInteractor userPrivilegeInteractor, ResponseArgsMapper resourceProvider, QuoteSignatureFormatter quoteSignatureFormatter, AttachmentMapper attachmentMapper, CloudAttachmentMapper cloudAttachmentMapper) {
        return new ForwardTemplateMapper(scope, userPrivilegeInteractor, resourceProvider, quoteSignatureFormatter, attachmentMapper, cloudAttachmentMapper);
    }

    @Override
    public ForwardTemplateMapper get() {
        // The two attachment mappers are distinct types, so swapping their providers in create
        // would still compile but would fail here with ClassCastException.
        return newInstance((CoroutineDispatcher) this.scopeProvider.get(), (UserPrivilegeInteractor) this.privilegeInteractorProvider.get(), (ResponseArgsMapper) this.repositoryProvider.get(), (QuoteSignatureFormatter) this.useCaseProvider.get(), (AttachmentMapper) this.stateProvider.get(), (CloudAttachmentMapper) this.actionProvider.get());
    }
}
