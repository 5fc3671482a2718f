/*
 * Exposes calls made through CommonFlutterApi as suspend functions for CommonLibFlutterInteractor.
 * Each method hands the API a callback and suspends with suspendCoroutine until that callback
 * resumes it. The FSResult methods pass reply handling to the callback classes in this package,
 * which report every outcome as a value. fetchAgents and fetchRequesters build their callbacks
 * inline and throw on failure instead. Most methods first switch to mainImmediateDispatcher, so
 * the API is invoked on that dispatcher.
 */
package flutter.bridge2

import app.coroutine.bridge.CallbackBridge
import commonlib.CommonLibFlutterInteractor
import app.pigeon.CommonFlutterApi
import app.pigeon.DetectLanguageParams
import app.pigeon.FreddyTranslateMessage
import app.pigeon.GetFreddyTranslateResult
import app.pigeon.GetFreddyTranslateResultParam
import app.pigeon.SplitTranslateMessage
import app.pigeon.TranslateParams
import talnero.libraries.core.domain.model.FSResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PgCommonFlutterBridge(
    private val pgCommonFlutterApi: CommonFlutterApi,
    private val mainImmediateDispatcher: CoroutineDispatcher
) : CallbackBridge(mainImmediateDispatcher),
    CommonLibFlutterInteractor {

    /**
     * ResultCallback turns an error carried in the reply into FSResult.Error, and on success it
     * returns the reply object itself.
     */
    override suspend fun getFreddyTranslateResult(
        param: GetFreddyTranslateResultParam,
    ): FSResult<GetFreddyTranslateResult> =
        withContext(mainImmediateDispatcher) {
            // The callback must resume this continuation exactly once. A second resume throws, and
            // no resume leaves the caller suspended.
            suspendCoroutine { continuation ->
                pgCommonFlutterApi.getFreddyTranslateResult(msg = param, callback = ResultCallback(this@PgCommonFlutterBridge, continuation))
            }
        }

    /**
     * A null list reply becomes FSResult.Error, not an empty success.
     */
    override suspend fun splitText(message: FreddyTranslateMessage): FSResult<List<SplitTranslateMessage>> =
        withContext(mainImmediateDispatcher) {
            suspendCoroutine { continuation ->
                pgCommonFlutterApi.splitFreddyTranslateMessage(message, ListResultCallback(this@PgCommonFlutterBridge, continuation))
            }
        }

    /**
     * The Boolean is the reply's success flag, and it is false when that flag is absent.
     */
    override suspend fun postTranslateLang(params: TranslateParams): FSResult<Boolean> =
        withContext(mainImmediateDispatcher) {
            suspendCoroutine { continuation ->
                pgCommonFlutterApi.postFreddyTranslate(msg = params, FlagResultCallback(this@PgCommonFlutterBridge, continuation))
            }
        }

    /**
     * Runs on the caller's context, not on mainImmediateDispatcher. A null reply or a channel
     * failure is thrown from this call rather than returned.
     */
    override suspend fun fetchAgents(key: String): List<Any?> =
        suspendCoroutine { continuation ->
            pgCommonFlutterApi.getAutoCompleteAgents(key) { result ->
                result.onSuccess { value ->
                    if (value != null) {
                        continuation.resume(value.agents.toList())
                    } else {
                        continuation.resumeWithException(Exception("Unknown error"))
                    }
                }.onFailure { throwable ->
                    continuation.resumeWithException(throwable)
                }
            }
        }

    /**
     * Reply handling matches postTranslateLang and is done by ResultBoolCallback for the
     * language-detection reply type.
     */
    override suspend fun detectLanguage(params: DetectLanguageParams): FSResult<Boolean> =
        withContext(mainImmediateDispatcher) {
            suspendCoroutine { continuation ->
                pgCommonFlutterApi.detectLanguageForGivenEntities(msg = params, ResultBoolCallback(this@PgCommonFlutterBridge, continuation))
            }
        }

    /**
     * Null replies and channel failures throw, as in fetchAgents. An error reported inside the
     * reply gives an empty list instead, so callers cannot tell it from no matches.
     */
    override suspend fun fetchRequesters(key: String): List<Any?> =
        suspendCoroutine { continuation ->
            pgCommonFlutterApi.getAutoCompleteRequestersResult(key) { result ->
                result.onSuccess { value ->
                    if (value == null) {
                        continuation.resumeWithException(Exception("Unknown error"))
                    } else if (value.error != null) {
                        // Always resume with a list, even if error is present
                        continuation.resume(emptyList())
                    } else {
                        continuation.resume(value.requesters.toList())
                    }
                }.onFailure { throwable ->
                    continuation.resumeWithException(throwable)
                }
            }
        }

}
