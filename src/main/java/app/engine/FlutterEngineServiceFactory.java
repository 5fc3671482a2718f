/*
 * Dagger factory that produces a CommonFlutterApi from a FlutterEngine and leaves construction to
 * FlutterEngineModule.serviceProvider. get asks the engine provider on every call and passes the
 * result to provideService, where checkNotNullFromProvides rejects a null result.
 */
package app.engine;

import app.pigeon.CommonFlutterApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.flutter.embedding.engine.FlutterEngine;

import javax.inject.Provider;

public final class FlutterEngineServiceFactory implements Factory<CommonFlutterApi> {
    private final Provider<FlutterEngine> engineSource;

    public FlutterEngineServiceFactory(Provider<FlutterEngine> engineSource) {
        this.engineSource = engineSource;
    }

    public static FlutterEngineServiceFactory create(Provider<FlutterEngine> engine) {
        return new FlutterEngineServiceFactory(engine);
    }

    public static CommonFlutterApi provideService(FlutterEngine flutterEngine) {
        return Preconditions.checkNotNullFromProvides(FlutterEngineModule.serviceProvider.provide(flutterEngine));
    }

    @Override
    public CommonFlutterApi get() {
        return provideService(engineSource.get());
    }
}
