package app.flutter2;

import io.flutter.embedding.engine.FlutterEngine;

import flutterengine.FlutterEngineManager;

import pd.c_2;

/**
 * Builds a FlutterEngine from the FlutterEngineManager that engineProvider supplies. Each get()
 * call goes back to the provider and the module, so nothing is held here between calls.
 */
public final class FlutterEngineFactory implements c_2 {
  private final al.a_2 engineProvider;

  public FlutterEngineFactory(al.a_2 provider) {
    this.engineProvider = provider;
  }

  public static FlutterEngineFactory create(al.a_2 provider) {
    return new FlutterEngineFactory(provider);
  }

  public static FlutterEngine provideFlutterEngine(FlutterEngineManager engineManager) {
    return (FlutterEngine) pd.e_2.c(FlutterModule.INSTANCE.provideFlutterEngine(engineManager));
  }

  @Override
  public FlutterEngine get() {
    // The cast throws ClassCastException if engineProvider yields anything other than a
    // FlutterEngineManager.
    return provideFlutterEngine((FlutterEngineManager) this.engineProvider.get());
  }
}
