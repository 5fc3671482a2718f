/*
 * Turns one ApprovalDetail from the approval library into an ApprovalDetailUIModel for the
 * approval detail screen, with the mapping run through the dispatcher handed to DispatchedMapper.
 * mapDetail builds the overview by looking up the subject, priority and description among the
 * default fields by type. It also formats the creation time and reads the current user and
 * localized labels. The remaining default and custom fields go through mapPropertyFields, which
 * skips types the overview already shows, formats date types and keeps only values
 * StringUtils.hasValue accepts. The approvable's subtype then picks either change planning fields
 * or ticket requested items, and each requested item's own fields are mapped by
 * RequestedItemMapper.
 */
package approval.detail.mapper

import android.text.Html
import app.approval.detail.ApprovalDetailOverview
import app.approval.detail.ApprovalDetailUIModel
import app.approval.detail.ApprovalDetails
import app.approval.detail.ApprovalRequesterUiModel
import app.approval.detail.AttachmentUIModel
import app.approval.detail.ModulePropertiesUIModel
import app.approval.detail.PlanningFieldUIModel
import app.approval.detail.ServiceSolveVoModel
import app.text.StringUtils
import datetime.DateFormats
import datetime.DateTimeParser
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import talnero.libraries.approval.lib.data.model.ApprovalAttachment
import talnero.libraries.approval.lib.data.model.ApprovalDetail
import talnero.libraries.approval.lib.data.model.ApprovalRequester
import talnero.libraries.approval.lib.data.model.ApprovalStatus
import talnero.libraries.approval.lib.data.model.DetailApprovable
import talnero.libraries.approval.lib.data.model.ModuleFieldProperty
import talnero.libraries.approval.lib.data.model.PlanningField
import talnero.libraries.approval.lib.data.model.ServiceRequestedItem
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.date.model.FSFormat
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import java.time.format.DateTimeParseException
import kotlinx.coroutines.CoroutineDispatcher
import language.FsPirateLanguage
import strings.StringRes2

/**
 * Date formatting, the current-user lookup and requested-item mapping are all suspend calls made
 * inside each map call, so one map call does all of this work.
 */
