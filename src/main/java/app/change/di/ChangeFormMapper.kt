/*
 * Builds the list-row view model for a change from a NorveRioListItem and the change form's field
 * definitions. Numeric status, priority, impact, change type and risk codes become display text by
 * finding the form field with the same name and its matching choice, with "-" when none is found.
 * The priority code also selects a color resource, and the approval status selects a label
 * resource. map casts its argument to Input and hands it to buildChangeForm.
 */
package app.change.di

import android.content.Context
import datetime.DateFormats
import datetime.DateTimeParser
import app.formfield.WorkspacePresentationUtil
import com.talnero.helpdesk.data.change.model.v2.ChangeFormFieldsResponseHolder
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.date.model.FSFormat
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher
import pigeon.change.NorveRioListItem
import change.ChangeListViewModel

class ChangeFormMapper(
    dispatcher: CoroutineDispatcher,
    private val context: Context,
    private val formatDateUseCase: FormatDateUseCase,
    private val workspacePresentationUtil: WorkspacePresentationUtil
) : DispatchedMapper<Any?, Any?>(dispatcher) {

    // String resource for an approval status; status 0 (requested) shares the fallback string
    private fun getLevelLabel(level: Int?): String = context.getString(
        when (level) {
            1 -> 2131886203
            2 -> 2131886232
            3 -> 2131886210
            4 -> 2131886225
            else -> 2131886236
        }
    )

    // Color resource id for a priority level; level 1 shares the fallback color
    private fun getLevelColor(level: Int?): Int =
        when (level) {
            2 -> 2131099780
            3 -> 2131100590
            4 -> 2131100556
            else -> 2131099886
        }

    // Looks up the value of the choice with the given id in the form field named [name]; choice ids are doubles
    private fun getChoiceValue(
        list: List<Map<*, *>>?,
        name: String,
        id: Int?
    ): String {
        // A null field list, a field without a choices list, or no match in any field all end in
        // "-".
        if (list != null) {
            for (item in list) {
                if (item["name"] == name) {
                    val choices = item["choices"] as? List<Map<*, *>> ?: return "-"
                    // With no matching choice the loop moves on, so a later field with the same
                    // name can still supply the value; a status of 2 is compared as 2.0.
                    val match = choices.firstOrNull { choice -> choice["id"] == id?.toDouble() } ?: continue
                    // A matched choice whose value is not a String also yields "-".
                    return match["value"] as? String ?: "-"
                }
            }
        }
        return "-"
    }

    private suspend fun buildChangeForm(
        change: NorveRioListItem,
        holder: ChangeFormFieldsResponseHolder
    ): change.ChangeListViewModel {
        // A missing createdAt leaves the date null instead of formatting anything.
        val formattedCreatedDate = change.createdAt?.let { t ->
            formatDateUseCase.invoke(
                FormatDateUseCase.Parameter(
                    FSDate.FSZonedDateTime(DateTimeParser.parse(t, DateFormats.ISO_DATE_TIME_FORMAT)),
                    FSFormat.dd_MMM_hh_mm_a
                )
            )
        }
        val allFields = holder.changeFields
        // Arguments are positional, so their order must match the view model's constructor; the
        // one priority code feeds both the color and the priority text.
        return ChangeListViewModel(
            "${change.id}",
            "${change.displayId}",
            change.humanDisplayId,
            getLevelColor(change.priority?.toInt()),
            getChoiceValue(allFields, "status", change.status?.toInt()),
            change.subject,
            change.requester?.name ?: "",
            formattedCreatedDate,
            change.group?.name ?: "-",
            getChoiceValue(allFields, "priority", change.priority?.toInt()),
            getChoiceValue(allFields, "impact", change.impact?.toInt()),
            change.agent?.name ?: "",
            getChoiceValue(allFields, "change_type", change.changeType?.toInt()),
            getChoiceValue(allFields, "risk", change.risk?.toInt()),
            getLevelLabel(change.approvalStatus?.toInt()),
            change.workspaceId?.let {
                // The workspace id is turned into a string before the lookup, and a missing
                // workspace id gives a null model.
                workspacePresentationUtil.toWorkspaceUiModel(it.toString())
            }
        )
    }

    private suspend fun mapInput(input: Input): change.ChangeListViewModel =
        buildChangeForm(input.change, input.changeFormFields)

    override suspend fun map(o: Any?): change.ChangeListViewModel {
        return mapInput(o as Input)
    }

    data class Input(
        val change: NorveRioListItem,
        val changeFormFields: ChangeFormFieldsResponseHolder
    )
}
