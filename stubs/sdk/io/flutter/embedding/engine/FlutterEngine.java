// Stand-in for the Flutter engine (io.flutter.embedding.engine.FlutterEngine), which Maven
// Central does not serve and which runs the app's Flutter screens. It runs no Dart code: its
// DartExecutor answers each channel call with an empty reply, as an engine whose Dart code
// handles no channel does.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
