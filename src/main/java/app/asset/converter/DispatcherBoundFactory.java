/*
 * Builds an AssetTypeMapper from a CoroutineDispatcher taken from its provider, creating a new
 * mapper on each get() call; create and newInstance are the static entry points.
 */
package app.asset.converter;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class DispatcherBoundFactory implements Factory<AssetTypeMapper> {

    private final Provider provider;

    public DispatcherBoundFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public AssetTypeMapper get() {
        // The raw provider's value is cast, so a provider of another type fails here with
        // ClassCastException.
        return newInstance(
            (CoroutineDispatcher) provider.get()
        );
    }

    public static DispatcherBoundFactory create(Provider provider) {
        return new DispatcherBoundFactory(provider);
    }

    public static AssetTypeMapper newInstance(CoroutineDispatcher dispatcher) {
        return new AssetTypeMapper(dispatcher);
    }
}
