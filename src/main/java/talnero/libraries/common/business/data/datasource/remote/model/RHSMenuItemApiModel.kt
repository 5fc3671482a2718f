/*
 * Carries one menu item's name, hierarchy, ticket counts and module list as a
 * kotlinx.serialization model whose fields all accept JSON null.
 */
package talnero.libraries.common.business.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class RHSMenuItemApiModel(
    val count: Int?,
    val name: String?,
    val hierarchy: Int?,
    val childTicketsCount: Int?,
    val archivedChildTicketsCount: Int?,
    val successorTicketsCount: Int?,
    val archivedSuccessorTicketsCount: Int?,
    val associatedModules: List<String>?
)
