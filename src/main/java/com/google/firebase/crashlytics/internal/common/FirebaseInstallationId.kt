/*
 * Pairs an installation id with an auth token as an immutable value; either may be null. Equality
 * and hashing use both fields, so two instances with equal strings match as set or map keys.
 */
package com.google.firebase.crashlytics.internal.common

class FirebaseInstallationId(private val fid: String?, private val authToken: String?) {
    fun b(): String? {
        return fid
    }

    fun a(): String? {
        return authToken
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is FirebaseInstallationId) {
            return false
        }

        if (this.fid != other.fid) {
            return false
        }

        if (this.authToken != other.authToken) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = fid?.hashCode() ?: 0
        // Null fields count as 0, so with both null the hash is 31*0+0 = 0.
        result = 31 * result + (authToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FirebaseInstallationId(fid=${this.fid}, authToken=${this.authToken})"
    }
}
