/*
 * Dagger factory for AssetPropertyMapper. get() takes a CoroutineDispatcher from the stored
 * provider, casts it and builds a new mapper on each call, while provide builds one directly from
 * a dispatcher the caller already holds.
 */
package app.asset.mapper;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class CoroutineScopeProviderFactory implements Factory {
    private final javax.inject.Provider scopeProvider;

    public CoroutineScopeProviderFactory(javax.inject.Provider scopeProvider) {
        this.scopeProvider = scopeProvider;
    }

    public static CoroutineScopeProviderFactory create(javax.inject.Provider scopeProvider) {
        return new CoroutineScopeProviderFactory(scopeProvider);
    }

    public static AssetPropertyMapper provide(CoroutineDispatcher scope) {
        return new AssetPropertyMapper(scope);
    }

    @Override
    public AssetPropertyMapper get() {
        return provide((CoroutineDispatcher) this.scopeProvider.get());
    }
}
