package resolutionnotes3

/**
 * Closed set of Freddy events: two carry text content and four are plain signals, so a when over
 * them can be exhaustive.
 */
sealed interface FreddyEvent {
    data class InsertFreddyGeneratedContent(val content: String) : FreddyEvent
    data class OnBodyContentChanged(val content: String) : FreddyEvent
    object FreddyRequested : FreddyEvent
    object FreddyRetried : FreddyEvent
    object FreddyDismissed : FreddyEvent
    object FreddyClosed : FreddyEvent
}
