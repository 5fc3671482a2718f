/*
 * Maps notification type strings to settings groups, action keys, button specs and display text,
 * and turns stored notification records into list view models. typesForGroup and groupForType are
 * reverse lookups over the same type strings, and every action key that actionsForType emits has a
 * spec in actionButtonFor. toNotificationModel parses the record's JSON extra with Gson, builds
 * the message text through buildMessage, and returns null when parsing or building fails.
 * resolveTarget, on its own, picks the route a tap opens. The object keeps no state, so its
 * functions can be called in any order and from any caller.
 */
package app.notifications

import android.content.Context
import android.text.TextUtils
import app.change.route.ActionSpec
import app.change.route.ChangeRoute
import app.remoteconfig.DateParser
import datetime.DateTimeParser
import app.notification.NotificationViewModel
import app.text.StringUtils
import app.template.TemplateRenderer
import com.talnero.helpdesk.domain.notifications.model.NotificationItem
import com.talnero.helpdesk.domain.notifications.model.NotificationItemExtra
import com.talnero.helpdesk.domain.notifications.model.NotificationPayload
import com.talnero.helpdesk.domain.notifications.model.OcsNotificationAction
import com.talnero.helpdesk.v2.domain.common.extension.invokeSync
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.date.model.FSFormat
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase
import talnero.libraries.user.data.model.user.User

object NotificationUtils {
    /**
     * Returns every notification type in a settings group, or an empty list for an unknown group
     * name. Each type listed here maps back to the same group in groupForType, so adding a type to
     * one table needs the matching entry in the other.
     */
    @JvmStatic
    fun typesForGroup(group: String): List<String> = when (group) {
        "APPROVAL_REQUEST_NOTIFICATION" -> listOf(
            "ticket_approval_requested",
            "ticket_approval_requested_by_system",
            "ticket_approval_rerequested",
            "ticket_approval_rerequested_by_system",
            "ticket_approval_delegated",
            "ticket_approval_delegated_by_system",
            "ticket_approval_redelegated",
            "ticket_approval_redelegated_by_system"
        )
        "CHANGE_APPROVAL_NOTIFICATION" -> listOf(
            "change_approval_requested",
            "change_approval_requested_by_system",
            "change_approval_rerequested",
            "change_approval_rerequested_by_system",
            "change_approval_delegated",
            "change_approval_delegated_by_system",
            "change_approval_redelegated",
            "change_approval_redelegated_by_system"
        )
        "SERVICE_REQUEST_APPROVED_REJECTED" -> listOf(
            "ticket_approval_approved",
            "ticket_approval_approved_by_system",
            "ticket_approval_rejected",
            "ticket_approval_rejected_by_system"
        )
        "CHANGE_APPROVED_REJECTED" -> listOf(
            "change_approval_approved",
            "change_approval_approved_by_system",
            "change_approval_rejected",
            "change_approval_rejected_by_system"
        )
        "NEW_RESPONSE_NOTIFICATION" -> listOf(
            "customer_response_created",
            "private_note_created",
            "private_note_created_by_system",
            "public_note_created",
            "public_note_created_by_system"
        )
        "NEW_TICKET_NOTIFICATION" -> listOf("ticket_created")
        "STATUS_UPDATE_NOTIFICATION" -> listOf(
            "ticket_resolved", "ticket_resolved_on_update",
            "ticket_closed", "ticket_closed_on_update"
        )
        "TICKET_ASSIGNED_NOTIFICATION" -> listOf(
            "ticket_assigned_to_agent",
            "ticket_assigned_to_agent_on_update"
        )
        "GROUP_ASSIGNED_NOTIFICATION" -> listOf(
            "ticket_assigned_to_group",
            "ticket_assigned_to_group_on_update"
        )
        "IS_OCS_NOTIFICATION_ENABLED" -> listOf("oncall_ticket_created")
        "IS_DELEGATE_APPROVAL_ENABLED" -> listOf(
            "approval_delegation_create",
            "approval_delegation_create_no_end_date",
            "approval_delegation_update"
        )
        else -> emptyList()
    }

