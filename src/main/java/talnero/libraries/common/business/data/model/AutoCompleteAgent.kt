/*
 * Agent autocomplete entry pairing a string id and a numeric userId with a value.
 */
package talnero.libraries.common.business.data.model

data class AutoCompleteAgent(val id: String, val userId: Long, val value: String)
