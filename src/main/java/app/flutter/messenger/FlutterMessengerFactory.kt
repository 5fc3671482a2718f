/*
 * Wraps the binary messenger of the Flutter engine's Dart executor in a new AppComponentAccessor.
 */
package app.flutter.messenger

import app.service.AppComponentAccessor
import io.flutter.embedding.engine.FlutterEngine

object FlutterMessengerFactory {
	fun createMessenger(flutterEngine: FlutterEngine): AppComponentAccessor {
		val binaryMessenger = flutterEngine.dartExecutor.binaryMessenger
		return AppComponentAccessor(binaryMessenger)
	}
}
