/*
 * Pairs a required numeric ID with an optional name string.
 */
package talnero.features.ticket.data.model.detail

data class SummaryStatus(val id: Long, val name: String?)
