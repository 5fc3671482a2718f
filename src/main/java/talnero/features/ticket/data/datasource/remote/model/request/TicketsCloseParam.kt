/*
 * Pairs a list of Long ids with a disableNotification flag; neither has a default, so both must be
 * given when it is built.
 */
package talnero.features.ticket.data.datasource.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
internal data class TicketsCloseParam(
  val ids: List<Long>,
  val disableNotification: Boolean,
)
