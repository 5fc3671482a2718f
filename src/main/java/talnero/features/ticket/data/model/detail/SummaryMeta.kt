/*
 * Holds summary timestamps, an outdated flag, and a nullable updater.
 */
package talnero.features.ticket.data.model.detail

import java.time.ZonedDateTime

data class SummaryMeta(
    val createdAt: ZonedDateTime,
    val updatedAt: ZonedDateTime?,
    val outdated: Boolean,
    val updatedBy: User?
) {
    /**
     * Only id is non-null here.
     */
    data class User(val id: Long, val email: String?, val name: String?)
}
