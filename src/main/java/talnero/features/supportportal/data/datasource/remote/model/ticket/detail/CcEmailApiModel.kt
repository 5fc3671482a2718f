/*
 * Serializable record holding an email address and a name, both nullable.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket.detail

import kotlinx.serialization.Serializable

@Serializable
data class CcEmailApiModel(
    val email: String?,
    val name: String?
)
