/*
 * Holds whether a catalog item's attachment is mandatory, which may be null.
 */
package talnero.libraries.ticket.lib.data.model.servicecatalog

data class ServiceCatalogItemConfig(
    val attachmentMandatory: Boolean?
)
