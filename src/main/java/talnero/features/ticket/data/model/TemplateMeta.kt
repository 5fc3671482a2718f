/*
 * Wraps one signature string, with data class equality and copy.
 */
package talnero.features.ticket.data.model

data class TemplateMeta(val signature: String)