class ApprovalDetailMapper(
    dispatcher: CoroutineDispatcher,
    private val formatDateUseCase: FormatDateUseCase,
    private val userInteractor: AuthenticatedUserInteractor,
    private val requestedItemsUIMapper: RequestedItemMapper,
    private val fsPirateLanguage: FsPirateLanguage
): DispatchedMapper<ApprovalDetailMapper.Input, ApprovalDetailUIModel>(dispatcher) {
    data class Input(val approvalDetail: ApprovalDetail)

    override suspend fun map(input: Input): ApprovalDetailUIModel = mapDetail(input)

    private fun addIfNotBlank(list: MutableList<ModulePropertiesUIModel>, fieldName: String,fieldValue: String?) {
        /**
         * Values that StringUtils.hasValue rejects add no row. When a value is accepted, orEmpty
         * only fits the non-null constructor parameter, so the row keeps the value as given.
         */
        if (!StringUtils.hasValue(fieldValue)) return
        else {
            list.add(
                ModulePropertiesUIModel(fieldName, fieldValue.orEmpty())
            )
        }
    }

    private fun valueToString(valueUI: JsonElement?): String? {
        // List elements are joined with a bare comma, so "A" and "B" become "A,B". Any other
        // JsonElement type yields null.
        return if (valueUI is JsonPrimitive) valueUI.content
        else if (valueUI is JsonArray) valueUI.joinToString(",") { element -> elementToText(element).toString() }
        else null
    }

    /**
     * jsonPrimitive throws if an array element is itself an array or an object, so nested arrays
     * are not flattened here.
     */
    private fun elementToText(element: JsonElement): CharSequence {
        return element.jsonPrimitive.content
    }

    /**
     * The when has no else branch, so it covers every DetailApprovable subtype. A new subtype must
     * be handled here and in propertiesTitle in mapDetail.
     */
    private suspend fun mapApprovableFields(detailApprovable: DetailApprovable): ApprovalDetails {
        return when (detailApprovable) {
            is DetailApprovable.ChangeApprovable -> ApprovalDetails.ApprovalChangeDetail(
                detailApprovable.planningFields.map { mapPlanningField(it) }
            )

            is DetailApprovable.TicketApprovable -> ApprovalDetails.ApprovalTicketDetail(
                detailApprovable.serviceRequestedItems.map { mapRequestedItem(it) }
            )
        }
    }

    private fun mapAttachment(attachmentUI: ApprovalAttachment): AttachmentUIModel {
        return AttachmentUIModel(attachmentUI.id, attachmentUI.contentFileName, attachmentUI.contentFileSize)
    }

    /**
     * The value is first parsed as a full zoned ISO date-time and shown with weekday, day, month
     * and 12-hour time. If that parse throws DateTimeParseException, it is parsed again as a plain
     * local date and shown with weekday, day, month and year. For example, a value with no time
     * part fails the first parse and takes the second format. A failure in the second parse is not
     * caught here and reaches the caller.
     */
    private suspend fun formatDate(date: String): String? {
        val parameter = try {
            val localDateTime = DateTimeParser.parseZonedDateTime(date, DateFormats.ISO_DATE_TIME_FORMAT)
            FormatDateUseCase.Parameter (FSDate.FSZonedDateTime(localDateTime), FSFormat.EEE_dd_MMM_hh_mm_a)
        } catch (ex: DateTimeParseException) {
            val localDate = DateTimeParser.parseLocalDate(date, DateFormats.ISO_LOCAL_DATE_FORMAT)
            FormatDateUseCase.Parameter(FSDate.FSLocalDate(localDate), FSFormat.EEE_dd_MMM_yyyy)
        }
        return formatDateUseCase(parameter)
    }

    private suspend fun mapPropertyFields(
        defaultFields: List<ModuleFieldProperty>,
        customFields: List<ModuleFieldProperty>
    ): List<ModulePropertiesUIModel> {

        // Default and custom fields share one list, so every default row comes before every custom
        // row, each group in its input order.
        val moduleFieldList = mutableListOf<ModulePropertiesUIModel>()

        defaultFields.forEach { property ->
            when (property.type) {
                "default_subject",
                "default_priority",
                "default_description",
                "default_requester" -> {
                    //Skip because this content is specifically mentioned in different property in ApprovalDetailOverview
                }

                "default_planned_start_date",
                "default_date",
                "default_planned_end_date" -> {
                    val date = valueToString(property.value)
                    // A null value or null formatted date becomes "", so the field is added only
                    // if StringUtils.hasValue accepts "".
                    addIfNotBlank(moduleFieldList, property.label, date?.let { formatDate(it) } ?: "")
                }

                else -> {
                    addIfNotBlank(moduleFieldList, property.label, valueToString(property.value))
                    // Each nested option of an ordinary default field becomes its own row right
                    // after its parent, with the same hasValue check.
                    property.nestedOptions.map { addIfNotBlank(moduleFieldList, it.label, it.value) }
                }
            }
        }

        customFields.forEach { property ->
            when (property.type) {
                "custom_date" -> {
                    // Custom dates use the same two-step parsing as the default date types, so
                    // they may show with or without a time.
                    val fieldValue = valueToString(property.value)
                    addIfNotBlank(moduleFieldList, property.label, fieldValue?.let { formatDate(it) } ?: "")
                }

                "custom_content" -> {
                    // The HTML value is turned into plain text before the check, so markup tags do
                    // not appear in the row. A missing value is passed to Html.fromHtml as an
                    // empty string.
                    addIfNotBlank(moduleFieldList, property.label, Html.fromHtml(valueToString(property.value).orEmpty()).toString())
                }

                else -> addIfNotBlank(moduleFieldList, property.label, valueToString(property.value))
            }
        }

        return moduleFieldList
    }

    /**
     * The first field whose type matches is used. The result is null when no field matches or that
     * field's value is null.
     */
    private fun findFieldValue(type: String, list: List<ModuleFieldProperty>): String? {
        return list.find { property -> property.type == type }?.value?.let { valueToString(it)  }
    }

    /**
     * Each planning field keeps its own label, description and attachments, reusing the same
     * attachment mapping as the overview.
     */
    private fun mapPlanningField(planningField: PlanningField): PlanningFieldUIModel {
        return PlanningFieldUIModel(
            planningField.label,
            planningField.description,
            planningField.attachments.map { mapAttachment(it) }
        )
    }

    private fun mapRequester(requesterUI: ApprovalRequester): ApprovalRequesterUiModel {
        return ApprovalRequesterUiModel(requesterUI.id, requesterUI.name, requesterUI.avatarUrl,requesterUI.email)
    }

    /**
     * Most fields are copied as they are, but the item's own field list goes through
     * RequestedItemMapper, a suspend call, which makes this function and mapApprovableFields
     * suspend too.
     */
    private suspend fun mapRequestedItem(requestedItemModel: ServiceRequestedItem): ServiceSolveVoModel {
        return ServiceSolveVoModel(
            requestedItemModel.name,
            requestedItemModel.description,
            requestedItemModel.iconUrl,
            requestedItemModel.quantity,
            requestedItemModel.quantityVisibility,
            requestedItemModel.stageName,
            requestedItemModel.costWithCurrency,
            requestedItemModel.costVisibility,
            requestedItemsUIMapper(
                RequestedItemMapper.Input(requestedItemModel.fields)
            )
        )
    }

    /**
     * The approval buttons show only when the status is REQUESTED, and the module icon only when
     * the current user is an agent. The description is the default_description field's
     * descriptionHtml, not its value. Title, priority and description each become an empty string
     * when their field is missing. propertiesTitle picks the ticket or change label by the
     * approvable's subtype.
     */
    private suspend fun mapDetail(input: Input): ApprovalDetailUIModel {
        val it = input.approvalDetail

        return ApprovalDetailUIModel(
            approvalOverview = ApprovalDetailOverview(
                requestedOn = formatDateUseCase(
                    FormatDateUseCase.Parameter(
                    date = FSDate.FSZonedDateTime(it.createdAt),
                    format = FSFormat.EEE_dd_MMM_hh_mm_a
                )),
                approvalId = it.id,
                moduleDisplayName = it.approvable.humanDisplayId,
                moduleId = it.approvable.displayId,
                moduleType = it.approvableType,
                isApprovalButtonsVisible = it.approvalStatus == ApprovalStatus.REQUESTED,
                isModuleIconVisible = userInteractor.getCurrentUser().isAgent(),
                title = findFieldValue("default_subject", it.approvable.defaultFields).orEmpty(),
                requester = mapRequester(it.approvable.requester),
                priority = findFieldValue("default_priority", it.approvable.defaultFields).orEmpty(),
                description = it.approvable.defaultFields.find{ defaultField -> defaultField.type ==  "default_description"}?.descriptionHtml.orEmpty(),
                attachments = it.approvable.attachments.map { mapAttachment(it) },
                showAttachments = it.approvable.showAttachments,
                details = mapPropertyFields(it.approvable.defaultFields, it.approvable.customFields),
                propertiesTitle = when(it.approvable) {
                    is DetailApprovable.TicketApprovable -> fsPirateLanguage.getString(StringRes2.TICKET_DETAILS)
                    is DetailApprovable.ChangeApprovable -> fsPirateLanguage.getString(StringRes2.CHANGE_DETAILS)
                },
                requesterText = fsPirateLanguage.getString(com.talnero.helpdesk.R.string.requester)
            ),
            approvalDetails = mapApprovableFields(it.approvable)
        )
    }
}
