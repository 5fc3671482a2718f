/*
 * Pairs a field name with a message in a throwable data class.
 */
package talnero.libraries.timeentry.domain.model

data class AddEditTimeEntryError(
    val field: String,
    override val message: String
) : Exception()
