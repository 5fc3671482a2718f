/*
 * Closed set of events for adding or editing a summary, so a when over them can be exhaustive
 * without an else branch.
 */
package talnero.freddy.summary

sealed interface AddEditSummaryEvent {
    object DismissEvent : AddEditSummaryEvent
    data class BodyContentChanged(val content: String) : AddEditSummaryEvent
    object SaveEvent : AddEditSummaryEvent
    data class InsertContentBodyGeneratedByFreddy(val summary: String) : AddEditSummaryEvent
    object RegenerateEvent : AddEditSummaryEvent
    object CancelEvent : AddEditSummaryEvent
}
