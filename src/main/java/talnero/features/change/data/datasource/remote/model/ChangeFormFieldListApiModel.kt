/*
 * Serializable holder for a nullable list of change fields, where each entry may also be null.
 */
package talnero.features.change.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ChangeFormFieldListApiModel(
    val changeFields: List<ChangeFieldApiModel?>?
)
