/*
 * Builds the request parameter for editing a change from a list of form fields. Each named
 * parameter is filled by scanning the list for a field with that name, converting it to the pigeon
 * model and reading its string or long slot. The planned start and end dates are also
 * re-formatted. Every field whose isDefault flag is false is also put into customFields.
 */
package app.change.mapper

import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import pigeon.change.PGEditChangeParam
import pigeon.change.NorveRioFormFieldDomainModel

/**
 * Builds an PGEditChangeParam from form fields. With null domainModels, every looked-up field is
 * null and customFields is empty. Both planned dates become "".
 */
class ChangeRequestMapper2(dispatcher: CoroutineDispatcher) : DispatchedMapper<ChangeRequestMapper2.Input, Any>(dispatcher) {

    /**
     * domainModels may be null, which leaves every looked-up parameter null. brValidationExcludes
     * is copied into the result unchanged.
     */
    data class Input(val domainModels: List<FormFieldDomainModel2>?, val brValidationExcludes: String?)

    /**
     * Null or empty text gives "". Any other text must parse as an ISO zoned date-time and is
     * written back with its offset. Text that does not parse throws DateTimeParseException, which
     * propagates out of map.
     */
    private fun formatDateTime(dateText: String?): String {
        return if (dateText.isNullOrEmpty()) "" else ZonedDateTime.parse(dateText).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    /**
     * Keeps only fields whose isDefault is false, converted in list order. A null list gives an
     * empty list. The filter does not check names, so a non-default field such as "subject"
     * appears both here and in its named parameter.
     */
    private fun mapFields(fields: List<FormFieldDomainModel2>?): List<NorveRioFormFieldDomainModel> {
        return fields?.mapNotNull { if (!it.isDefault) it.toFormFieldModel() else null } ?: emptyList()
    }

    // Returns the first field whose name matches, ignoring case.
    private fun findFieldByName(fields: List<FormFieldDomainModel2>, name: String): NorveRioFormFieldDomainModel? {
        // The return inside the map lambda leaves the whole function at the first match. Fields
        // after that match are never converted. An empty list or no match falls through to null.
        fields.map { if (it.name.equals(name, ignoreCase = true)) return it.toFormFieldModel() }
        return null
    }

    override suspend fun map(input: Input): Any {
        return input.run {
            // Each parameter runs its own scan of domainModels, so a call converts the matching
            // field once per looked-up name. A field whose value sits in a different slot than the
            // one read yields null for that parameter.
            PGEditChangeParam(
                subject = domainModels?.let { findFieldByName(it, "subject") }?.value?.stringValue,
                description = domainModels?.let { findFieldByName(it, "description") }?.value?.stringValue,
                email = domainModels?.let { findFieldByName(it, "email") }?.value?.stringValue,
                agentId = domainModels?.let { findFieldByName(it, "owner_id") }?.value?.longValue,
                groupId = domainModels?.let { findFieldByName(it, "group_id") }?.value?.longValue,
                status = domainModels?.let { findFieldByName(it, "status") }?.value?.longValue,
                customFields = mapFields(domainModels),
                departmentId = domainModels?.let { findFieldByName(it, "department_id") }?.value?.longValue,
                brValidationExcludes = brValidationExcludes,
                changeType = domainModels?.let { findFieldByName(it, "change_type") }?.value?.longValue,
                plannedStartDate = formatDateTime(domainModels?.let { findFieldByName(it, "planned_start_date") }?.value?.stringValue),
                plannedEndDate = formatDateTime(domainModels?.let { findFieldByName(it, "planned_end_date") }?.value?.stringValue),
                changeWindowId = domainModels?.let { findFieldByName(it, "change_window") }?.value?.longValue,
                risk = domainModels?.let { findFieldByName(it, "risk") }?.value?.longValue,
                category = domainModels?.let { findFieldByName(it, "category") }?.value?.stringValue,
                subCategory = domainModels?.let { findFieldByName(it, "sub_category") }?.value?.stringValue,
                impact = domainModels?.let { findFieldByName(it, "impact") }?.value?.longValue,
                itemCategory = domainModels?.let { findFieldByName(it, "item_category") }?.value?.stringValue,
                priority = domainModels?.let { findFieldByName(it, "priority") }?.value?.longValue,
                plannedEffort = domainModels?.let { findFieldByName(it, "planned_effort") }?.value?.stringValue
            )
        }
    }
}
