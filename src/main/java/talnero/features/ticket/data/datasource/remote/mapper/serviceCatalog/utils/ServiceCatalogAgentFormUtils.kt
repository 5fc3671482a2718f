/*
 * Turns a service request field's numeric type code into a form field type. For drop-down codes it
 * also builds the choice lists and nested levels from the field's choices and child fields. A
 * dependent drop-down is flattened into three levels: the field's own choices, its first child,
 * and that child's first child. A non-dependent drop-down with children maps each group of child
 * fields back through the given mapper, keyed by choice value.
 */
package talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog.utils

import talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog.ServiceCatalogFormFieldAgentListMapper
import talnero.features.ticket.data.datasource.remote.model.response.servicecatalog.SRField
import talnero.libraries.form.lib.data.model.FormFieldChoice
import talnero.libraries.form.lib.data.model.FormFieldLevel
import talnero.libraries.form.lib.data.model.FormFieldType
import talnero.libraries.form.lib.data.model.FormLocationField
import talnero.libraries.form.lib.data.model.FormMultiLocationField
import talnero.libraries.form.lib.data.model.NestedFormFieldChoice
import org.apache.commons.lang.StringEscapeUtils

class ServiceCatalogAgentFormUtils {

    // Maps the service request field type code to a form field type; unknown codes map to null
    suspend fun getFormFieldType(mapper: ServiceCatalogFormFieldAgentListMapper, field: SRField): FormFieldType? = when (field.type) {
        1001 -> FormFieldType.Text(null)
        1009 -> FormFieldType.Link(null)
        1021 -> FormFieldType.Number(null)
        1010 -> FormFieldType.Decimal(null)
        1007 -> {
            // dateOnly is compared with the string "true", so any other value, including null
            // options, gives a date-time field.
            if (field.fieldOptions?.dateOnly == "true") {
                FormFieldType.Date(null)
            } else {
                FormFieldType.DateTime(null)
            }
        }
        1008 -> FormFieldType.Paragraph(null)
        1003 -> {
            if (field.fieldOptions?.dependent == "true") {
                // Level one is the field's own choices. Level two links each of those choices to
                // the first child field's choices listed in its dependentIds.choice. Level three
                // makes the same link between the first child and that child's first child.
                val objectFields = toDataModelForNestedField(field.choices)
                val parentFormFieldLevel = createFormFieldLevel(field.choices, field.fields)
                val choices = field.fields?.firstOrNull()?.choices
                val objectValues = createFormFieldLevel(choices, field.fields?.firstOrNull()?.fields)
                FormFieldType.Dependent(
                    null,
                    levelOneChoices = objectFields,
                    levelTwo = parentFormFieldLevel,
                    levelThree = objectValues,
                )
            } else {
                // With no child fields the drop-down is static, and each choice id becomes the
                // choice value because displayDataValue is true.
                if (field.fields.isNullOrEmpty()) {
                    val choices = toDataModel(field.choices, true)
                    FormFieldType.DropDown(
                        null,
                        choices = choices,
                        isBlank = true,
                    )
                } else {
                    val choices = toDataModel(field.choices, true)
                    // Each choice value becomes a key to the child fields whose id is in that
                    // choice's dependentIds.field, mapped through the list mapper. If two choices
                    // share a value, associate keeps the later entry.
                    val fields = field.choices.orEmpty()
                        .associate { choice ->
                            val key = choice.value.orEmpty()
                            val value = field.fields
                                .orEmpty()
                                .filter { formField -> formField.id in choice.dependentIds?.field.orEmpty() }
                            key to mapper(value)
                        }
                    FormFieldType.DropDownDynamic(
                        null,
                        choices = choices,
                        dynamicFieldsMap = fields,
                    )
                }
            }
        }
        1006 -> FormFieldType.Checkbox(null)
        // Content fields are only mapped when they are visible in the agent portal
        1024 -> {
            // A hidden content field returns null, and the list mapper then drops it from the
            // form.
            if (field.fieldOptions?.visibleInAgentPortal == "true") {
                FormFieldType.Content(contentData = StringEscapeUtils.unescapeHtml(field.label.orEmpty()))
            } else {
                null
            }
        }
        // A multi-select keeps each choice's own id, because displayDataValue defaults to false
        // here.
        1019 -> FormFieldType.DropDownMultiple(null, choices = toDataModel(field.choices))
        501 -> {
            // When dataSource is "1" this becomes a custom location field. Otherwise it becomes a
            // searchable lookup with no condition field names.
            if (field.fieldOptions?.dataSource == "1") {
                FormFieldType.Custom(FormLocationField(null))
            } else {
                FormFieldType.DropDownLookup(null, searchable = true, fieldOptionConditionsFieldNames = emptyList())
            }
        }
        502 -> {
            if (field.fieldOptions?.dataSource == "1") {
                FormFieldType.Custom(FormMultiLocationField(null))
            } else {
                FormFieldType.DropDownMultiLookup(null, emptyList())
            }
        }

        else -> null
    }

    /**
     * Builds one nested level from the first entry of fields, taking name from formservFieldName
     * and fieldName from name. Each parent choice that has an id maps to that field's choices
     * whose id appears in the parent's dependentIds.choice. Parent choices without an id are
     * skipped, and null choices give an empty map.
     */
    private fun createFormFieldLevel(choices: List<SRField.ChoiceApiModel>?, fields: List<SRField>?): FormFieldLevel {
        val field = fields?.firstOrNull()
        return FormFieldLevel(
            name = field?.formservFieldName.orEmpty(),
            fieldName = field?.name.orEmpty(),
            label = field?.label.orEmpty(),
            value = null,
            choices = choices?.filter { it.id != null }?.associate { choice ->
                choice.id!! to toDataModelForNestedField(field?.choices?.filter { it.id in choice.dependentIds?.choice.orEmpty() })
            } ?: emptyMap(),
        )
    }

    /**
     * Choices without an id are dropped. The display name prefers a non-blank label and falls back
     * to the value, so label " " with value "A" gives name "A".
     */
    private fun toDataModelForNestedField(choices: List<SRField.ChoiceApiModel>?): List<NestedFormFieldChoice> = choices?.mapNotNull { choice ->
        val id = choice.id
        if (id != null) {
            val dValue = if (!choice.label.isNullOrBlank()) {
                choice.label
            } else {
                choice.value
            }
            NestedFormFieldChoice(
                id = id,
                name = StringEscapeUtils.unescapeHtml(dValue.orEmpty()),
                value = choice.value.orEmpty(),
            )
        } else {
            null
        }
    } ?: emptyList()

    /**
     * When displayDataValue is true the choice id is replaced by its value, so id "7" with value
     * "Low" gets id "Low". The value and label are HTML-unescaped in both cases, and choices
     * without an id are dropped.
     */
    private fun toDataModel(choices: List<SRField.ChoiceApiModel>?, displayDataValue: Boolean = false): List<FormFieldChoice> = choices?.mapNotNull { choice ->
        val id = choice.id
        if (id != null) {
            FormFieldChoice(
                id = if (displayDataValue) choice.value.orEmpty() else id,
                value = StringEscapeUtils.unescapeHtml(choice.value.orEmpty()),
                translatedValue = StringEscapeUtils.unescapeHtml(choice.label),
            )
        } else {
            null
        }
    } ?: emptyList()
}