    /**
     * Returns the button spec for an action key, or null for an unknown key. Two keys, "addANote"
     * and "addNote", share one spec. "approve" and "reject" pass a single resource id, while the
     * others also pass a second one.
     */
    @JvmStatic
    fun actionButtonFor(notificationAction: String): ActionSpec? = when (notificationAction) {
        "pickUp"       -> ActionSpec(2131886436, 2131231275)
        "assignTo"     -> ActionSpec(2131886412, 2131231095)
        "addANote"     -> ActionSpec(2131886433, 2131231256)
        "addNote"      -> ActionSpec(2131886433, 2131231256)
        "statusChange" -> ActionSpec(2131886533, 2131231128)
        "reply"        -> ActionSpec(2131886444, 2131231292)
        "approve"      -> ActionSpec(2131886199)
        "reject"       -> ActionSpec(2131886228)
        else           -> null
    }

    /**
     * Builds the ordered list of action keys offered for a notification, based on whether the user
     * is an agent and on closureStatus. For example, an agent with "ticket_created" gets
     * ["addANote"] when closureStatus is false, and ["addANote", "pickUp", "assignTo"] when it is
     * true.
     */
    @JvmStatic
    fun actionsForType(notificationType: String, currentUser: User, closureStatus: Boolean): List<String> {
        // Insertion order is kept, so callers see the actions in the order they are added below.
        val actions = mutableListOf<String>()
        // An empty type, or a null one passed from Java, returns the empty list before the user is
        // looked at.
        if (TextUtils.isEmpty(notificationType)) {
            return actions
        }

        // Agent branch. Types with no case here, such as status updates, on-call and delegation
        // types, leave the list empty.
        if (currentUser.isAgent()) {
            when (notificationType) {
                "ticket_created" -> {
                    actions.add("addANote")
                    // pickUp and assignTo are added only when closureStatus is true, while the
                    // note action is always offered.
                    if (closureStatus) {
                        actions.add("pickUp")
                        actions.add("assignTo")
                    }
                }
                "private_note_created",
                "private_note_created_by_system",
                "public_note_created",
                "public_note_created_by_system",
                "change_approval_approved",
                "change_approval_approved_by_system",
                "change_approval_rejected",
                "change_approval_rejected_by_system" -> {
                    actions.add("addNote")
                    if (closureStatus) {
                        actions.add("statusChange")
                    }
                }
                "customer_response_created",
                "ticket_assigned_to_agent_on_update",
                "ticket_approval_approved",
                "ticket_approval_rejected",
                "ticket_approval_approved_by_system",
                "ticket_approval_rejected_by_system",
                "ticket_assigned_to_agent" -> {
                    // For these types an agent gets nothing when closureStatus is false, and
                    // ["statusChange", "reply"] when it is true.
                    if (closureStatus) {
                        actions.add("statusChange")
                    }
                    if (closureStatus) {
                        actions.add("reply")
                    }
                }
                "ticket_assigned_to_group",
                "ticket_assigned_to_group_on_update" -> {
                    actions.add("addANote")
                    if (closureStatus) {
                        actions.add("pickUp")
                        actions.add("assignTo")
                    }
                }
                "ticket_approval_requested",
                "ticket_approval_rerequested",
                "ticket_approval_delegated",
                "ticket_approval_requested_by_system",
                "ticket_approval_rerequested_by_system",
                "ticket_approval_delegated_by_system",
                "ticket_approval_redelegated_by_system",
                "ticket_approval_redelegated",
                "change_approval_requested",
                "change_approval_rerequested",
                "change_approval_delegated",
                "change_approval_requested_by_system",
                "change_approval_rerequested_by_system",
                "change_approval_delegated_by_system",
                "change_approval_redelegated",
                "change_approval_redelegated_by_system" -> {
                    actions.add("approve")
                    actions.add("reject")
                }
            }
        } else {
            // Non-agents can only reply, and only to these four types; every other type yields an
            // empty list.
            when (notificationType) {
                "ticket_created",
                "customer_response_created",
                "public_note_created",
                "public_note_created_by_system" -> actions.add("reply")
            }
        }

        // Returns the mutable list itself, typed as List.
        return actions
    }

