/*
 * Assembles the domain Change from a ChangeDetail, the stored planning-field contents and the
 * change form's field definitions. buildChange copies the detail's values onto a new Change,
 * mostly as strings, and hands the owner, requester and planning fields to helpers. The planning
 * list is driven by the form definitions: only custom-typed fields whose info is a
 * ChangePlanningField become ChangePlan entries, and each is filled from the planning content with
 * the same name. map casts its argument to Input, so any other type throws ClassCastException.
 */
package app.change.di

import com.talnero.helpdesk.domain.change.model.Change
import com.talnero.helpdesk.domain.change.model.ChangeAttachment
import com.talnero.helpdesk.domain.change.model.ChangeOwner
import com.talnero.helpdesk.domain.change.model.ChangePlan
import com.talnero.helpdesk.domain.change.model.ChangeRequester
import com.talnero.helpdesk.domain.change.model.ChangeWindowMeta
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import talnero.features.change.data.model.ChangeDetail
import talnero.features.change.data.model.form.ChangeFormField
import talnero.features.change.data.model.form.ChangeFormSpecialFields
import talnero.libraries.common.business.data.model.FSUser
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldType
import kotlinx.coroutines.CoroutineDispatcher
import pigeon.change.NorveRioPlanningField

class ChangeMapper(
    dispatcher: CoroutineDispatcher,
    private val formatDateUseCase: FormatDateUseCase,
    private val userInteractor: UserInteractor
) : DispatchedMapper<Any?, Any?>(dispatcher) {

    private fun buildPlanningFields(
        formFields: List<ChangeFormField>,
        planningFields: List<NorveRioPlanningField>
    ): List<ChangePlan> {
        // The result follows the order of formFields; planning contents that match no qualifying
        // form field are dropped.
        return formFields
            .filter { formField ->
                val ft = formField.fieldType
                ft is FormFieldType.Custom<*> && ft.info is ChangeFormSpecialFields.ChangePlanningField
            }
            .map { formField ->
                val ps = planningFields.firstOrNull { it.name == formField.name }
                ChangePlan().apply {
                    name = formField.name
                    nameForBr = formField.fieldName
                    isCustomField = !formField.default
                    freezeConfigId = resolveFreezeConfigId(formField)
                    label = formField.label
                    description = ps?.descriptionText ?: ""
                    descriptionHtml = ps?.description ?: ""
                    // A null list entry still yields an attachment, with an empty name, size 0 and
                    // the id text "null"; sizes above Int.MAX_VALUE wrap when narrowed to Int.
                    attachments = ps?.attachments?.map { d ->
                        ChangeAttachment(
                            d?.contentType,
                            d?.name ?: "",
                            (d?.size ?: 0L).toInt(),
                            d?.id.toString()
                        )
                    } ?: emptyList()
                }
            }
    }

    // Default planning fields use fixed negative ids for the freeze configuration
    private fun resolveFreezeConfigId(formField: ChangeFormField): String {
        // For example, a field of type "default_change_plan" gets "-3", while every custom field
        // keeps its own id.
        return when (formField.fieldTypeName) {
            "default_change_impact"  -> "-2"
            "default_change_reason"  -> "-1"
            "default_backout_plan"   -> "-4"
            "default_change_plan"    -> "-3"
            else                     -> formField.id
        }
    }

    /**
     * An owner exists only when both the id and the name are present, and its third value is
     * always an empty string.
     */
    private fun buildOwner(id: Long?, name: String?): ChangeOwner? =
        if (id != null && name != null) {
            ChangeOwner(id.toString(), name, "")
        } else null

    private fun buildRequester(user: FSUser?): ChangeRequester? =
        user?.let {
            ChangeRequester(it.id.toString(), it.name, it.email, it.avatarUrl, false)
        }

    private fun buildChange(
        detail: ChangeDetail,
        planningFields: List<NorveRioPlanningField>,
        changeFormFields: List<ChangeFormField>
    ): Change {
        return Change().apply {
            // String templates render a null as the text "null", unlike status below, which stays
            // null through ?.toString().
            changeType = "${detail.changeType}"
            approvalStatus = "${detail.approvalStatus}"
            id = "${detail.changeId}"
            displayId = "${detail.displayId}"
            humanDisplayId = detail.humanDisplayId
            workspaceId = "${detail.workspaceId}"
            // A null deleted flag counts as not deleted.
            isDeleted = detail.deleted == true
            subject = detail.subject
            // A missing priority defaults to 1.
            priority = detail.priority ?: 1
            statusName = detail.statusName
            status = detail.status?.toString()
            // ownerId becomes text even without an agentId, while owner is then null.
            ownerId = "${detail.agentId}"
            ownerName = detail.ownerName
            owner = buildOwner(detail.agentId, detail.ownerName)
            setCreatedAt(detail.createdAt)
            changeWindowMeta = detail.maintenanceWindow?.let {
                ChangeWindowMeta("${it.id}", it.name)
            }
            requester = buildRequester(detail.requester)
            descriptionHtml = detail.description
            priorityName = detail.priorityName
            // A null attachment list becomes empty; sizes are narrowed to Int.
            attachments = detail.attachments?.map { a ->
                ChangeAttachment(
                    a.contentType,
                    a.name,
                    a.size.toInt(),
                    "${a.id}"
                )
            } ?: emptyList()
            setPlannedStartDate(detail.plannedStartDate)
            setPlannedEndDate(detail.plannedEndDate)
            // The this. prefix is required because the planningFields parameter shadows the Change
            // property inside apply.
            this.planningFields = buildPlanningFields(changeFormFields, planningFields)
            stateFlowId = "${detail.stateFlowId}"
            // Each traversal entry is truncated to an integer before it becomes text, so 3.0
            // becomes "3".
            stateTraversal = detail.stateTraversal.map { "${it.toInt()}" }
        }
    }

    private suspend fun mapInput(input: Input): Change =
        buildChange(input.change, input.planningFields, input.changeFormFields)

    override suspend fun map(o: Any?): Change {
        return mapInput(o as Input)
    }

    data class Input(
        val change: ChangeDetail,
        val isParallelApprovalEnabled: Boolean,
        val planningFields: List<NorveRioPlanningField>,
        val changeFormFields: List<ChangeFormField>
    )
}
