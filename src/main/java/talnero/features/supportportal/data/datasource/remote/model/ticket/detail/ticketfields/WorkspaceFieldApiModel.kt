/*
 * Describes one ticket field definition read from the remote API as kotlinx.serialization data,
 * with its selectable choices and each choice's optional logo nested inside.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket.detail.ticketfields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is non-null, so a JSON null for id fails decoding while every other property accepts
 * null.
 */
@Serializable
data class WorkspaceFieldApiModel(
    val id: Long,
    val choices: List<ChoiceApiModel>?,
    val default: Boolean?,
    val description: String?,
    val domType: String?,
    val editableInPortal: Boolean?,
    val fieldName: String?,
    val fieldType: String?,
    val label: String?,
    val name: String?,
    val position: Int?,
    val required: Boolean?,
    val requiredForClosure: Boolean?,
    val requiredInPortal: Boolean?,
    val state: Int?,
    val visibleInPortal: Boolean?,
) {
    /**
     * One selectable option of the field.
     */
    @Serializable
    data class ChoiceApiModel(
        val id: Long,
        val logoAttributes: LogoAttributes?,
        val name: String?,
    ) {
        /**
         * SerialName maps the hyphenated JSON keys, which can't be Kotlin property names.
         */
        @Serializable
        data class LogoAttributes(
            @SerialName("data-logo-id")
            val dataLogoId: Int?,
            @SerialName("data-logo-url")
            val dataLogoUrl: String?,
        )
    }
}
