package talnero.features.supportportal.domain.usecase.servicecatalog.model

import Ql.F_2
import kotlinx.serialization.Serializable

/**
 * The property name error must match the response key, and F_2 must itself be serializable.
 */
@Serializable
internal data class PostServiceCatalogRequestErrorApiModel(
    val error: F_2
)
