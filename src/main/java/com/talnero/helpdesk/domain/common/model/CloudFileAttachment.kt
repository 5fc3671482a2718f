/*
 * An attachment record in which URL and id are required and name and provider are optional.
 */
package com.talnero.helpdesk.domain.common.model

data class CloudFileAttachment(
    val attachmentUrl: String,
    val id: String,
    val name: String?,
    val provider: String?,
)
