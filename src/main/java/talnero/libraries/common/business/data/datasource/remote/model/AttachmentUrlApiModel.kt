/*
 * Serializable model carrying a single url string, which may be null.
 */
package talnero.libraries.common.business.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class AttachmentUrlApiModel(val url: String?)
