package app.websocket

import Vm.B_2
import Vm.e_2
import Vm.f_2
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation

internal class ResponseCallback(
    private val requestData: gk.e_2,
    private val continuation: CancellableContinuation<B_2>
) : f_2 {

    override fun a(call: e_2, response: B_2) {
        // Success is delivered only while call.o0() returns false.
        if (!call.o0()) {
            continuation.resumeWith(Result.success(response))
        }
    }

    override fun b(call: e_2, e: IOException) {
        // Failures are mapped together with the request data, and are not delivered once the
        // continuation is cancelled.
        if (!continuation.isCancelled) {
            continuation.resumeWith(Result.failure(FormFieldView.mapException(requestData, e)))
        }
    }
}
