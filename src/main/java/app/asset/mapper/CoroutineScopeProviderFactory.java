package app.asset.mapper;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Builds an AssetPropertyMapper from whatever scopeProvider yields, making a new mapper on every
 * get().
 */
public final class CoroutineScopeProviderFactory implements c_2 {
    private final al.a_2 scopeProvider;

    public CoroutineScopeProviderFactory(al.a_2 scopeProvider) {
        this.scopeProvider = scopeProvider;
    }

    public static CoroutineScopeProviderFactory create(al.a_2 scopeProvider) {
        return new CoroutineScopeProviderFactory(scopeProvider);
    }

    public static AssetPropertyMapper provide(K_2 scope) {
        return new AssetPropertyMapper(scope);
    }

    @Override
    public AssetPropertyMapper get() {
        return provide((K_2) this.scopeProvider.get());
    }
}
