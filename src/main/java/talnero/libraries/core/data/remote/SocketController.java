package talnero.libraries.core.data.remote;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * CONNECT and SEND are the parameter types for connecting and sending; all three calls suspend.
 */
public interface SocketController<CONNECT, SEND, RECEIVE> {

    Object connectToSocket(CONNECT param, Function2 socketOnMessage, Continuation<? super Unit> $completion);

    Object disconnectSocket(Continuation<? super Unit> $completion);

    Object sendSocketEvent(SEND param, Continuation<? super Unit> $completion);
}
