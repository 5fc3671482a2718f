/*
 * Defines the kotlinx.serialization models for one field in a service catalog response. An SRField
 * can hold child SRFields in fields, so a form is read as a tree. Each field carries a
 * FieldOptionsAPIModel and a list of ChoiceApiModel entries, and each choice can point to other
 * fields and choices through DependentChoiceIds. No property declares a default, so with default
 * Json settings every key must appear in the input, even where its value may be null.
 */
package talnero.features.ticket.data.datasource.remote.model.response.servicecatalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * choices is the only property here that is not nullable, so a null for it fails decoding. A field
 * with no choices must send an empty list.
 */
@Serializable
data class SRField(
    @SerialName("custom")
    val custom: Boolean?,
    @SerialName("editable")
    val editable: Boolean?,
    @SerialName("position")
    val position: Int?,
    @SerialName("deleted")
    val deleted: Boolean?,
    @SerialName("required")
    val required: Boolean?,
    @SerialName("visible")
    val visible: Boolean?,
    @SerialName("id")
    val id: String?,
    @SerialName("label")
    val label: String?,
    @SerialName("type")
    val type: Int?,
    @SerialName("fieldOptions")
    val fieldOptions: FieldOptionsAPIModel?,
    @SerialName("fields")
    val fields: List<SRField>?,
    @SerialName("name")
    val name: String?,
    @SerialName("formservFieldName")
    val formservFieldName: String?,
    @SerialName("choices")
    val choices: List<ChoiceApiModel>,
    @SerialName("formId")
    val formId: Long?,
) {

    /**
     * Every option is typed as String, including ones that read like flags or ids, so callers must
     * parse these values themselves.
     */
    @Serializable
    data class FieldOptionsAPIModel(
        @SerialName("visibleInAgentPortal")
        val visibleInAgentPortal: String?,
        @SerialName("pdf")
        val pdf: String?,
        @SerialName("imApiName")
        val imApiName: String?,
        @SerialName("requiredForCreate")
        val requiredForCreate: String?,
        @SerialName("visibleInPortal")
        val visibleInPortal: String?,
        @SerialName("requesterCanEdit")
        val requesterCanEdit: String?,
        @SerialName("visibleInPublic")
        val visibleInPublic: String?,
        @SerialName("requiredForClosure")
        val requiredForClosure: String?,
        @SerialName("displayedToRequester")
        val displayedToRequester: String?,
        @SerialName("dependent")
        val dependent: String?,
        @SerialName("isSection")
        val isSection: String?,
        @SerialName("dateOnly")
        val dateOnly: String?,
        @SerialName("link")
        val link: String?,
        @SerialName("dataSource")
        val dataSource: String?,
        @SerialName("boId")
        val boId: String?,
        @SerialName("conditions")
        val conditions: String?,
    )

    /**
     * fieldId and dependentIds are what link a choice to other parts of the field tree.
     */
    @Serializable
    data class ChoiceApiModel(
        @SerialName("id")
        val id: String?,
        @SerialName("value")
        val value: String?,
        @SerialName("position")
        val position: Int?,
        @SerialName("dependentIds")
        val dependentIds: DependentChoiceIds?,
        @SerialName("fieldId")
        val fieldId: String?,
        @SerialName("label")
        val label: String?,
    )

    /**
     * Both the lists and their elements are nullable, so readers must handle a missing list and
     * null entries.
     */
    @Serializable
    data class DependentChoiceIds(
        @SerialName("field")
        val field: List<String?>?,
        @SerialName("choice")
        val choice: List<String?>?,
    )
}
