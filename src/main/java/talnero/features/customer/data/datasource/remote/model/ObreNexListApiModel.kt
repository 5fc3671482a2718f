/*
 * Serializable list wrapper that reads the capitalised Results JSON key into assets.
 */
package talnero.features.customer.data.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * assets is nullable, so a Results value of null decodes without failing.
 */
@Serializable
data class ObreNexListApiModel(
    @SerialName("Results")
    val assets: List<ObreNexApiModel>?
)
