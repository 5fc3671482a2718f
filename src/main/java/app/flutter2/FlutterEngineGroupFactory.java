package app.flutter2;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngineGroup;

import pd.c_2;

/**
 * Builds a FlutterEngineGroup from the Context that contextProvider supplies. Each get() call goes
 * back to the provider and the module, so nothing is held here between calls.
 */
public final class FlutterEngineGroupFactory implements c_2 {
  private final al.a_2 contextProvider;

  public FlutterEngineGroupFactory(al.a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static FlutterEngineGroupFactory create(al.a_2 contextProvider) {
    return new FlutterEngineGroupFactory(contextProvider);
  }

  public static FlutterEngineGroup provideFlutterEngineGroup(Context context) {
    return (FlutterEngineGroup) pd.e_2.c(FlutterModule.INSTANCE.provideFlutterEngineGroup(context));
  }

  @Override
  public FlutterEngineGroup get() {
    // The cast throws ClassCastException if contextProvider yields anything other than a Context.
    return provideFlutterEngineGroup((Context) this.contextProvider.get());
  }
}
