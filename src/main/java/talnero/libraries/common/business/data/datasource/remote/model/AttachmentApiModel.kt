/*
 * Serializable record for one attachment from a remote source; every field is nullable, so any
 * value may arrive as null.
 */
package talnero.libraries.common.business.data.datasource.remote.model

import kotlinx.serialization.Serializable

/**
 * Timestamps are kept as raw strings and are not parsed here.
 */
@Serializable
data class AttachmentApiModel(
    val id: Long?,
    val createdAt: String?,
    val updatedAt: String?,
    val name: String?,
    val attachmentUrl: String?,
    val contentType: String?,
    val size: Long?,
    val active: Boolean?,
    val lastModifiedAt: String?,
    val attachableType: String?,
    val parentId: Long?,
    val hasAccess: Boolean?,
)
