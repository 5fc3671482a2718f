/*
 * Holds three optional category levels, each a nullable string.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket.helper.model

data class DefaultCategoryField(
    val category: String?,
    val subCategory: String?,
    val itemCategory: String?,
)
