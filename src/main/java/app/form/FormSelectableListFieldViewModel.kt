package app.form

import account.Option
import filter.ItemPredicate
import talnero.libraries.form.lib.data.model.FormFieldChoice
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2
import talnero.libraries.form.lib.data.model.FormFieldValue

class FormSelectableListFieldViewModel(
    fieldId: String?,
    name: String,
    label: String,
    helpText: String?,
    value: String?,
    hidden: Boolean,
    required: Boolean,
    editable: Boolean,
    validator: ItemPredicate?,
    options: List<Option>?,
    allowOnlyChoices: Boolean,
    tokenLimit: Int,
    var multiAutoCompleteOptions: List<Option>?,
    val isDynamicOption: Boolean,
    val dynamicOptionSearchThreshold: Int,
    placeholder: String?,
    customFieldItemId: String?,
    var selectedValues: List<String>?
) : MultiAutoCompleteFieldViewModel(
    fieldId,
    name,
    label,
    helpText,
    value,
    hidden,
    required,
    editable,
    validator,
    options,
    allowOnlyChoices,
    tokenLimit,
    placeholder,
    customFieldItemId
) {
    /**
     * Null or empty means every id passes the inclusion check.
     */
    var includedIds:Set<String>? = null
    var excludedIds:Set<String>? = null

    // An empty or missing set imposes no restriction; exclusion wins over inclusion.
    private fun isChoiceVisible(choice: Option): Boolean {
        // Example: with included {a,b} and excluded {b}, a is visible, b is hidden by exclusion,
        // and c is hidden because it is not included.
        val shouldInclude = includedIds?.takeIf { it.isNotEmpty() }
            ?.let { it.contains(choice.id) } ?: true

        // A choice that already failed inclusion stays hidden whatever the excluded set holds.
        return excludedIds?.takeIf { it.isNotEmpty() }
            ?.let { if (shouldInclude) !it.contains(choice.id) else false } ?: shouldInclude
    }

    // Keeps only the choices allowed by the included and excluded id sets.
    fun filterChoices() {
        // A null selection list becomes an empty list, so multiAutoCompleteValues is non-null
        // after filtering; kept options keep their original order.
        val filtered = multiAutoCompleteValues?.let { choices ->
            val visibleChoices = arrayListOf<Option>()
            choices.forEach {
                if (isChoiceVisible(it)) visibleChoices.add(it)
            }
            visibleChoices
        } ?: arrayListOf()

        multiAutoCompleteValues = filtered
    }

    override fun toDomainModels(): List<FormFieldDomainModel2> {
        val domainModels = arrayListOf<FormFieldDomainModel2>()
        // A null selection gives an empty ChoiceValues, not a null value.
        val choices = multiAutoCompleteValues?.map { FormFieldChoice(it.id, it.name) }.orEmpty()
        val fieldValue = FormFieldValue.ChoiceValues(choices)
        // Always adds exactly one domain model, keyed by name and carrying the inherited isDefault
        // flag.
        FormFieldDomainModel2(name, fieldValue, isDefault).also { domainModels.add(it) }
        return domainModels
    }

    override fun toString(): String = "FormSelectableListFieldViewModel(multiAutoCompleteOptions=$multiAutoCompleteOptions, isDynamicOption=$isDynamicOption, dynamicOptionSearchThreshold=$dynamicOptionSearchThreshold), ${super.toString()}"
}
