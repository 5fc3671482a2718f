package ticket.dispatch;

import language.FsPirateLanguage;

import provider.DependencyProvider;

import approval.priority.RelativeTimeFormatter;

import kotlinx.coroutines.K_2;

import factory.Factory;

/**
 * Builds a new ApprovalUiMapper on every get(); no instance is cached.
 */
public final class TicketDispatchFactory implements Factory {
    private final DependencyProvider dispatcherProvider;
    private final DependencyProvider repositoryProvider;
    private final DependencyProvider sourceProvider;

    public TicketDispatchFactory(DependencyProvider dispatcherProvider, DependencyProvider repositoryProvider, DependencyProvider sourceProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
        this.sourceProvider = sourceProvider;
    }

    public static TicketDispatchFactory create(DependencyProvider dispatcherProvider, DependencyProvider repositoryProvider, DependencyProvider sourceProvider) {
        return new TicketDispatchFactory(dispatcherProvider, repositoryProvider, sourceProvider);
    }

    public static ApprovalUiMapper newInstance(K_2 dispatcher, RelativeTimeFormatter relativeTimeFormatter, FsPirateLanguage fsPirateLanguage) {
        return new ApprovalUiMapper(dispatcher, relativeTimeFormatter, fsPirateLanguage);
    }

    @Override // factory.Factory
    public ApprovalUiMapper get() {
        // repositoryProvider must yield a RelativeTimeFormatter and sourceProvider an
        // FsPirateLanguage. Any other type fails here with ClassCastException.
        return newInstance((K_2) this.dispatcherProvider.get(), (RelativeTimeFormatter) this.repositoryProvider.get(), (FsPirateLanguage) this.sourceProvider.get());
    }
}