    /**
     * Maps a notification type to its settings group, the reverse of typesForGroup. Any type not
     * listed falls back to "NOTIFICATION_SETTINGS_UNSUPPORTED" instead of null.
     */
    @JvmStatic
    fun groupForType(notificationType: String): String = when (notificationType) {
        "ticket_approval_requested",
        "ticket_approval_requested_by_system",
        "ticket_approval_rerequested_by_system",
        "ticket_approval_rerequested",
        "ticket_approval_delegated_by_system",
        "ticket_approval_delegated",
        "ticket_approval_redelegated_by_system",
        "ticket_approval_redelegated" -> "APPROVAL_REQUEST_NOTIFICATION"
        
        "change_approval_requested",
        "change_approval_rerequested",
        "change_approval_delegated",
        "change_approval_requested_by_system",
        "change_approval_rerequested_by_system",
        "change_approval_delegated_by_system",
        "change_approval_redelegated_by_system",
        "change_approval_redelegated" -> "CHANGE_APPROVAL_NOTIFICATION"
        
        "change_approval_approved",
        "change_approval_rejected",
        "change_approval_rejected_by_system",
        "change_approval_approved_by_system" -> "CHANGE_APPROVED_REJECTED"

        "ticket_approval_approved",
        "ticket_approval_rejected",
        "ticket_approval_approved_by_system",
        "ticket_approval_rejected_by_system" -> "SERVICE_REQUEST_APPROVED_REJECTED"
        
        "customer_response_created",
        "private_note_created",
        "private_note_created_by_system",
        "public_note_created",
        "public_note_created_by_system" -> "NEW_RESPONSE_NOTIFICATION"
        
        "ticket_created" -> "NEW_TICKET_NOTIFICATION"
        
        "ticket_resolved",
        "ticket_closed",
        "ticket_resolved_on_update",
        "ticket_closed_on_update" -> "STATUS_UPDATE_NOTIFICATION"
        
        "ticket_assigned_to_agent",
        "ticket_assigned_to_agent_on_update" -> "TICKET_ASSIGNED_NOTIFICATION"
        
        "ticket_assigned_to_group",
        "ticket_assigned_to_group_on_update" -> "GROUP_ASSIGNED_NOTIFICATION"

        "oncall_ticket_created" -> "IS_OCS_NOTIFICATION_ENABLED"

        "approval_delegation_create",
        "approval_delegation_create_no_end_date",
        "approval_delegation_update" -> "IS_DELEGATE_APPROVAL_ENABLED"

        else -> "NOTIFICATION_SETTINGS_UNSUPPORTED"
    }

