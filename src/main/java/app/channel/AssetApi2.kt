/*
 * Carries asset requests from Kotlin to Dart handlers over Flutter basic message channels and
 * returns typed results through callbacks. Each method builds a channel name from a fixed prefix,
 * its operation name and the optional suffix. It then opens a channel with the shared codec, sends
 * its arguments as a positional list, and decodes the reply. Every reply is read the same way: a
 * list longer than one is an error, a one-element list holds the result, and anything else is a
 * channel failure. Only the messenger and suffix are kept between calls.
 */
package app.channel

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/**
 * An empty suffix keeps the base channel names, while a suffix such as "a" is appended after a
 * dot, giving names like "...attachAssets.a".
 */
class AssetApi2(private val binaryMessenger: BinaryMessenger, private val messageChannelSuffix: String = "") {
  companion object {
    /** The codec used by AssetApi2. */
    val codec: MessageCodec<Any?> by lazy {
      // Built once on first access and then shared by every channel this class opens, so the Dart
      // side must decode with a matching codec.
      PigeonMessageCodec()
    }
  }
  /**
   * Arguments go in the order module type, module id, asset list, and the list may be null.
   */
  fun attachAssets(moduleTypeArg: ModuleType2, moduleIdArg: Long, newAssetsArg: List<Any?>?, callback: (Result<PGAssetCommonResult>) -> Unit)
{
    // The dot is added only when a suffix exists, so an empty suffix leaves no trailing dot.
    val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
    val channelName = "dev.flutter.pigeon.rensavel.PGFlutterAssetAPI.attachAssets$separatedMessageChannelSuffix"
    val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
    // The reply lambda runs when the Dart side answers, and each branch calls the callback exactly
    // once.
    channel.send(listOf(moduleTypeArg, moduleIdArg, newAssetsArg)) {
      if (it is List<*>) {
        // A reply with more than one element is read as an error triple of code, message and
        // details, where only details may be null.
        if (it.size > 1) {
                  callback(Result.failure(PigeonException(it[0] as String, it[1] as String, it[2] as String?)))
        } else if (it[0] == null) {
                  callback(Result.failure(PigeonException("null-error", "Flutter api returned null value for non-null return value.", "")))
        } else {
                  // The single element must already be decoded by the codec into the result type.
                  val output = it[0] as PGAssetCommonResult
                  callback(Result.success(output))
        }
      } else {
                // Any reply that is not a list, including null, becomes an error naming this
                // channel.
                callback(Result.failure(ChannelErrors.channelError(channelName)))
      }
    }
  }
  /**
   * Sends module type, module id and asset id, all positional, and decodes the reply as in
   * attachAssets.
   */
  fun detachAsset(moduleTypeArg: ModuleType2, moduleIdArg: Long, assetIdArg: Long, callback: (Result<PGAssetCommonResult>) -> Unit)
{
    val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
    val channelName = "dev.flutter.pigeon.rensavel.PGFlutterAssetAPI.detachAsset$separatedMessageChannelSuffix"
    val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
    channel.send(listOf(moduleTypeArg, moduleIdArg, assetIdArg)) {
      if (it is List<*>) {
        if (it.size > 1) {
                  callback(Result.failure(PigeonException(it[0] as String, it[1] as String, it[2] as String?)))
        } else if (it[0] == null) {
                  callback(Result.failure(PigeonException("null-error", "Flutter api returned null value for non-null return value.", "")))
        } else {
                  val output = it[0] as PGAssetCommonResult
                  callback(Result.success(output))
        }
      } else {
                callback(Result.failure(ChannelErrors.channelError(channelName)))
      }
    }
  }
  /**
   * Takes no arguments, so the message body is null instead of a list.
   */
  fun getAssetTypes(callback: (Result<PGGetAssetTypesResult>) -> Unit)
{
    val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
    val channelName = "dev.flutter.pigeon.rensavel.PGFlutterAssetAPI.getAssetTypes$separatedMessageChannelSuffix"
    val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
    channel.send(null) {
      if (it is List<*>) {
        if (it.size > 1) {
                  callback(Result.failure(PigeonException(it[0] as String, it[1] as String, it[2] as String?)))
        } else if (it[0] == null) {
                  callback(Result.failure(PigeonException("null-error", "Flutter api returned null value for non-null return value.", "")))
        } else {
                  val output = it[0] as PGGetAssetTypesResult
                  callback(Result.success(output))
        }
      } else {
                callback(Result.failure(ChannelErrors.channelError(channelName)))
      }
    }
  }
  /**
   * The module id is sent as a String here, while the other methods send it as a Long.
   */
  fun getAssociatedAssets(pgModuleTypeArg: ModuleType2, moduleIdArg: String, callback: (Result<PGGetAssociatedAssetResult>) -> Unit)
{
    val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
    val channelName = "dev.flutter.pigeon.rensavel.PGFlutterAssetAPI.getAssociatedAssets$separatedMessageChannelSuffix"
    val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
    channel.send(listOf(pgModuleTypeArg, moduleIdArg)) {
      if (it is List<*>) {
        if (it.size > 1) {
                  callback(Result.failure(PigeonException(it[0] as String, it[1] as String, it[2] as String?)))
        } else if (it[0] == null) {
                  callback(Result.failure(PigeonException("null-error", "Flutter api returned null value for non-null return value.", "")))
        } else {
                  val output = it[0] as PGGetAssociatedAssetResult
                  callback(Result.success(output))
        }
      } else {
                callback(Result.failure(ChannelErrors.channelError(channelName)))
      }
    }
  }
  /**
   * Sends the module type and search parameters, and the reply is read as a list of assets to
   * associate.
   */
  fun searchAssetsToAssociate(moduleTypeArg: ModuleType2, paramArg: SearchParams, callback: (Result<PGAssetToAssociateResult>) -> Unit)
{
    val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
    val channelName = "dev.flutter.pigeon.rensavel.PGFlutterAssetAPI.searchAssetsToAssociate$separatedMessageChannelSuffix"
    val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
    channel.send(listOf(moduleTypeArg, paramArg)) {
      if (it is List<*>) {
        if (it.size > 1) {
                  callback(Result.failure(PigeonException(it[0] as String, it[1] as String, it[2] as String?)))
        } else if (it[0] == null) {
                  callback(Result.failure(PigeonException("null-error", "Flutter api returned null value for non-null return value.", "")))
        } else {
                  val output = it[0] as PGAssetToAssociateResult
                  callback(Result.success(output))
        }
      } else {
                callback(Result.failure(ChannelErrors.channelError(channelName)))
      }
    }
  }
}
