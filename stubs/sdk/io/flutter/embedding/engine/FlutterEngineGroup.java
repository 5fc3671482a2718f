// Stand-in for Flutter's FlutterEngineGroup (io.flutter.embedding.engine), not served on Maven
// Central: the app's Flutter module makes one per application.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngineGroup {
    public FlutterEngineGroup(Context context) {
    }

    /** A new engine of this group, opened at initialRoute; the stand-in engine runs no Dart. */
    public FlutterEngine createAndRunEngine(Context context, DartExecutor.DartEntrypoint dartEntrypoint, String initialRoute) {
        return new FlutterEngine(context);
    }
}
