/*
 * Dagger factory that builds an ApprovalUiMapper from three providers. Each get call reads every
 * provider once and casts the results to CoroutineDispatcher, RelativeTimeFormatter and
 * FsPirateLanguage. It then passes them to newInstance, so every get call returns a new mapper.
 * create and the constructor take the providers in that same order.
 */
package ticket.dispatch;

import language.FsPirateLanguage;

import javax.inject.Provider;

import approval.priority.RelativeTimeFormatter;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class TicketDispatchFactory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider repositoryProvider;
    private final Provider sourceProvider;

    public TicketDispatchFactory(Provider dispatcherProvider, Provider repositoryProvider, Provider sourceProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
        this.sourceProvider = sourceProvider;
    }

    public static TicketDispatchFactory create(Provider dispatcherProvider, Provider repositoryProvider, Provider sourceProvider) {
        return new TicketDispatchFactory(dispatcherProvider, repositoryProvider, sourceProvider);
    }

    public static ApprovalUiMapper newInstance(CoroutineDispatcher dispatcher, RelativeTimeFormatter relativeTimeFormatter, FsPirateLanguage fsPirateLanguage) {
        return new ApprovalUiMapper(dispatcher, relativeTimeFormatter, fsPirateLanguage);
    }

    @Override // dagger.internal.Factory
    public ApprovalUiMapper get() {
        // repositoryProvider must yield a RelativeTimeFormatter and sourceProvider an
        // FsPirateLanguage; a provider of any other type fails here with ClassCastException.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (RelativeTimeFormatter) this.repositoryProvider.get(), (FsPirateLanguage) this.sourceProvider.get());
    }
}
