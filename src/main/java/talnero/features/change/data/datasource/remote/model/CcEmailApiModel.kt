/*
 * Serializable holder for optional CC, forwarding and approver e-mail address lists.
 */
package talnero.features.change.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class CcEmailApiModel(
    val ccEmails: List<String>?,
    val fwdEmails: List<String>?,
    val approversEmails: List<String>?
)
