/*
 * Resumes the coroutine suspended in PgCommonFlutterBridge.splitText with the pieces of a split
 * message, turning every outcome of the channel reply into an FSResult value instead of a thrown
 * exception.
 */
package flutter.bridge2

import app.pigeon.SplitTranslateMessage
import talnero.libraries.core.domain.model.FSResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ListResultCallback(
    private val bridge: PgCommonFlutterBridge,
    private val continuation: Continuation<FSResult<List<SplitTranslateMessage>>>
) : (Result<List<SplitTranslateMessage>?>) -> Unit {

    override fun invoke(result: Result<List<SplitTranslateMessage>?>) {
        result.onSuccess { responseList ->
            if (responseList != null) {
                // The list is passed on as received, so an empty list still counts as a success.
                continuation.resume(
                    FSResult.Success(responseList)
                )
            } else {
                // A successful call that carries no list is reported as an error, not as an empty
                // result.
                continuation.resume(
                    FSResult.Error(
                        Exception(
                            Exception("Unknown error")
                        )
                    )
                )
            }
        }.onFailure { e ->
            continuation.resume(
                FSResult.Error(
                    Exception(
                        e ?: Exception("Unknown error")
                    )
                )
            )
        }
    }
}
