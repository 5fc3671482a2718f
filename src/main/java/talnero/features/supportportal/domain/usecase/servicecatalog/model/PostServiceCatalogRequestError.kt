/*
 * Exception that carries a list of error strings; data class equality compares only that list.
 */
package talnero.features.supportportal.domain.usecase.servicecatalog.model

data class PostServiceCatalogRequestError(val errorStrings: List<String>): Exception()
