/*
 * Serializable wrapper whose folders list may itself be null.
 */
package talnero.libraries.common.business.data.datasource.remote.model.solution

import kotlinx.serialization.Serializable

@Serializable
data class SolutionFoldersResponseApiModel(
    val folders: List<SolutionFolderApiModel>?
)
