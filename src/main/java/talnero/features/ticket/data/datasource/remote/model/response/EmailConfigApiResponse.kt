/*
 * Wraps the remote list of email configurations, which may itself be null.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class EmailConfigApiResponse(
    val emailConfigs: List<EmailConfigApiModel>?,
)
