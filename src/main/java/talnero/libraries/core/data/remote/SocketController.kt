/*
 * Socket contract, generic in its connect, send and receive types.
 */
package talnero.libraries.core.data.remote

interface SocketController<CONNECT, SEND, RECEIVE> {

    /**
     * Received messages reach this suspending callback.
     */
    suspend fun connectToSocket(param: CONNECT, socketOnMessage: suspend (RECEIVE) -> Unit)

    suspend fun disconnectSocket()

    suspend fun sendSocketEvent(param: SEND)
}
