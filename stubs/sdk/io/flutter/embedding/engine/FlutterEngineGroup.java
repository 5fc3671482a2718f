// Stand-in for Flutter's FlutterEngineGroup (io.flutter.embedding.engine), not served on Maven
// Central: the app's Flutter module makes one per application.
package io.flutter.embedding.engine;

import android.content.Context;

public class FlutterEngineGroup {
    public FlutterEngineGroup(Context context) {
    }
}
