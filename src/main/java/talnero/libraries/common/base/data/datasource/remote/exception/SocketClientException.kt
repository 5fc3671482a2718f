/*
 * Exception for WebSocket connection failures, optionally wrapping a cause.
 */
package talnero.libraries.common.base.data.datasource.remote.exception

class SocketClientException(message: String?, cause: Throwable? = null) : Exception(message, cause)
