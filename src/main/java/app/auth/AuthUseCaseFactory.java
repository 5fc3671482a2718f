/*
 * Dagger factory that builds a new TokenRefresher on each get. It resolves a CoroutineScope and a
 * TicketPreferenceStore from two raw providers and casts them, so the providers must be passed to
 * create in that order.
 */
package app.auth;

import javax.inject.Provider;

import app.ticket.preference.TicketPreferenceStore;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

public final class AuthUseCaseFactory implements Factory {
    private final Provider scopeProvider;
    private final Provider repositoryProvider;

    public AuthUseCaseFactory(Provider scopeProvider, Provider repositoryProvider) {
        this.scopeProvider = scopeProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static AuthUseCaseFactory create(Provider scopeProvider, Provider repositoryProvider) {
        return new AuthUseCaseFactory(scopeProvider, repositoryProvider);
    }

    public static TokenRefresher newInstance(CoroutineScope scope, TicketPreferenceStore repository) {
        return new TokenRefresher(scope, repository);
    }

    @Override
    public TokenRefresher get() {
        return newInstance((CoroutineScope) scopeProvider.get(), (TicketPreferenceStore) repositoryProvider.get());
    }
}
