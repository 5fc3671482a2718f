/*
 * Named window with optional start and end text and two required flags.
 */
package talnero.features.change.data.model

data class MaintenanceWindow(
    val id: Long,
    val name: String,
    val startTime: String?,
    val endTime: String?,
    val locked: Boolean,
    val showWindow: Boolean
)
