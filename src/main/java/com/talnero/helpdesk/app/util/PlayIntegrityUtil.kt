/*
 * Requests a Play Integrity token for a caller-supplied nonce and reports the outcome through
 * IntegrityCallback, and separately judges a server-supplied attestation. requestIntegrityToken
 * pads a short nonce, hashes it with SHA-256, Base64-encodes the digest and sends that as the
 * request nonce. The task's success listener passes the token on, while failures go through
 * handleError, which sorts them into transient or permanent errors and records most of them in
 * Crashlytics. isAttestationValid works on a DomainDetail alone and shares no state with the token
 * path.
 */
package com.talnero.helpdesk.app.util

import android.content.Context
import android.util.Base64
import com.talnero.helpdesk.domain.login.model.DomainDetail
import com.google.android.play.core.integrity.IntegrityServiceException
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenResponse
import app.logging.Logger2
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

object PlayIntegrityUtil {

    /**
     * Fetched on first use, so no Crashlytics instance is obtained unless an error is recorded.
     */
    private val crashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    @JvmStatic
    fun requestIntegrityToken(nonceString: String, context: Context, callback: IntegrityCallback) {
        val standardIntegrityManager: IntegrityManager = IntegrityManagerFactory.create(context)

        // Short nonces are padded before hashing
        val nonce = if (nonceString.length >= MIN_NONCE_LENGTH) {
            nonceString
        } else nonceString + "examplevendorcom"

        // The 32-byte digest encodes to 44 URL-safe characters on one line, keeping the trailing
        // '=' padding.
        val requestId = Base64.encodeToString(sha256(nonce), Base64.URL_SAFE or Base64.NO_WRAP)
        val integrityTokenRequest = IntegrityTokenRequest.builder().setNonce(requestId).build()

        val integrityTokenResponse = standardIntegrityManager.requestIntegrityToken(
            integrityTokenRequest
        )
        integrityTokenResponse.addOnSuccessListener { response: IntegrityTokenResponse -> handleToken(callback, response) }
        integrityTokenResponse.addOnFailureListener { e: Exception ->
            handleError(callback, e)
        }
    }

    private fun handleToken(callback: IntegrityCallback, response: IntegrityTokenResponse) {
        val token = response.token()!!
        callback.onTokenReceived(token)
    }

    private fun handleError(callback: IntegrityCallback, e: Exception) {
        if (e is IntegrityServiceException) {
            // Codes -3, -5, -7, -12 and -100 are transient; only -3 also asks the caller to verify
            // Play services, and it is the one case here that is not recorded in Crashlytics.
            when (e.errorCode) {
                // Codes reported to the callback as transient errors
                -100, -12, -7, -5 -> {
                    callback.onError(transientError = true)
                    crashlytics.recordException(PlayIntegrityAPIFailedException(e))
                }
                -3 -> {
                    callback.onError(transientError = true, shouldVerifyPlayServices = true)
                }
                else -> {
                    callback.onError(transientError = false)
                    crashlytics.recordException(PlayIntegrityAPIFailedException(e))
                }
            }
            Logger2.log( "PlayIntegrityUtil", """ErrorCode: ${e.errorCode} message: ${e.message}""")
        } else {
            Logger2.log( "PlayIntegrityUtil", "ERROR! " + e.message)
            callback.onError(transientError = false)
            crashlytics.recordException(PlayIntegrityAPIFailedException(e))
        }
    }

    interface IntegrityCallback {
        fun onTokenReceived(token: String)
        fun onError(transientError: Boolean, shouldVerifyPlayServices: Boolean = false)
    }

    private fun sha256(nonce: String): ByteArray? {
        return try {
            val bytes = nonce.toByteArray(StandardCharsets.UTF_8)
            val md = MessageDigest.getInstance("SHA-256")
            md.update(bytes)
            md.digest()
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun isAttestationValid(detail: DomainDetail): Boolean {
        // A missing attestation counts as valid; otherwise both fsIntegrity and basicIntegrity
        // must hold, so fsIntegrity true with basicIntegrity false yields false.
        when {
            detail.attestation == null -> {
                return true
            }
            !detail.attestation.fsIntegrity -> {
                return false
            }
            detail.attestation.basicIntegrity -> {
                return true
            }
        }

        return false
    }

    private const val MIN_NONCE_LENGTH = 16

    class PlayIntegrityAPIFailedException(override val cause: Throwable) : Exception(cause)
}
