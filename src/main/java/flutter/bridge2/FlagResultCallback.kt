/*
 * Turns the reply to a translate post into an FSResult<Boolean> and resumes the coroutine
 * suspended in PgCommonFlutterBridge.postTranslateLang with it, once per reply.
 */
package flutter.bridge2

import app.error2.toFlutterException
import app.pigeon.TranslateResponse
import talnero.libraries.core.domain.model.FSResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class FlagResultCallback(
    private val bridge: PgCommonFlutterBridge,
    private val continuation: Continuation<FSResult<Boolean>>
) : (Result<TranslateResponse?>) -> Unit {
    override fun invoke(result: Result<TranslateResponse?>) {
        result.onSuccess { response ->
            if (response != null) {
                // let yields the non-null Unit returned by resume, so the elvis branch runs only
                // when error is null; a missing success flag then counts as false.
                response.error?.let {
                    val e = it.toFlutterException()
                    continuation.resume(FSResult.Error(e))
                } ?: continuation.resume(FSResult.Success(response.success ?: false))
            } else {
                continuation.resume(FSResult.Error(Exception(Exception("Unknown error"))))
            }
        }.onFailure {
            continuation.resume(FSResult.Error(Exception(it ?: Exception("Unknown error"))))
        }
    }
}
