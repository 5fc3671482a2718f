/*
 * Converts a filled-in service catalog form into request data. The extract methods read the
 * requester, requested-for, quantity and cc fields from a field map by fixed keys. buildFormFields
 * pairs each view model with the API field of the same name and turns it into FormField2 entries
 * according to that field's type. For dynamic dropdowns, it also maps the fields of the chosen
 * section by calling itself. The per-field lists are flattened into one list that follows the
 * order of the view models.
 */
package app.provider

import app.args.UserItem
import app.form.DynamicFieldViewModel
import app.form.FormFieldViewModel
import app.form.MultiAutoCompleteFieldViewModel
import servicecatalog.mapper2.toNamedFormField
import app.service.FormField2
import app.service.FormFieldValue2
import app.service.FormFieldValueType
import app.util.checkIsNotNullOrEmpty
import talnero.libraries.form.lib.data.model.FormFieldType
import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogFormField

class ServiceCatalogRequestMapper {

    /**
     * Returns the email of the first value only when that value is a UserItem. A null map, missing
     * key, other view model type, empty values or non-UserItem value all give an empty string
     * instead of null.
     */
    fun extractRequesterEmail(fields: Map<String, FormFieldViewModel>?): String =
        (fields?.get("requester") as? MultiAutoCompleteFieldViewModel)
            ?.values
            ?.firstOrNull()?.let { it as? UserItem }
            ?.email
            .orEmpty()

    /**
     * Uses the same lookup as extractRequesterEmail but keeps null when any step is missing, so
     * callers can tell an absent person apart from an empty email.
     */
    fun extractRequestedForEmail(fields: Map<String, FormFieldViewModel>?): String? =
        (fields?.get("requested_for") as? MultiAutoCompleteFieldViewModel)
            ?.values
            ?.firstOrNull()?.let { it as? UserItem }
            ?.email

    /**
     * Falls back to 1 when the field is missing or its value is not a whole number. For example,
     * "3" gives 3, while "2.5" or "" gives 1.
     */
    fun extractQuantity(fields: Map<String, FormFieldViewModel>?): Long =
        fields?.get("quantity")?.value?.toLongOrNull()
            ?: 1L

    /**
     * Keeps the emails of every UserItem value in their original order and drops other items and
     * null emails. A missing field gives an empty list.
     */
    fun extractCcEmails(fields: Map<String, FormFieldViewModel>?): List<String> =
        (fields?.get("cc_emails") as? MultiAutoCompleteFieldViewModel)
            ?.values
            ?.mapNotNull { it.let { item -> item as? UserItem }?.email }
            .orEmpty()

