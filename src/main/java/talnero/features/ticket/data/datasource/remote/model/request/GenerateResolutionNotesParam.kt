/*
 * Serializable request body for resolution note generation whose only field is a boolean named
 * regenerate.
 */
package talnero.features.ticket.data.datasource.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
data class GenerateResolutionNotesParam(
    val regenerate: Boolean,
)
