/*
 * Serializable model of a response that holds field option conditions in two separate nullable
 * lists, one for agent and one for requester.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.model.servicecatalog

import kotlinx.serialization.Serializable

@Serializable
data class SRFieldOptionsConditionResponseApiModel(
    val agent: List<SRFieldOptionsConditionApiModel>?,
    val requester: List<SRFieldOptionsConditionApiModel>?
) {
    /**
     * All four fields are nullable, so explicit null values decode without error.
     */
    @Serializable
    data class SRFieldOptionsConditionApiModel(
        val name: String?,
        val parentValue: String?,
        val value: String?,
        val displayName: String?
    )
}
