package app.form

import account.Option
import filter.ItemPredicate
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2
import talnero.libraries.form.lib.data.model.FormFieldValue

class FormOptionInlineFieldViewModel(
    fieldId: String?,
    name: String,
    label: String,
    helpText: String?,
    value: String?,
    hidden: Boolean,
    required: Boolean,
    editable: Boolean,
    validator: ItemPredicate?,
    optionSelections: List<Option>?,
    allowOnlyChoice: Boolean,
    tokenLimit: Int,
    var multiAutoCompleteOptions: List<Option>?,
    placeholder: String?,
    customFieldItemId: String?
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
    optionSelections,
    allowOnlyChoice,
    tokenLimit,
    placeholder,
    customFieldItemId
) {
    var allowedChoices: List<Option>? = null
    var blockedChoices: List<Option>? = null

    // Selected choice ids joined by commas, or a null value when nothing is selected.
    private fun toFieldValue(): FormFieldValue = multiAutoCompleteValues?.takeIf {
        // Example: selections with ids a and b give StringValue("a,b"); an empty list and a null
        // list both give NullValue.
        it.isNotEmpty()
    }?.joinToString(separator = ",", transform = ::choiceId)?.let(FormFieldValue::StringValue) ?: FormFieldValue.NullValue

    /**
     * With tokenLimit 1 this returns only the first selected id, or null for an empty list;
     * otherwise it returns the list's toString, which is not the comma-joined form that
     * toFieldValue submits.
     */
    override fun getValue(): String? =  multiAutoCompleteValues?.let {
            if (tokenLimit == 1) it.firstOrNull()?.id
            else it.toString()
        }

    /**
     * Serves as the joinToString transform that turns each Option into its id.
     */
    private fun choiceId(choice: Option): CharSequence = choice.id

    override fun toDomainModels(): List<FormFieldDomainModel2> {
        val domainModels = arrayListOf<FormFieldDomainModel2>()
        val fieldValue =  toFieldValue()
        // Always adds exactly one domain model, keyed by name and carrying the inherited isDefault
        // flag.
        FormFieldDomainModel2(name, fieldValue, isDefault).also { domainModels.add(it) }
        return domainModels
    }

    override fun toString(): String = "FormOptionInlineFieldViewModel(multiAutoCompleteOptions=$multiAutoCompleteOptions), ${super.toString()}"
}
