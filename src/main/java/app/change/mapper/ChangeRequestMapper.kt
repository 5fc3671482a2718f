/*
 * Assembles the create-change submission parameters from a flat list of form field models, the
 * planning items, the attachments and a validation-excludes string. Each standard field is found
 * by case-insensitive name and converted before its typed value is read. Fields not flagged
 * default are also sent together as custom fields. Missing status, priority, change type, risk and
 * impact fall back to 1, and missing text falls back to an empty string. Ids, categories and
 * effort stay null, and attachments and validation excludes pass through unchanged.
 */
package app.change.mapper

import change.ChangePlanItemViewModel
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2
import kotlinx.coroutines.CoroutineDispatcher
import pigeon.change.ChangeAssetParam
import pigeon.change.PGCreateChangeSubmissionParam
import pigeon.change.NorveRioFormFieldDomainModel
import pigeon.change.PlanningFieldParam
import ticket.attachment.Attachment2
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ChangeRequestMapper(
    dispatcher: CoroutineDispatcher
) : DispatchedMapper<ChangeRequestMapper.Input, PGCreateChangeSubmissionParam>(dispatcher) {

    data class Input(
        val domainModels: List<FormFieldDomainModel2>?,
        val planningFields: List<ChangePlanItemViewModel>?,
        val attachments: List<Attachment2>?,
        val brValidationExcludes: String?,
    )

    /**
     * Null or empty text gives an empty string. Otherwise the text must parse as a ZonedDateTime,
     * and if it does not, DateTimeParseException escapes from map. The output keeps only the
     * offset and drops any bracketed region id.
     */
    private fun String?.formatDateTime(): String {
        return if (isNullOrEmpty()) {
            ""
        } else {
            ZonedDateTime.parse(this).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        }
    }

    /**
     * A null list yields an empty list, and fields flagged default are skipped so only
     * user-defined fields remain.
     */
    private fun List<FormFieldDomainModel2>?.toCustomFields(): List<NorveRioFormFieldDomainModel> =
        this?.mapNotNull { field ->
            if (field.isDefault) null else field.toFormFieldModel()
        } ?: emptyList()

    /**
     * A missing description becomes "". Attachments other than Attachment2 are dropped, and the rest have their
     * ids converted to Long.
     */
    private fun List<ChangePlanItemViewModel>.toPlanningFields(): List<PlanningFieldParam> {
        // isCustomField is the inverse of the item's isDefault flag.
        return map { plan ->
            PlanningFieldParam(
                name = plan.planTypeStr,
                description = plan.description.orEmpty(),
                attachments = plan.attachments?.filterIsInstance<Attachment2>()?.map { it.id.toLong() } ?: emptyList(),
                isCustomField = !plan.isDefault
            )
        }
    }

    // Converts the first field whose name matches (ignoring case); null when none matches.
    private fun List<FormFieldDomainModel2>.findFieldByName(name: String): NorveRioFormFieldDomainModel? {
        // Each of the twenty lookups in map rescans the list from the start, and a duplicated name
        // always resolves to its first occurrence.
        forEach { field ->
            if (field.name.equals(name, ignoreCase = true)) return field.toFormFieldModel()
        }
        return null
    }

    override suspend fun map(input: Input): PGCreateChangeSubmissionParam {
        // When domainModels is null every lookup here is null, so the submission still builds with
        // fallbacks and nulls.
        val workspaceId = input.domainModels?.findFieldByName("workspace_id")?.value?.longValue
        val subject = input.domainModels?.findFieldByName("subject")?.value?.stringValue.orEmpty()
        val description = input.domainModels?.findFieldByName("description")?.value?.stringValue.orEmpty()
        // For example, a status field whose longValue is null, or no status field at all, sends
        // status 1.
        val status = input.domainModels?.findFieldByName("status")?.value?.longValue ?: 1L
        val priority = input.domainModels?.findFieldByName("priority")?.value?.longValue ?: 1L
        val changeType = input.domainModels?.findFieldByName("change_type")?.value?.longValue ?: 1L
        val risk = input.domainModels?.findFieldByName("risk")?.value?.longValue ?: 1L
        val impact = input.domainModels?.findFieldByName("impact")?.value?.longValue ?: 1L
        val departmentId = input.domainModels?.findFieldByName("department_id")?.value?.longValue
        val ownerId = input.domainModels?.findFieldByName("owner_id")?.value?.longValue
        // Null ids in the list are dropped and each remaining id is wrapped as an asset. assets
        // stays null when the field is absent.
        val configItemIds = input.domainModels?.findFieldByName("config_item_ids")
            ?.value?.listLong
            ?.mapNotNull { it?.let { id -> ChangeAssetParam(id) } }
        val customFields = input.domainModels.toCustomFields()
        val planningFields = input.planningFields?.toPlanningFields().orEmpty()
        val emailTo = input.domainModels?.findFieldByName("email")?.value?.stringValue.orEmpty()
        val attachments = input.attachments
        val changeRequestGroupId = input.domainModels?.findFieldByName("group_id")?.value?.longValue
        // formatDateTime is called on a nullable receiver, so a missing date becomes an empty
        // string rather than null.
        val plannedEndDate = input.domainModels
            ?.findFieldByName("planned_end_date")
            ?.value
            ?.stringValue
            .formatDateTime()
        val plannedStartDate = input.domainModels
            ?.findFieldByName("planned_start_date")
            ?.value
            ?.stringValue
            .formatDateTime()
        val changeWindowId = input.domainModels?.findFieldByName("change_window")?.value?.longValue
        val category = input.domainModels?.findFieldByName("category")?.value?.stringValue
        val subCategory = input.domainModels?.findFieldByName("sub_category")?.value?.stringValue
        val itemCategory = input.domainModels?.findFieldByName("item_category")?.value?.stringValue
        val plannedEffort = input.domainModels?.findFieldByName("planned_effort")?.value?.stringValue
        val brValidationExcludes = input.brValidationExcludes

        // The owner_id field is sent as agentId and group_id as groupId.
        return PGCreateChangeSubmissionParam(
            subject = subject,
            description = description,
            status = status,
            priority = priority,
            changeType = changeType,
            risk = risk,
            impact = impact,
            workspaceId = workspaceId,
            departmentId = departmentId,
            agentId = ownerId,
            groupId = changeRequestGroupId,
            plannedStartDate = plannedStartDate,
            plannedEndDate = plannedEndDate,
            changeWindowId = changeWindowId,
            assets = configItemIds,
            customFields = customFields,
            planningFields = planningFields,
            email = emailTo,
            attachments = attachments,
            category = category,
            itemCategory = itemCategory,
            subCategory = subCategory,
            plannedEffort = plannedEffort,
            brValidationExcludes = brValidationExcludes,
        )
    }
}
