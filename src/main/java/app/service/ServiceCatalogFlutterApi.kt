/*
 * Calls three methods implemented on the Flutter side, each over its own BasicMessageChannel, and
 * delivers the outcome to a Kotlin Result callback. Each call builds its channel name from a fixed
 * prefix, the method name and an optional suffix, then sends its arguments as a list, or null when
 * there are none. Every reply is decoded the same way: a list of several elements is an error, a
 * single null is a null-error, and otherwise element 0 is cast to the return type. All instances
 * share one lazily created codec.
 */
package app.service

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/** Sends service catalog calls to Flutter over Pigeon message channels. */
class PGServiceCatalogFlutterAPI(private val binaryMessenger: BinaryMessenger, private val messageChannelSuffix: String = "") {
  companion object {
    /** The codec used by PGServiceCatalogFlutterAPI. */
    val codec: MessageCodec<Any?> by lazy {
      ServiceMessageCodec()
    }
  }
  fun createServiceCatalogRequest(paramArg: AddServiceItemParam, callback: (Result<PostServiceItemResult>) -> Unit)
  {
    // A suffix keeps instances on separate channels. A suffix of "main" makes the name end in
    // ".createServiceCatalogRequest.main", while an empty suffix adds nothing.
    val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
    val channelName = "dev.flutter.pigeon.rensavel.PGServiceCatalogFlutterAPI.createServiceCatalogRequest$separatedMessageChannelSuffix"
    val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
    // The single argument is wrapped in a one-element list. The callback is invoked from the reply
    // handler, not by this method directly.
    channel.send(listOf(paramArg)) {
      if (it is List<*>) {
        // A reply with more than one element is an error: code, message, details.
        if (it.size > 1) {
          // An error reply carries code, message and details at indexes 0, 1 and 2, and details
          // may be null.
          val code: String = it[0] as String
          val message: String = it[1] as String
          val details: String? = it[2] as String?
          callback(Result.failure(ServiceCatalogException(code, message, details)))
        } else if (it[0] == null) {
          callback(Result.failure(ServiceCatalogException("null-error", "Flutter api returned null value for non-null return value.", "")))
        } else {
          val result = it[0] as PostServiceItemResult
          callback(Result.success(result))
        }
      } else {
        // Any reply that is not a list, such as null, becomes a channel error that names this
        // channel.
        callback(Result.failure(ChannelErrors.channelError(channelName)))
      }
    }
  }
  fun getServiceCatalogCategoryList(callback: (Result<ServiceCategoryListResult>) -> Unit)
  {
    val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
    val channelName = "dev.flutter.pigeon.rensavel.PGServiceCatalogFlutterAPI.getServiceCatalogCategoryList$separatedMessageChannelSuffix"
    val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
    // This method takes no arguments, so null is sent instead of a list.
    channel.send(null) {
      if (it is List<*>) {
        // A reply with more than one element is an error: code, message, details.
        if (it.size > 1) {
          val code: String = it[0] as String
          val message: String = it[1] as String
          val details: String? = it[2] as String?
          callback(Result.failure(ServiceCatalogException(code, message, details)))
        } else if (it[0] == null) {
          callback(Result.failure(ServiceCatalogException("null-error", "Flutter api returned null value for non-null return value.", "")))
        } else {
          val result = it[0] as ServiceCategoryListResult
          callback(Result.success(result))
        }
      } else {
        callback(Result.failure(ChannelErrors.channelError(channelName)))
      }
    }
  }
  fun getServiceCatalogItemList(categoryIdArg: Long?, workspaceIdArg: Long, searchTermArg: String, callback: (Result<PGServiceCatalogItemListResult>) -> Unit)
  {
    val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
    val channelName = "dev.flutter.pigeon.rensavel.PGServiceCatalogFlutterAPI.getServiceCatalogItemList$separatedMessageChannelSuffix"
    val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
    // Arguments are positional: index 0 is the category id, which may be null, index 1 the
    // workspace id and index 2 the search term. The receiving side must read them in this order.
    channel.send(listOf(categoryIdArg, workspaceIdArg, searchTermArg)) {
      if (it is List<*>) {
        // A reply with more than one element is an error: code, message, details.
        if (it.size > 1) {
          val code: String = it[0] as String
          val message: String = it[1] as String
          val details: String? = it[2] as String?
          callback(Result.failure(ServiceCatalogException(code, message, details)))
        } else if (it[0] == null) {
          callback(Result.failure(ServiceCatalogException("null-error", "Flutter api returned null value for non-null return value.", "")))
        } else {
          // If element 0 is not a PGServiceCatalogItemListResult, the cast throws inside the reply
          // handler, so the callback is not called.
          val result = it[0] as PGServiceCatalogItemListResult
          callback(Result.success(result))
        }
      } else {
        callback(Result.failure(ChannelErrors.channelError(channelName)))
      }
    }
  }
}
