/*
 * Describes a serializable error body with code, message, description and a list of nested
 * ErrorModel entries, every field nullable.
 */
package talnero.libraries.common.business.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class CommonErrorModelApiV2(
    val description: String?,
    val errors: List<ErrorModel>?,
    val code: String?,
    val message: String?
)