    fun buildFormFields(
        initialPrimaryFields: List<ServiceCatalogFormField>,
        primaryItemFormFieldModels: List<FormFieldViewModel>,
    ): List<FormField2> {
        // If two API fields share a fieldName, associateBy keeps the last one.
        val primaryFieldsByName = initialPrimaryFields.associateBy { it.fieldName }

        return primaryItemFormFieldModels.mapNotNull { formFieldModel ->
            val apiField = primaryFieldsByName[formFieldModel.name] ?: return@mapNotNull null
            val fieldType = apiField.fieldType

            // Most of these names are read by the extract methods above, so they are left out
            // here. The checkbox field and CONTENT fields also yield nothing.
            if (
                formFieldModel.name == "requester" ||
                formFieldModel.name == "requested_for" ||
                formFieldModel.name == "requester_for_checkbox" ||
                formFieldModel.domType == "CONTENT" ||
                formFieldModel.name == "quantity" ||
                formFieldModel.name == "cc_emails"
            ) {
                return@mapNotNull null
            }

            when (fieldType) {
                is FormFieldType.DropDownDynamic -> {
                    val result = mutableListOf<FormField2>()

                    // This cast throws if the view model paired with a DropDownDynamic field is
                    // not a DynamicFieldViewModel. After it, the smart cast gives access to
                    // sections.
                    formFieldModel as DynamicFieldViewModel
                    // The view model's value holds the choice id, but the string sent is the
                    // choice's value. For example, a choice with id "2" and value "Laptop" sends
                    // "Laptop".
                    val selectedChoice = fieldType.choices.firstOrNull {
                        it.id == formFieldModel.value
                    }
                    // When no choice matches, the dropdown itself adds no entry, but its section
                    // is still mapped below.
                    if (selectedChoice != null) {
                        FormField2(
                            name = apiField.name,
                            value = FormFieldValue2(
                                stringValue = selectedChoice.value,
                                type = FormFieldValueType.STRING
                            ),
                            isDefault = formFieldModel.isDefault
                        ).also { result.add(it) }
                    }

                    // Fields of the selected section are mapped recursively against the choice's own fields.
                    formFieldModel.sections?.let { sectionsMap ->
                        formFieldModel.value.takeIf { it.checkIsNotNullOrEmpty() }?.let { selectedValue ->
                            val section = sectionsMap[selectedValue] ?: emptyList()
                            val sourceFields =
                                (fieldType.dynamicFieldsMap[selectedValue] ?: emptyList())
                                    as List<ServiceCatalogFormField>
                            // The section fields pass through the same skip rules and type rules.
                            // A missing section or missing source list maps to an empty result.
                            val mappedSectionFields = buildFormFields(sourceFields, section)
                            result.addAll(mappedSectionFields)
                        }
                    }

                    result
                }

                is FormFieldType.Dependent -> {
                    val result = mutableListOf<FormField2>()
                    // Up to three levels are mapped, and each level's position picks its name. The
                    // first level uses the API field name, the second uses levelTwo and the third
                    // uses levelThree. Any further levels are ignored.
                    val domainModels = formFieldModel.toDomainModels()

                    domainModels.getOrNull(0)?.toNamedFormField()?.let { stateField ->
                        result.add(stateField.copy(name = apiField.name))
                    }

                    domainModels.getOrNull(1)?.toNamedFormField()?.let { countryField ->
                        result.add(countryField.copy(name = fieldType.levelTwo.fieldName))
                    }

                    domainModels.getOrNull(2)?.toNamedFormField()
                        ?.let { regionField ->
                            result.add(regionField.copy(name = fieldType.levelThree.fieldName))
                        }

                    result
                }

                is FormFieldType.DropDown -> {
                    val result = mutableListOf<FormField2>()

                    val selectedChoice = fieldType.choices
                        .firstOrNull { it.id == formFieldModel.value }
                    if (selectedChoice != null) {
                        FormField2(
                            name = apiField.name,
                            value = FormFieldValue2(
                                stringValue = selectedChoice.value,
                                type = FormFieldValueType.STRING
                            ),
                            isDefault = formFieldModel.isDefault
                        ).also { result.add(it) }
                    }

                    result
                }

                is FormFieldType.DropDownMultiple -> {
                    val result = mutableListOf<FormField2>()

                    // Each choice's id is replaced with its name. Entries whose value has no
                    // choiceList are dropped.
                    formFieldModel.toDomainModels().forEach { domainModel ->
                        domainModel.toNamedFormField()?.let { mapped ->
                            mapped.value.choiceList?.let { choiceList ->
                                val updatedChoices = choiceList.map { choice ->
                                    choice.copy(id = choice.name)
                                }
                                mapped.copy(
                                    name = apiField.name,
                                    value = mapped.value.copy(choiceList = updatedChoices)
                                ).also { result.add(it) }
                            }
                        }
                    }
                    result
                }

                else -> {
                    // Every other field type renames each mapped domain model to the API field
                    // name and drops models that do not map.
                    formFieldModel.toDomainModels().mapNotNull {
                        it.toNamedFormField()?.copy(name = apiField.name)
                    }
                }
            }
        }.flatten()
    }
}
