/*
 * Serializable single-field parameter that holds a required, non-null sharedAttachableId.
 */
package talnero.libraries.common.business.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class PutAttachmentParam(
    val sharedAttachableId: Long
)
