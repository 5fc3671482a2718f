/*
 * Dagger factory that builds a FlutterEngineGroup on each get(). It takes a Context from the
 * injected provider and passes it to FlutterModule.provideFlutterEngineGroup.
 */
package app.flutter2;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngineGroup;

import dagger.internal.Factory;

public final class FlutterEngineGroupFactory implements Factory {
  private final javax.inject.Provider contextProvider;

  public FlutterEngineGroupFactory(javax.inject.Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static FlutterEngineGroupFactory create(javax.inject.Provider contextProvider) {
    return new FlutterEngineGroupFactory(contextProvider);
  }

  public static FlutterEngineGroup provideFlutterEngineGroup(Context context) {
    // checkNotNullFromProvides throws if the module returns null. This static form can also be
    // called directly, without a factory instance.
    return (FlutterEngineGroup) dagger.internal.Preconditions.checkNotNullFromProvides(FlutterModule.INSTANCE.provideFlutterEngineGroup(context));
  }

  @Override
  public FlutterEngineGroup get() {
    return provideFlutterEngineGroup((Context) this.contextProvider.get());
  }
}
