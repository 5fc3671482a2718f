/*
 * Builds an AssetApi2 from a Flutter engine's Dart executor binary messenger, making a new
 * instance on each call.
 */
package flutter.channel

import app.channel.AssetApi2
import io.flutter.embedding.engine.FlutterEngine

class FlutterChannelFactory {
    fun createChannel(flutterEngine: FlutterEngine): AssetApi2 {
        return AssetApi2(flutterEngine.dartExecutor.binaryMessenger)
    }
}
