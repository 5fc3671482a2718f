/*
 * Turns a language-detection reply into an FSResult<Boolean> and resumes the coroutine suspended
 * in PgCommonFlutterBridge.detectLanguage with it.
 */
package flutter.bridge2

import app.error2.toFlutterException
import app.pigeon.FreddyDetectLanguageResult
import talnero.libraries.core.domain.model.FSResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResultBoolCallback
    (private val bridge: PgCommonFlutterBridge, private val continuation: Continuation<FSResult<Boolean>>) :
    (Result<FreddyDetectLanguageResult?>) -> Unit {
    override fun invoke(result: Result<FreddyDetectLanguageResult?>) {
        result.onSuccess { result ->
            if (result != null) {
                // An error field takes precedence over the success flag. Because resume returns
                // non-null Unit, the elvis branch runs only when error is null, and a missing flag
                // reads as false.
                result.error?.let {
                    val e = it.toFlutterException()
                    continuation.resume(FSResult.Error(e))
                } ?: continuation.resume(FSResult.Success(result.success ?: false))
            } else {
                continuation.resume(FSResult.Error(Exception(Exception("Unknown error"))))
            }
        }.onFailure {
            continuation.resume(FSResult.Error(Exception(it ?: Exception("Unknown error"))))
        }
    }
}
