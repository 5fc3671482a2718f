/*
 * Serializable delegatee record: required Long id, nullable name and email.
 */
package talnero.libraries.approval.lib.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class DelegateeApiModel(
    val id: Long,
    val name: String?,
    val email: String?,
)
