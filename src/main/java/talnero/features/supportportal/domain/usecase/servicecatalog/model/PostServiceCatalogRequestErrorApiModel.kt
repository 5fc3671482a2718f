package talnero.features.supportportal.domain.usecase.servicecatalog.model

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.Serializable

/**
 * The property name error must match the response key, and JsonObject must itself be serializable.
 */
@Serializable
internal data class PostServiceCatalogRequestErrorApiModel(
    val error: JsonObject
)