    /**
     * Builds the one-line text for a notification inside a stacked group. It loads a string
     * resource, renders it with customTranslations through TemplateRenderer, and for actor-driven
     * types fills the actor in with String.format. System-driven types mostly use templates
     * without the actor.
     */
    @JvmStatic
    fun buildStackedText(stackedPayload: NotificationPayload, customTranslations: Map<String, String>, context: Context): String {
        // A payload without a type yields an empty string rather than an exception.
        val type = stackedPayload.notificationType ?: return ""
        val actor = stackedPayload.actor
        
        // Types with no case, such as approval requests, on-call and delegation types, produce an
        // empty string. public_note_created_by_system reuses the public_note_created template and
        // still formats the actor in.
        return when (type) {
            "customer_response_created" -> String.format(TemplateRenderer.renderWith(context.getString(2131887131), customTranslations), actor)
            "private_note_created" -> String.format(TemplateRenderer.renderWith(context.getString(2131887132), customTranslations), actor)
            "public_note_created" -> String.format(TemplateRenderer.renderWith(context.getString(2131887134), customTranslations), actor)
            "ticket_assigned_to_agent", "ticket_assigned_to_agent_on_update",
            "ticket_assigned_to_group", "ticket_assigned_to_group_on_update" ->
                TemplateRenderer.renderWith(context.getString(2131887141), customTranslations)
            "private_note_created_by_system" ->
                TemplateRenderer.renderWith(context.getString(2131887133), customTranslations)
            "public_note_created_by_system" ->
                String.format(TemplateRenderer.renderWith(context.getString(2131887134), customTranslations), actor)
            "ticket_approval_rejected" ->
                String.format(TemplateRenderer.renderWith(context.getString(2131887138), customTranslations), actor)
            "ticket_approval_rejected_by_system" ->
                TemplateRenderer.renderWith(context.getString(2131887139), customTranslations)
            "change_approval_approved" ->
                String.format(TemplateRenderer.renderWith(context.getString(2131887126), customTranslations), actor)
            "change_approval_rejected" ->
                String.format(TemplateRenderer.renderWith(context.getString(2131887128), customTranslations), actor)
            "change_approval_approved_by_system" ->
                TemplateRenderer.renderWith(context.getString(2131887127), customTranslations)
            "change_approval_rejected_by_system" ->
                TemplateRenderer.renderWith(context.getString(2131887129), customTranslations)
            "ticket_created" ->
                String.format(TemplateRenderer.renderWith(context.getString(2131887143), customTranslations), actor)
            "ticket_closed", "ticket_closed_on_update" ->
                String.format(TemplateRenderer.renderWith(context.getString(2131887142), customTranslations), actor)
            "ticket_resolved", "ticket_resolved_on_update" ->
                String.format(TemplateRenderer.renderWith(context.getString(2131887144), customTranslations), actor)
            "ticket_approval_approved" ->
                String.format(TemplateRenderer.renderWith(context.getString(2131887136), customTranslations), actor)
            "ticket_approval_approved_by_system" ->
                TemplateRenderer.renderWith(context.getString(2131887137), customTranslations)
            else -> ""
        }
    }

