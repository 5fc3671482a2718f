/*
 * Creates a FlutterApprovalApi bound to the given engine's Dart executor binary messenger.
 */
package flutter.bridge

import approval4.FlutterApprovalApi
import io.flutter.embedding.engine.FlutterEngine

object FlutterChannelFactory {
    fun createChannel(flutterEngine: FlutterEngine): FlutterApprovalApi {
        return FlutterApprovalApi(flutterEngine.dartExecutor.binaryMessenger)
    }
}
