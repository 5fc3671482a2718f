/*
 * Holds one service catalog field decoded from a remote payload, including its choices and
 * options; every property except id is nullable.
 */
package talnero.features.supportportal.data.datasource.remote.model.servicecatalog

import kotlinx.serialization.Serializable

/**
 * The fields property uses this same model, so a field can hold child fields to any depth.
 */
@Serializable
data class ServiceCatalogFieldApiModel(
    val id: String,
    val custom: Boolean?,
    val editable: Boolean?,
    val required: Boolean?,
    val link: String?,
    val placeholder: String?,
    val formId: Long?,
    val label: String?,
    val fieldOptions: ServiceCatalogFieldsOptionsApiModel?,
    val choices: List<ServiceCatalogFieldChoiceApiModel>?,
    val type: String?,
    val name: String?,
    val fields: List<ServiceCatalogFieldApiModel>?
)
