/*
 * Holds one websocket session shared by all methods: connectToSocket opens it, sendSocketEvent
 * writes serialized requests into it, and disconnectSocket closes and clears it. Sends before a
 * connect do nothing. connectToSocket does not return while events keep arriving, since it passes
 * each one, mapped to the data model, to its callback from inside the receive loop.
 */
package talnero.libraries.common.business.data.datasource.socket

import talnero.libraries.common.base.data.datasource.remote.BaseSocketController
import talnero.libraries.common.business.data.datasource.socket.helper.CommonBusinessSocketUtil
import talnero.libraries.common.business.data.datasource.socket.mapper.toDataModel
import talnero.libraries.common.business.data.datasource.socket.model.SocketEventRequestApiModel
import talnero.libraries.common.business.data.datasource.socket.model.SocketEventResponseApiModel
import talnero.libraries.common.business.data.model.socket.SocketConnect
import talnero.libraries.common.business.data.model.socket.SocketEventRequest
import talnero.libraries.common.business.data.model.socket.SocketEventResponse
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.receiveDeserialized
import io.ktor.client.plugins.websocket.sendSerialized
import io.ktor.websocket.close
import kotlinx.coroutines.isActive

class CommonBusinessSocketController(client: HttpClient) : BaseSocketController<SocketConnect, SocketEventRequest, SocketEventResponse?>(client) {

    private var socketSession: DefaultClientWebSocketSession? = null
    override suspend fun connectToSocket(connectParams: SocketConnect, response: suspend (SocketEventResponse?) -> Unit) {
        val builder = CommonBusinessSocketUtil.socketRequestBuilder(
            accountId = connectParams.accountId,
            userId = connectParams.userId,
            token = connectParams.token,
            url = connectParams.url
        )
        // An active session is reused as is, so the builder from new parameters is only applied
        // when no session exists or the old one is no longer active.
        if (socketSession == null || socketSession?.isActive != true) {
            socketSession = openWebSocketSession(builder)
        }
        receiveSocketEvent {
            response.invoke(it.toDataModel())
        }
    }

    override suspend fun sendSocketEvent(request: SocketEventRequest) {
        // With no session the request is dropped silently, and serviceId is fixed rather than
        // taken from the request.
        socketSession?.sendSerialized(
            data = SocketEventRequestApiModel(
                event = request.event,
                channel = request.channel,
                serviceId = "talnero",
                accId = request.accId,
                opt = request.opt
            )
        )
    }

    // Reads events until the session is cleared or no event is received.
    private tailrec suspend fun receiveSocketEvent(onData: suspend (SocketEventResponseApiModel) -> Unit) {
        val data = socketSession?.receiveDeserialized<SocketEventResponseApiModel>() ?: return
        onData(data)
        // tailrec turns this self call into a loop, so a long event stream does not grow the
        // stack.
        receiveSocketEvent(onData)
    }

    override suspend fun disconnectSocket() {
        socketSession?.close()
        // Once the field is cleared, the receive loop's next pass finds no session and returns,
        // and sendSocketEvent becomes a no-op.
        socketSession = null
    }
}
