package app.di.factories;

import al.a_2;

import app.ticket.reply.QuoteSignatureFormatter;
import app.ticket.reply.ResponseArgsMapper;

import attachment.AttachmentMapper;
import attachment.CloudAttachmentMapper;

import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Builds a ForwardTemplateMapper from six providers. Past the privilege interactor, the field
 * names do not match what they hold: ResponseArgsMapper, QuoteSignatureFormatter,
 * AttachmentMapper, CloudAttachmentMapper, in that order.
 */
public final class PrivilegedViewModelFactory implements c_2 {
    private final a_2 scopeProvider;
    private final a_2 privilegeInteractorProvider;
    private final a_2 repositoryProvider;
    private final a_2 useCaseProvider;
    private final a_2 stateProvider;
    private final a_2 actionProvider;

    public PrivilegedViewModelFactory(a_2 dependencyProvider, a_2 dependencyProvider2, a_2 dependencyProvider3, a_2 dependencyProvider4, a_2 dependencyProvider5, a_2 dependencyProvider6) {
        this.scopeProvider = dependencyProvider;
        this.privilegeInteractorProvider = dependencyProvider2;
        this.repositoryProvider = dependencyProvider3;
        this.useCaseProvider = dependencyProvider4;
        this.stateProvider = dependencyProvider5;
        this.actionProvider = dependencyProvider6;
    }

    public static PrivilegedViewModelFactory create(a_2 dependencyProvider, a_2 dependencyProvider2, a_2 dependencyProvider3, a_2 dependencyProvider4, a_2 dependencyProvider5, a_2 dependencyProvider6) {
        return new PrivilegedViewModelFactory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4, dependencyProvider5, dependencyProvider6);
    }

    public static ForwardTemplateMapper newInstance(K_2 scope, UserPrivilegeInteractor userPrivilegeInteractor, ResponseArgsMapper resourceProvider, QuoteSignatureFormatter quoteSignatureFormatter, AttachmentMapper attachmentMapper, CloudAttachmentMapper cloudAttachmentMapper) {
        return new ForwardTemplateMapper(scope, userPrivilegeInteractor, resourceProvider, quoteSignatureFormatter, attachmentMapper, cloudAttachmentMapper);
    }

    /**
     * Every provider is read and cast on each call. Reordering the fields or constructor arguments
     * shifts the casts and fails with ClassCastException.
     */
    @Override
    public ForwardTemplateMapper get() {
        return newInstance((K_2) this.scopeProvider.get(), (UserPrivilegeInteractor) this.privilegeInteractorProvider.get(), (ResponseArgsMapper) this.repositoryProvider.get(), (QuoteSignatureFormatter) this.useCaseProvider.get(), (AttachmentMapper) this.stateProvider.get(), (CloudAttachmentMapper) this.actionProvider.get());
    }
}
