/*
 * Supplies a PigeonChangeApi for Dagger: get takes the engine from its provider, and
 * provideService asks TicketSummaryScopeProvider.instance for the service and unwraps the result
 * with ResponseUtil.
 */
package flutter.service;

import javax.inject.Provider;

import io.flutter.embedding.engine.FlutterEngine;

import dagger.internal.Factory;
import common.ui.avatar.ResponseUtil;

import pigeon.change.PigeonChangeApi;

public final class FlutterServiceProvider implements Factory<PigeonChangeApi> {
    private final Provider<FlutterEngine> engineProvider;

    public FlutterServiceProvider(Provider<FlutterEngine> provider) {
        this.engineProvider = provider;
    }

    public static FlutterServiceProvider create(Provider<FlutterEngine> provider) {
        return new FlutterServiceProvider(provider);
    }

    public static PigeonChangeApi provideService(FlutterEngine engine) {
        // The cast throws ClassCastException if the unwrapped value is not a PigeonChangeApi.
        return (PigeonChangeApi) ResponseUtil.unwrap(TicketSummaryScopeProvider.instance.provide(engine));
    }
    @Override
    public PigeonChangeApi get() {
        return provideService((FlutterEngine) engineProvider.get());
    }
}
