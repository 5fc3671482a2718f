/*
 * Holds one serializable error entry: code, message, field name, a list of Long ids and a
 * string-keyed description map, all nullable.
 */
package talnero.libraries.common.business.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ErrorModel(
    val code: String?,
    val description: Map<String, String>?,
    val message: String?,
    val field: String?,
    val ids: List<Long>?
)
