/*
 * Minimal serializable user reference with nullable id and name, nested inside asset records.
 */
package talnero.features.ticket.data.datasource.remote.model.response.form

import kotlinx.serialization.Serializable

@Serializable
data class UserApiModel(val id: Long?, val name: String?)
