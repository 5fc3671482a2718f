/*
 * Immutable record of one labelled nested value; only id is required.
 */
package talnero.libraries.ticket.lib.data.model.servicerequest

data class RequestedCatalogItemNestedField(
    val id: String,
    val position: Int?,
    val label: String?,
    val value: String?
)
