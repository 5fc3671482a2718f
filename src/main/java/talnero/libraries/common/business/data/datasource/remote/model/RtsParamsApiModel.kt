/*
 * Serializable wrapper that carries a single rts value, which may be null.
 */
package talnero.libraries.common.business.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class RtsParamsApiModel(val rts: RtsApiModel?)
