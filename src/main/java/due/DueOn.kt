package due

import app.content.StringValue

/**
 * A ticket's due label: the text shown and the status that picks its colour.
 */
data class DueOn(
    val text: StringValue,
    val status: DueStatus,
)
