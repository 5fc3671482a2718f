/*
 * Turns the FreshIdSdk callback-based token request into a suspending call whose outcome is an
 * FSResult rather than an exception.
 */
package com.talnero.helpdesk.domain.user.provider

import com.dorvalin.freshidsession.FreshIdSdk
import com.dorvalin.freshidsession.callbacks.TokenCallback
import com.dorvalin.freshidsession.exceptions.FreshidSdkException
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.user.domain.provider.FreshIdTokenProvider
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FreshIdTokenProviderImpl : FreshIdTokenProvider {
    /**
     * Suspends until the SDK calls one of the two callbacks and resumes with that outcome; a
     * second resume on the same continuation would throw, so the SDK must report only once per
     * request.
     */
    override suspend fun getFreshIdToken(domainName: String): FSResult<String> =
        suspendCoroutine { continuation ->
            FreshIdSdk.getToken(domainName, false, object : TokenCallback {
                override fun onTokenSuccess(freshIdToken: String) {
                    continuation.resume(FSResult.Success(freshIdToken))
                }

                override fun onTokenFailed(exception: FreshidSdkException) {
                    // Failures come back as FSResult.Error, so callers branch on the result
                    // instead of catching.
                    continuation.resume(FSResult.Error(exception))
                }
            })
        }
}
