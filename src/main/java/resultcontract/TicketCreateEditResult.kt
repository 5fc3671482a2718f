package resultcontract

/**
 * What the ticket create/edit screen hands back: whether the edit was saved.
 */
data class TicketCreateEditResult(
    val isTicketEditSuccess: Boolean
)
