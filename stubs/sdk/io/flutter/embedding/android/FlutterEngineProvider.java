// Stand-in for Flutter's FlutterEngineProvider (io.flutter.embedding.android), not served on
// Maven Central: a host that supplies the engine its Flutter screen runs on.
package io.flutter.embedding.android;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;

public interface FlutterEngineProvider {
    FlutterEngine provideFlutterEngine(Context context);
}
