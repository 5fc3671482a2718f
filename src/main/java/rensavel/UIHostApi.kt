/*
 * Declares the host calls the Flutter screens make and wires each one to a channel. setUp builds
 * one BasicMessageChannel per method name and unpacks the positional argument list onto the
 * matching method. It replies with a one-item list holding null on success, or a three-item error
 * list on any throwable. Calling setUp with null removes every handler.
 */
package rensavel

import app.channel.ModuleType2
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

/** Calls from the Flutter screens to the native host: navigation, results, downloads, sign-out. */
interface UIHostApi {
    fun navigateToScreen(screen: DestinationScreen)
    fun finishScreen()
    fun finishWithResult(isUpdated: Boolean, message: String?)
    fun redirectToStore()
    fun switchToAgentPortal()
    fun redirectToAgentPortalTicketDetail(ticketDisplayId: String)
    fun redirectToAgentPortalModuleDetail(moduleType: ModuleType2, moduleId: Long, requestCode: String)
    fun logout()
    fun closeApp()
    fun navigateToNorveLio(route: String, requestCode: String?)
    fun launchBarcodeScannerScreen()
    fun downloadAndPreviewAttachment(url: String, attachmentName: String)

    companion object {
        /** Registers api as the handler of each host call on binaryMessenger; null unregisters. */
        fun setUp(binaryMessenger: BinaryMessenger, api: UIHostApi?) {
            // Each key becomes its channel's suffix, so "logout" listens on
            // dev.flutter.pigeon.rensavel.UIHostApi.logout. Numbers arrive as Number and are
            // narrowed with toInt or toLong. navigateToScreen with 1 opens SETTINGS, while an
            // unknown raw value makes ofRaw return null and the !! throw, which becomes an error
            // reply.
            val handlers: Map<String, (UIHostApi, List<Any?>) -> Unit> = mapOf(
                "navigateToScreen" to { a, args -> a.navigateToScreen(DestinationScreen.ofRaw((args[0] as Number).toInt())!!) },
                "finishScreen" to { a, _ -> a.finishScreen() },
                "finishWithResult" to { a, args -> a.finishWithResult(args[0] as Boolean, args[1] as String?) },
                "redirectToStore" to { a, _ -> a.redirectToStore() },
                "switchToAgentPortal" to { a, _ -> a.switchToAgentPortal() },
                "redirectToAgentPortalTicketDetail" to { a, args -> a.redirectToAgentPortalTicketDetail(args[0] as String) },
                "redirectToAgentPortalModuleDetail" to { a, args ->
                    a.redirectToAgentPortalModuleDetail(
                        ModuleType2.ofRaw((args[0] as Number).toInt())!!, (args[1] as Number).toLong(), args[2] as String)
                },
                "logout" to { a, _ -> a.logout() },
                "closeApp" to { a, _ -> a.closeApp() },
                "navigateToNorveLio" to { a, args -> a.navigateToNorveLio(args[0] as String, args[1] as String?) },
                "launchBarcodeScannerScreen" to { a, _ -> a.launchBarcodeScannerScreen() },
                "downloadAndPreviewAttachment" to { a, args -> a.downloadAndPreviewAttachment(args[0] as String, args[1] as String) },
            )
            handlers.forEach { (method, handler) ->
                val channel = BasicMessageChannel<Any?>(
                    binaryMessenger, "dev.flutter.pigeon.rensavel.UIHostApi.$method", StandardMessageCodec())
                if (api != null) {
                    channel.setMessageHandler { message, reply ->
                        val wrapped: List<Any?> = try {
                            // A null message counts as no arguments, so a method that needs
                            // arguments throws at its first index and replies with an error.
                            handler(api, (message as List<Any?>?) ?: emptyList())
                            listOf(null)
                        } catch (exception: Throwable) {
                            // Unlike ErrorWrapper.wrap, the details slot is null, so no cause or
                            // stack trace reaches Flutter.
                            listOf(exception.javaClass.simpleName, exception.toString(), null)
                        }
                        reply.reply(wrapped)
                    }
                } else {
                    channel.setMessageHandler(null)
                }
            }
        }
    }
}
