package app.pguser

import app.coroutine.bridge.CallbackBridge
import interactor.GetUserFlutterInteractor
import app.pguser.error.PgUserErrorMapper
import rensavel.user.flutter.PGBootstrapAccount
import rensavel.user.flutter.PGRequesterBootstrapAccount
import rensavel.user.flutter.UserFlutterApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

// Turns the callback-based Flutter user API into suspend calls; errors reported by the API become exceptions.
class PgUserFlutterBridge(
    private val pgUserFlutterAPI: UserFlutterApi,
    private val mainImmediateDispatcher: CoroutineDispatcher
) : CallbackBridge(mainImmediateDispatcher), GetUserFlutterInteractor {

    /**
     * Fetches the requester form fields. An API-reported error is mapped to an exception. A
     * successful result with a null value falls to the failure branch.
     */
    override suspend fun refreshUserFlutter()= suspendCoroutine { c ->
        pgUserFlutterAPI.getRequesterUserFormField { resultFlutterResult ->
            if (resultFlutterResult.isSuccess && resultFlutterResult.getOrNull() != null) {
                resultFlutterResult.getOrNull()?.let {
                    if (it.error != null) {
                        c.resumeWithException(
                            PgUserErrorMapper.toException(it.error!!)
                        )
                    } else {
                        // If the response has no fields list, this returns an empty list rather
                        // than failing.
                        c.resume(it.fields?.toList() ?: emptyList())
                    }

                }
            }else{
                // Reached on failure, or on success with a null value. In the second case
                // exceptionOrNull() is null, so the generic exception is used. The channel's
                // failure is a Throwable, so it becomes the cause of an Exception that the use
                // case reports, as in CallbackBridge.
                c.resumeWithException(Exception(resultFlutterResult.exceptionOrNull() ?: Exception("Unknown error")))
            }
        }
    }

    /**
     * Same flow as refreshUserFlutter, but for the agent form fields.
     */
    override suspend fun getUserFlutter()= suspendCoroutine { c ->
        pgUserFlutterAPI.getAgentUserFormField { resultFlutterResult ->
            if (resultFlutterResult.isSuccess && resultFlutterResult.getOrNull() != null) {
                resultFlutterResult.getOrNull()?.let {
                    if (it.error != null) {
                        c.resumeWithException(
                            PgUserErrorMapper.toException(it.error!!)
                        )
                    } else {
                        c.resume(it.fields?.toList() ?: emptyList())
                    }
                }
            }else{
                c.resumeWithException(Exception(resultFlutterResult.exceptionOrNull() ?: Exception("Unknown error")))
            }
        }
    }
    
    override suspend fun getRequesterBootstrapAccount(): PGRequesterBootstrapAccount = suspendCoroutine { c ->
        pgUserFlutterAPI.getRequesterBootstrapAccount { resultBootstrap ->
            if (resultBootstrap.isSuccess && resultBootstrap.getOrNull() != null) {
                resultBootstrap.getOrNull()?.let {
                    if (it.error != null) {
                        c.resumeWithException(
                            PgUserErrorMapper.toException(it.error!!)
                        )
                    } else {
                        // Relies on the API setting response whenever error is null.
                        c.resume(it.response!!)
                    }
                }
            }else{
                c.resumeWithException(Exception(resultBootstrap.exceptionOrNull() ?: Exception("Unknown error")))
            }
        }
    }

    override suspend fun getBootstrapAccount(): PGBootstrapAccount = suspendCoroutine { c ->
        pgUserFlutterAPI.getBootstrapAccount { resultBootstrap ->
            if (resultBootstrap.isSuccess && resultBootstrap.getOrNull() != null) {
                resultBootstrap.getOrNull()?.let {
                    if (it.error != null) {
                        c.resumeWithException(
                            PgUserErrorMapper.toException(it.error!!)
                        )
                    } else {
                        // Same precondition as getRequesterBootstrapAccount: response must be present when error is
                        // null.
                        c.resume(it.response!!)
                    }
                }
            }else{
                // As in CallbackBridge.callOnMain: the failure (a Throwable such as the channel's
                // PigeonException) becomes the cause of an Exception, which the use case reports as an Error.
                c.resumeWithException(Exception(resultBootstrap.exceptionOrNull() ?: Exception("Unknown error")))
            }

        }
    }

}