    /**
     * Converts a stored NotificationItem into a NotificationViewModel, or returns null. Null comes
     * back when the type, actor id or actor is missing, and when any exception is thrown while
     * parsing the extra JSON, the date or the delegation dates.
     */
    @JvmStatic
    fun toNotificationModel(context: Context, notificationItem: NotificationItem, gson: Gson, formatDateUseCase: FormatDateUseCase): NotificationViewModel? { return try {
        // The extra field holds a JSON object, deserialized into NotificationItemExtra.
        val extra = gson.fromJson(
            notificationItem.extra,
            NotificationItemExtra::class.java
        )
        // The OCS actions arrive as a JSON array string inside the extra. The TypeToken keeps the
        // generic List<OcsNotificationAction> type that a plain class literal would lose.
        val actions: List<OcsNotificationAction>? = gson.fromJson(
            extra.ocsNotificationActionsAsString,
            object : TypeToken<List<OcsNotificationAction>>() {}.type
        )

        // All three values must be present, as judged by StringUtils.hasValue, or no model is
        // built.
        if (StringUtils.hasValue(notificationItem.notificationType)
            && StringUtils.hasValue(extra.actorId)
            && StringUtils.hasValue(
                notificationItem.actor
            )
        ) {
                // A date that fails to parse makes the !! throw, and the outer catch then returns
                // null for the whole item.
                val date = DateParser.parseDate(extra.updatedAt)!!
                // moduleTypeNId looks like "<code>-<id>", e.g. the module code followed by its number
                val moduleTypeParts =
                    if (Regex("-").containsMatchIn(notificationItem.moduleTypeNId)) Regex("-").split(notificationItem.moduleTypeNId, 0) else emptyList()
                // For example, "SR-42" splits into ["SR", "42"], giving moduleName
                // "service_request" and the id "42". With no dash, both the name and the id become
                // empty strings in the model.
                val moduleName = moduleTypeParts.getOrNull(0)?.let { serviceNameForCode(it) }
                // The id in the model comes from actionUrl split on "=". For "…?id=77" it takes
                // "77", and a URL without "=" gives an empty string.
                val notificationViewModel =
                            NotificationViewModel(
                                notificationItem.id,
                                DateParser.getRelativeTimeText(date.time),
                                date,
                                moduleName ?: "",
                                moduleTypeParts.getOrNull(1) ?: "",
                                buildMessage(context, notificationItem, extra, formatDateUseCase),
                                !TextUtils.isEmpty(notificationItem.readAt),
                                notificationItem.accountId,
                                isApprovalRequest(notificationItem.notificationType),
                                isOncallTicketCreated(notificationItem.notificationType),
                                extra.actionUrl?.let { Regex("=").split(it, 0) }?.toTypedArray()?.getOrNull(1) ?: "",
                                notificationItem.notificationType,
                                notificationItem.actor,
                                extra.actorId,
                                 isDelegationType(notificationItem.notificationType)
                            )
                // These properties are set after construction. Any exception while setting them is
                // swallowed, so the already built model is still returned.
                try {
                    notificationViewModel.ocsNotificationActions = actions ?: emptyList<OcsNotificationAction>()
                    notificationViewModel.priority = extra.priority
                    notificationViewModel.oncallGroupId = extra.oncallGroupId
                    notificationViewModel.subject = extra.subject
                    notificationViewModel.moduleTypeAbbrev = moduleName ?: ""
                } catch (ignored: Exception) { }
                // Last expression of the if branch, so it becomes the try's value and the
                // function's result.
                notificationViewModel
            } else {
                null
            }
        } catch (e: Exception) {
            // Every exception from parsing or building collapses to null, so callers must treat
            // null as a record that can't be shown.
            null
        }
    }

    /**
     * True only for the exact on-call type; null gives false.
     */
    @JvmStatic
    fun isOncallTicketCreated(type: String?): Boolean = "oncall_ticket_created" == type

    /**
     * On-call pages always get through, so they skip the burst check.
     */
    @JvmStatic
    fun isBurstCheckExempt(type: String?): Boolean = isOncallTicketCreated(type)

    /**
     * True for the sixteen ticket and change approval request, re-request, delegation and
     * re-delegation types, the union of the APPROVAL_REQUEST_NOTIFICATION and
     * CHANGE_APPROVAL_NOTIFICATION groups. Null gives false.
     */
    @JvmStatic
    fun isApprovalRequest(type: String?): Boolean =
        type != null && (type == "ticket_approval_requested" ||
                type == "ticket_approval_requested_by_system" ||
                type == "ticket_approval_rerequested" ||
                type == "ticket_approval_rerequested_by_system" ||
                type == "ticket_approval_delegated" ||
                type == "ticket_approval_delegated_by_system" ||
                type == "ticket_approval_redelegated" ||
                type == "ticket_approval_redelegated_by_system" ||
                type == "change_approval_requested" ||
                type == "change_approval_requested_by_system" ||
                type == "change_approval_rerequested" ||
                type == "change_approval_rerequested_by_system" ||
                type == "change_approval_delegated" ||
                type == "change_approval_delegated_by_system" ||
                type == "change_approval_redelegated" ||
                type == "change_approval_redelegated_by_system")

    /**
     * Same three types as the IS_DELEGATE_APPROVAL_ENABLED group; null gives false.
     */
    @JvmStatic
    fun isDelegationType(type: String?): Boolean =
        type != null && (type == "approval_delegation_create" ||
                type == "approval_delegation_create_no_end_date" ||
                type == "approval_delegation_update")

