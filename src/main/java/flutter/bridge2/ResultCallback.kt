/*
 * Resumes the coroutine suspended in PgCommonFlutterBridge.getFreddyTranslateResult with the whole
 * reply object. It resumes with an error instead when the reply reports one, when the reply is
 * null, or when the channel call fails.
 */
package flutter.bridge2

import app.error2.toFlutterException
import app.pigeon.GetFreddyTranslateResult
import talnero.libraries.core.domain.model.FSResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResultCallback(
    private val bridge: PgCommonFlutterBridge,
    private val continuation: Continuation<FSResult<GetFreddyTranslateResult>>
) : (Result<GetFreddyTranslateResult?>) -> Unit {
    override fun invoke(result: Result<GetFreddyTranslateResult?>) {
        result.onSuccess { translateResult ->
            if (translateResult != null) {
                // Only the error field is checked. On success the reply is returned unchanged, so
                // callers read all other fields from it.
                translateResult.error?.let {
                    val e = it.toFlutterException()
                    continuation.resume(FSResult.Error(e))
                } ?: continuation.resume(FSResult.Success(translateResult))
            } else {
                continuation.resume(FSResult.Error(Exception(Exception("Unknown error"))))
            }
        }.onFailure {
            continuation.resume(FSResult.Error(Exception(it ?: Exception("Unknown error"))))
        }
    }
}
