/*
 * Serializable form template record with an id, name, type and workspace id, any of which may be
 * null.
 */
package talnero.libraries.common.business.data.datasource.remote.model.formtemplate

import kotlinx.serialization.Serializable

@Serializable
data class FormTemplateApiModel(
    val id: Long?,
    val name: String?,
    val type: String?,
    val workspaceId: Long?,
)