    /**
     * Chooses the main message for a notification from its type. It passes actor, module id,
     * quoted subject and, for some types, the group name or a display id as format arguments to a
     * string resource. On-call and unlisted types show extra.title instead.
     */
    private fun buildMessage(context: Context, item: NotificationItem, extra: NotificationItemExtra, formatDateUseCase: FormatDateUseCase): String {
        // A missing subject becomes "", so the format argument is never null. A present one is
        // wrapped in single quotes by quoteText.
        val subject = if (extra.subject != null) quoteText(extra.subject!!) else ""
        // Approval outcome texts for tickets and change rejections take no actor argument, while
        // change approval also passes item.actor.
        return when (item.notificationType) {
            "ticket_created" ->
                context.getString(2131887168, item.actor, item.moduleTypeNId, subject)
            "customer_response_created" ->
                context.getString(2131887125, item.actor, item.moduleTypeNId, subject)
            "private_note_created" ->
                context.getString(2131887147, item.actor, item.moduleTypeNId, subject)
            "public_note_created", "public_note_created_by_system" ->
                context.getString(2131887148, item.actor, item.moduleTypeNId, subject)
            "private_note_created_by_system" ->
                context.getString(2131887147, item.actor, item.moduleTypeNId, subject)
            "ticket_closed", "ticket_closed_on_update" ->
                context.getString(2131887167, item.actor, item.moduleTypeNId, subject)
            "ticket_resolved", "ticket_resolved_on_update" ->
                context.getString(2131887169, item.actor, item.moduleTypeNId, subject)
            "ticket_assigned_to_group", "ticket_assigned_to_group_on_update" ->
                context.getString(2131887444, item.actor, item.moduleTypeNId, subject, extra.groupName)
            "ticket_assigned_to_agent_on_update", "ticket_assigned_to_agent" ->
                context.getString(2131887443, item.actor, item.moduleTypeNId, subject)
            "ticket_approval_requested", "ticket_approval_rerequested", "ticket_approval_delegated",
            "ticket_approval_requested_by_system", "ticket_approval_rerequested_by_system",
            "ticket_approval_delegated_by_system", "ticket_approval_redelegated_by_system",
            "ticket_approval_redelegated" ->
                context.getString(2131887164, item.actor, extra.ticketDisplayId)
            "change_approval_requested", "change_approval_rerequested",
            "change_approval_redelegated", "change_approval_redelegated_by_system",
            "change_approval_rerequested_by_system", "change_approval_requested_by_system" ->
                context.getString(2131887124, item.actor, extra.changeDisplayId, subject)
            "change_approval_delegated", "change_approval_delegated_by_system" ->
                context.getString(2131887122, item.actor, extra.changeDisplayId)
            "ticket_approval_rejected", "ticket_approval_rejected_by_system" ->
                context.getString(2131887165, extra.ticketDisplayId, subject)
            "ticket_approval_approved", "ticket_approval_approved_by_system" ->
                context.getString(2131887163, extra.ticketDisplayId, subject)
            "change_approval_rejected", "change_approval_rejected_by_system" ->
                context.getString(2131887123, extra.changeDisplayId, subject)
            "change_approval_approved", "change_approval_approved_by_system" ->
                context.getString(2131887121, item.actor, extra.changeDisplayId, subject)
            "oncall_ticket_created" -> extra.title
            "approval_delegation_create" -> {
                // Both dates are parsed as zoned date-times. A parse failure throws up to
                // toNotificationModel's catch, which drops the item.
                val startDate = extra.startDate?.let { FSDate.FSZonedDateTime(DateTimeParser.parseZonedDateTime(it)) }
                val endDate = extra.endDate?.let { FSDate.FSZonedDateTime(DateTimeParser.parseZonedDateTime(it)) }
                // Both start and end are required here; if either is missing the message is an
                // empty string.
                if (startDate != null && endDate != null) {
                    context.getString(
                        2131886878,
                        item.actor,
                        formatDelegationDate(startDate, formatDateUseCase),
                        formatDelegationDate(endDate, formatDateUseCase)
                    )
                } else ""
            }
            "approval_delegation_create_no_end_date" -> {
                // Only the start date is needed for the no-end-date variant.
                val startDate = extra.startDate?.let { FSDate.FSZonedDateTime(DateTimeParser.parseZonedDateTime(it)) }
                if (startDate != null) {
                    context.getString(
                        2131886877,
                        item.actor,
                        formatDelegationDate(startDate, formatDateUseCase)
                    )
                } else ""
            }
            "approval_delegation_update" -> {
                // Same rule as creation: without both dates the update message is empty.
                val startDate = extra.startDate?.let { FSDate.FSZonedDateTime(DateTimeParser.parseZonedDateTime(it)) }
                val endDate = extra.endDate?.let { FSDate.FSZonedDateTime(DateTimeParser.parseZonedDateTime(it)) }
                if (startDate != null && endDate != null) {
                    context.getString(
                        2131886878,
                        item.actor,
                        formatDelegationDate(startDate, formatDateUseCase),
                        formatDelegationDate(endDate, formatDateUseCase)
                    )
                } else ""
            }
            else -> extra.title
        }
    }

