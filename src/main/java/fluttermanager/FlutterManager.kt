package fluttermanager

import android.content.Context
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.dart.DartExecutor
import rensavel.UIHostApi
import javax.inject.Inject

/** Makes the engine of one Flutter screen, opened at its route, with the host answering its calls. */
class FlutterManager @Inject constructor(
    private val context: Context,
    private val engineGroup: FlutterEngineGroup,
) {
    fun createEngine(route: String, hostApi: UIHostApi): FlutterEngine =
        engineGroup.createAndRunEngine(context, DartExecutor.DartEntrypoint.createDefault(), route).also {
            UIHostApi.setUp(it.dartExecutor.binaryMessenger, hostApi)
        }
}
