/*
 * Bundles an account id, a URL, a CDN URL and a token into one immutable value.
 */
package talnero.libraries.common.business.data.model

data class RtsParams(
    val rtsAccountId: String,
    val url: String,
    val cdnUrl: String,
    val token: String
)
