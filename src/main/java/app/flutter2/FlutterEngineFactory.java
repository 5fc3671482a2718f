/*
 * Dagger factory that builds a FlutterEngine on each get(). It takes a FlutterEngineManager from
 * the injected provider and passes it to FlutterModule.provideFlutterEngine.
 */
package app.flutter2;

import io.flutter.embedding.engine.FlutterEngine;

import flutterengine.FlutterEngineManager;

import dagger.internal.Factory;

public final class FlutterEngineFactory implements Factory {
  private final javax.inject.Provider engineProvider;

  public FlutterEngineFactory(javax.inject.Provider provider) {
    this.engineProvider = provider;
  }

  public static FlutterEngineFactory create(javax.inject.Provider provider) {
    return new FlutterEngineFactory(provider);
  }

  public static FlutterEngine provideFlutterEngine(FlutterEngineManager engineManager) {
    // checkNotNullFromProvides throws if the module method returns null, so a caller never
    // receives a null engine.
    return (FlutterEngine) dagger.internal.Preconditions.checkNotNullFromProvides(FlutterModule.INSTANCE.provideFlutterEngine(engineManager));
  }

  @Override
  public FlutterEngine get() {
    return provideFlutterEngine((FlutterEngineManager) this.engineProvider.get());
  }
}
