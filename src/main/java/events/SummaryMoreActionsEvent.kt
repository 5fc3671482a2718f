package events

import ticket.viewmodel.SummaryState

/**
 * Posted on the EventBus when the more-actions icon of the ticket summary row is tapped; carries
 * the summary shown.
 */
class SummaryMoreActionsEvent(val summary: SummaryState.SummaryData)
