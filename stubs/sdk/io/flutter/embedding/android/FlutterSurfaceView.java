// Stand-in for Flutter's FlutterSurfaceView (io.flutter.embedding.android), not served on Maven
// Central: the surface a Flutter screen draws on. Here it stays empty.
package io.flutter.embedding.android;

import android.content.Context;
import android.view.SurfaceView;

public class FlutterSurfaceView extends SurfaceView {
    public FlutterSurfaceView(Context context) {
        super(context);
    }
}
