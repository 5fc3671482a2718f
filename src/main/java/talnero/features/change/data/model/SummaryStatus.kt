/*
 * Status summary in which both the numeric id and the name may be null.
 */
package talnero.features.change.data.model

data class SummaryStatus (
    val id: Int?,

    val name: String?
)
