/*
 * Requester autocomplete entry; only avatarUrl is nullable, and every other field is required.
 */
package talnero.libraries.common.business.data.model

data class AutoCompleteRequester(
    val avatarUrl: String?,
    val details: String,
    val email: String,
    val id: Long,
    val value: String
)
