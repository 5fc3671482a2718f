/*
 * Serializable record of one signed-in organization: its URL, product domains, client id, access
 * token with its expiry, and a refresh token. UrlRedirectionActivity builds it after a token
 * exchange, with an empty product-domain list. equals and hashCode cover all six fields, and
 * hashCode folds them with the usual multiply-by-31 step, so sessions with equal values match in
 * maps and sets.
 */
package com.dorvalin.freshidsession.model

import kotlinx.serialization.Serializable

@Serializable
internal class AuthSession(val orgUrl: String, val productDomains: List<String>, val clientId: String,
                           val freshIdUat: String, val freshIdUatExpiry: Long,
                           val refreshToken: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthSession) return false

        if (orgUrl != other.orgUrl) return false
        if (productDomains != other.productDomains) return false
        if (clientId != other.clientId) return false
        if (freshIdUat != other.freshIdUat) return false
        if (freshIdUatExpiry != other.freshIdUatExpiry) return false
        if (refreshToken != other.refreshToken) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orgUrl.hashCode()
        result = 31 * result + productDomains.hashCode()
        result = 31 * result + clientId.hashCode()
        result = 31 * result + freshIdUat.hashCode()
        result = 31 * result + freshIdUatExpiry.hashCode()
        result = 31 * result + refreshToken.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuthSession(orgUrl=$orgUrl, productDomains=$productDomains, clientId=$clientId, freshIdUat=$freshIdUat, freshIdUatExpiry=$freshIdUatExpiry, refreshToken=$refreshToken)"
    }
}
