package talnero.libraries.ticket.lib.data.model.servicecatalog

/**
 * A service catalog category as the category filter lists it.
 */
data class Category(
    val id: String,
    val name: String
)
