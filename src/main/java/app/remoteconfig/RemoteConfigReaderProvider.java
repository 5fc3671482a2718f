/*
 * Dagger factory that builds a RemoteConfigReader from two injected providers, one for
 * AppUpdateManager and one for the kotlinx Json parser. Each call to get resolves both providers
 * and passes the results to createReader, so each call yields a new reader.
 */
package app.remoteconfig;

import dagger.internal.Factory;

public final class RemoteConfigReaderProvider implements Factory {
    private final javax.inject.Provider notifierProvider;
    private final javax.inject.Provider parserProvider;

    public RemoteConfigReaderProvider(javax.inject.Provider notifierProvider, javax.inject.Provider parserProvider) {
        this.notifierProvider = notifierProvider;
        this.parserProvider = parserProvider;
    }

    public static RemoteConfigReaderProvider create(javax.inject.Provider notifierProvider, javax.inject.Provider parserProvider) {
        return new RemoteConfigReaderProvider(notifierProvider, parserProvider);
    }

    public static RemoteConfigReader createReader(AppUpdateManager appUpdateManager, kotlinx.serialization.json.Json parser) {
        return new RemoteConfigReader(appUpdateManager, parser);
    }

    @Override
    public RemoteConfigReader get() {
        // The providers are raw, so a wrongly bound type fails here with ClassCastException.
        return createReader((AppUpdateManager) notifierProvider.get(), (kotlinx.serialization.json.Json) parserProvider.get());
    }
}
