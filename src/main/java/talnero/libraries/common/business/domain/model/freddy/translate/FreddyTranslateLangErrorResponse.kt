/*
 * Pairs a reference id with the exception raised for it.
 */
package talnero.libraries.common.business.domain.model.freddy.translate

data class FreddyTranslateLangErrorResponse(val refId: String, val exception: Exception)