    /**
     * Turns the module code before the dash in moduleTypeNId into a module name. For example,
     * "CHN" gives "change", and unknown codes give "".
     */
    private fun serviceNameForCode(code: String): String = when (code) {
        "SR" -> "service_request"
        "CHN" -> "change"
        "INC" -> "incident"
        "REQ" -> "request"
        "CASE" -> "case"
        "ISSUE" -> "issue"
        "QUERY" -> "query"
        else -> ""
    }

    /**
     * For example, "Printer down" becomes "'Printer down'", while an empty string is returned
     * unchanged without quotes.
     */
    private fun quoteText(text: String): String = if (text.isNotEmpty()) "'$text'" else text

    /**
     * Formats a delegation date synchronously with the dd_MMM_yyyy_h_mm_a pattern through
     * FormatDateUseCase.
     */
    private fun formatDelegationDate(dateTime: FSDate.FSZonedDateTime, formatDateUseCase: FormatDateUseCase) =
        formatDateUseCase.invokeSync(FormatDateUseCase.Parameter(dateTime, FSFormat.dd_MMM_yyyy_h_mm_a))

    /**
     * Picks the screen a notification tap opens. The first matching branch wins;
     * when nothing matches, [ChangeRoute.Home] is returned.
     */
    fun resolveTarget(
        isPartialApprovalNonAgent: Boolean,
        approvalId: String?,
        moduleName: String?,
        moduleTypeId: String?,
        isApprovalActionWithoutIds: Boolean
    ): ChangeRoute {
        // The approval detail wins only for a non-agent partial approval that carries an
        // approvalId. Otherwise an approval action without ids goes to the approval list, ahead of
        // any module check.
        val decision = when {
            isPartialApprovalNonAgent && approvalId != null ->
                ChangeRoute.ApprovalDetail(approvalId)
            isApprovalActionWithoutIds ->
                ChangeRoute.ApprovalList
            // The ticket names are the non-change names that serviceNameForCode produces. For
            // example, ("incident", "5") gives Ticket("5") and ("change", "17") gives
            // Change("17"), while an unknown name falls through to the default.
            moduleName != null && moduleTypeId != null ->
                when (moduleName) {
                    "incident", "service_request", "case", "issue", "query", "request" ->
                        ChangeRoute.Ticket(moduleTypeId)
                    "change" ->
                        ChangeRoute.Change(moduleTypeId)
                    else -> null
                }
            else -> null
        }
        // When no branch decides, the route falls back to Home with false.
        return decision ?: ChangeRoute.Home(false)
    }

}
