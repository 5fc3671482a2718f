/*
 * Describes the outcome of a signature check: ValidSignature, or an InvalidResult case. Three of
 * the invalid cases wrap the security exception that was raised and show it in toString through
 * describeException.
 */
package ct.loglist

import util.describeException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException

sealed interface VerificationResult {

    object ValidSignature : VerificationResult {
        override fun toString(): String = "Valid signature"
    }

    /**
     * Grouping every failure under one sealed interface lets callers catch any failure with a
     * single type check.
     */
    sealed interface InvalidResult : VerificationResult {

        object InvalidSignature : InvalidResult {
            override fun toString(): String = "Invalid signature"
        }

        data class SignatureFailure(private val exception: SignatureException) : InvalidResult {
            override fun toString(): String = "Invalid signature (public key) with ${describeException(exception)}"
        }

        /**
         * SignatureFailure, InvalidKey and InvalidAlgorithm print the same prefix, so only the
         * exception description tells them apart in output.
         */
        data class InvalidKey(private val exception: InvalidKeyException) : InvalidResult {
            override fun toString(): String = "Invalid signature (public key) with ${describeException(exception)}"
        }

        data class InvalidAlgorithm(private val exception: NoSuchAlgorithmException) : InvalidResult {
            override fun toString(): String = "Invalid signature (public key) with ${describeException(exception)}"
        }
    }
}
