package alert.model

/**
 * One row of the alerts list: the alert's id, state, subject, severity and last update.
 */
data class AlertItem(
    val displayId: String?,
    val status: String?,
    val subject: String?,
    val severity: String?,
    val updatedAt: String?,
)
