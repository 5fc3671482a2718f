package app.flutter.socket

import io.flutter.plugin.common.MessageCodec

/**
 * The one codec that the socket event channel shares.
 */
internal object MessageCodecProvider {
    private val socketMessageCodec: MessageCodec<Any?> by lazy { SocketMessageCodec() }

    fun codec(): MessageCodec<Any?> = socketMessageCodec
}
