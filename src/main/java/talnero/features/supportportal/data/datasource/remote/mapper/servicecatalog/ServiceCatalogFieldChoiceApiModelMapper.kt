/*
 * Three extension functions turn a nullable list of API field choices into form choice models, and
 * each returns an empty list when the list is null. The first two build FormFieldChoice and differ
 * only in what becomes the id. The nested variant builds NestedFormFieldChoice, whose display name
 * prefers the label.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog

import talnero.features.supportportal.data.datasource.remote.model.servicecatalog.ServiceCatalogFieldChoiceApiModel
import talnero.libraries.form.lib.data.model.FormFieldChoice
import talnero.libraries.form.lib.data.model.NestedFormFieldChoice

import app.user.navigation.HtmlUtils

/**
 * The raw value doubles as the id, with null becoming empty. Value and label are HTML-unescaped,
 * so id and value can differ when the value holds entities.
 */
fun List<ServiceCatalogFieldChoiceApiModel>?.toDataModel(): List<FormFieldChoice> {
    return this?.map { fieldChoiceApiModel ->
        FormFieldChoice(
            id = fieldChoiceApiModel.value ?: "",
            value = HtmlUtils.unescapeHtml(fieldChoiceApiModel.value.orEmpty()),
            translatedValue = HtmlUtils.unescapeHtml(fieldChoiceApiModel.label),
        )
    }.orEmpty()
}

/**
 * Matches toDataModel except that the id is the choice's own id rather than its value.
 */
fun List<ServiceCatalogFieldChoiceApiModel>?.toDataModelForMultiDropdown(): List<FormFieldChoice> {
    return this?.map { fieldChoiceApiModel ->
        FormFieldChoice(
            id = fieldChoiceApiModel.id,
            value = HtmlUtils.unescapeHtml(fieldChoiceApiModel.value.orEmpty()),
            translatedValue = HtmlUtils.unescapeHtml(fieldChoiceApiModel.label),
        )
    }.orEmpty()
}

/**
 * The id comes from the choice's id, while value keeps the raw, still-escaped value. For example,
 * a blank label with value "x" shows "x".
 */
fun List<ServiceCatalogFieldChoiceApiModel>?.toDataModelForNestedField(): List<NestedFormFieldChoice> {
    return this?.map { fieldChoiceApiModel ->
        NestedFormFieldChoice(
            id = fieldChoiceApiModel.id,
            // Shown text is the label, falling back to the value when the label is blank
            name =
                HtmlUtils.unescapeHtml(
                    (
                        fieldChoiceApiModel.label.takeUnless { it.isNullOrBlank() }
                            ?: fieldChoiceApiModel.value
                    ).orEmpty()
                ),
            value = fieldChoiceApiModel.value.orEmpty(),
        )
    }.orEmpty()
}
