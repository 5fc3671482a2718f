package app.asset.converter;

import al.a_2;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Each get() builds a new AssetTypeMapper from the provider's current value.
 */
public final class DispatcherBoundFactory implements c_2<AssetTypeMapper> {

    private final a_2 provider;

    public DispatcherBoundFactory(a_2 provider) {
        this.provider = provider;
    }

    @Override
    public AssetTypeMapper get() {
        return newInstance(
            (K_2) provider.get()
        );
    }

    public static DispatcherBoundFactory create(a_2 provider) {
        return new DispatcherBoundFactory(provider);
    }

    public static AssetTypeMapper newInstance(K_2 dispatcher) {
        return new AssetTypeMapper(dispatcher);
    }
}
