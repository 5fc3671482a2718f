/*
 * Decodes four nullable strings from JSON: an account id, a URL, a CDN URL and a token.
 */
package talnero.libraries.common.business.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class RtsApiModel(
    val rtsAccountId: String?,
    val url: String?,
    val cdnUrl: String?,
    val token: String?
)
