/*
 * Turns the ticket's permitted actions into the detail screen's action data: a list of menu
 * options with labels, action names and icons, plus flags for reply, forward, right-hand tabs and
 * the properties action. buildActions walks the input actions once. It asks the user interactor
 * for per-workspace permissions where an action is gated, and for MOVE it also consults the
 * feature flag, the common interactor and the optional move-field property. mapActions defers that
 * work into an RxJava Single, and convert delegates to it.
 */
package app.ticket.mapper

import account.Option
import android.content.Context
import app.presenter.Converter
import app.template.TemplateRenderer
import app.action.model.FieldActionProvider.ActionFieldProperty
import com.talnero.helpdesk.R.drawable
import com.talnero.helpdesk.R.string
import com.talnero.helpdesk.domain.ticket.model.TicketAction
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.v2.domain.common.extension.getAgentTicketWorkspacesSync
import talnero.libraries.common.business.data.model.Portal
import talnero.libraries.common.business.domain.interactor.CommonInteractor
import talnero.libraries.feature.flag.FeatureFlag
import talnero.libraries.feature.flag.FeatureFlagManager
import io.reactivex.Single
import language.FsPirateLanguage
import ticket.content.TicketUtils
import ticket.viewmodel.TicketActionsWithPortal
import ticket.viewmodel.TicketDetailAction

/**
 * Context supplies string and drawable resources, and the two interactors answer permission and
 * workspace questions. The language object only translates the watch and unwatch labels.
 */
class TicketActionsMapper(
    private val context: Context,
    private val userInteractor: UserInteractor,
    private val commonInteractor: CommonInteractor,
    private val fsPirateLanguage: FsPirateLanguage
) : Converter<TicketActionsMapper.Input, TicketDetailAction> {

    /**
     * Options appear in the same order as the input actions. Each branch of the when yields an
     * Option or null, and only the non-null ones are added.
     */
    private fun buildActions(input: Input) =
        with(input) {
            val ticketActionsWithPortal = ticketActionsWithPortal
            val actions = ticketActionsWithPortal.actions
            val data = TicketDetailAction()
            val actionsForOptions = mutableListOf<Option>()
            var shouldUseRhsAsTabs = false

            actions.forEach { action ->
                when (action) {
                    // Watch and unwatch labels are the only ones passed through translate. Every
                    // other label is the plain resource string, except add-watchers, which is
                    // rendered by TemplateRenderer.
                    TicketAction.WATCH -> Option(
                        fsPirateLanguage.translate(context.getString(string.start_receiving_ticket_updates_action_name)),
                        TicketUtils.TicketAction2.WATCH.actionName,
                        drawable.tkt_detail_action_watcher
                    )

                    TicketAction.UNWATCH -> Option(
                        fsPirateLanguage.translate(context.getString(string.stop_receiving_ticket_updates_action_name)),
                        TicketUtils.TicketAction2.UNWATCH.actionName,
                        drawable.tkt_detail_action_watcher_off
                    )

                    TicketAction.PICK_UP -> Option(
                        context.getString(string.pick_up_action_name),
                        TicketUtils.TicketAction2.PICK_UP.actionName,
                        drawable.tkt_detail_action_assign_me
                    )

                    TicketAction.TICKET_PROPERTIES -> Option(
                        context.getString(string.ticket_properties_action_name),
                        TicketUtils.TicketAction2.TICKET_PROPERTIES.actionName,
                        drawable.tkt_detail_action_ticket_properties
                    )

                    TicketAction.CLOSE -> Option(
                        context.getString(string.close_action_name),
                        TicketUtils.TicketAction2.CLOSE.actionName,
                        drawable.tkt_detail_action_close
                    )

                    TicketAction.MERGE -> Option(
                        context.getString(string.merge_action_name),
                        TicketUtils.TicketAction2.MERGE.actionName,
                        drawable.tkt_detail_action_link_tkt
                    )

                    // Scenario, spam and un-spam options exist only when the user may edit ticket
                    // properties in this workspace. Otherwise the action is dropped silently
                    // rather than shown disabled.
                    TicketAction.TICKET_SCENARIO -> if (userInteractor.canEditTicketProperties(workspaceId)) {
                        Option(
                            context.getString(string.ticket_scenario_action_name),
                            TicketUtils.TicketAction2.TICKET_SCENARIO.actionName,
                            drawable.tkt_detail_action_ticket_scenario_actions
                        )
                    } else {
                        null
                    }

                    TicketAction.ADD_TIME -> Option(
                        context.getString(string.add_time_action_name),
                        TicketUtils.TicketAction2.ADD_TIME.actionName,
                        drawable.tkt_detail_action_time
                    )

                    TicketAction.DELETE -> Option(
                        context.getString(string.util_delete_label),
                        TicketUtils.TicketAction2.DELETE.actionName,
                        drawable.tkt_detail_action_delete
                    )

                    TicketAction.SPAM -> if (userInteractor.canEditTicketProperties(workspaceId)) {
                        Option(
                            context.getString(string.spam_action_name),
                            TicketUtils.TicketAction2.SPAM.actionName,
                            drawable.tkt_detail_action_spam
                        )
                    } else {
                        null
                    }

                    TicketAction.UN_SPAM -> if (userInteractor.canEditTicketProperties(workspaceId)) {
                        Option(
                            context.getString(string.un_spam_action_name),
                            TicketUtils.TicketAction2.UNSPAM.actionName,
                            drawable.tkt_detail_action_spam_off
                        )
                    } else {
                        null
                    }

                    TicketAction.ADD_WATCHERS -> Option(
                        TemplateRenderer.render(context.getString(string.add_watcher_action_name)),
                        TicketUtils.TicketAction2.ADD_WATCHERS.actionName,
                        drawable.tkt_detail_action_add_watcher
                    )

                    TicketAction.RESTORE -> Option(
                        context.getString(string.restore_action_name),
                        TicketUtils.TicketAction2.RESTORE.actionName,
                        drawable.tkt_detail_action_restore
                    )

                    // Delete forever is gated by the separate delete permission, not by the
                    // edit-properties check.
                    TicketAction.DELETE_FOREVER -> if (userInteractor.canDeleteTicket(workspaceId)) {
                        Option(
                            context.getString(string.delete_forever_action_name),
                            TicketUtils.TicketAction2.DELETE_FOREVER.actionName,
                            drawable.tkt_detail_action_delete
                        )
                    } else {
                        null
                    }

                    TicketAction.UPDATE_DUE_BY -> Option(
                        context.getString(string.update_due_by_action_name),
                        TicketUtils.TicketAction2.UPDATE_DUE_BY.actionName,
                        drawable.tkt_detail_action_due_cal
                    )

                    TicketAction.SHARE -> Option(
                        context.getString(string.user_tkts_share),
                        TicketUtils.TicketAction2.SHARE.actionName,
                        drawable.tkt_detail_action_share
                    )

                    // Reply and forward never become options. They only turn on flags in the
                    // result and add nothing to the list.
                    TicketAction.REPLY -> {
                        data.canReply = true
                        null
                    }

                    TicketAction.FORWARD -> {
                        data.canForward = true
                        null
                    }

                    TicketAction.UNARCHIVE -> Option(
                        context.getString(string.unarchive_action_name),
                        TicketUtils.TicketAction2.UNARCHIVE.actionName,
                        drawable.tkt_detail_action_unarchive
                    )

                    TicketAction.MOVE -> {
                        // Moving is shown disabled when the agent may not move tickets
                        // (or, without the permission flag, has at most one workspace)
                        val isSingleWorkspace = if (FeatureFlagManager.isEnabled(FeatureFlag.TICKETS_MOVE_PERMISSION_ENABLED)) {
                            userInteractor.canMoveTickets(workspaceId).not()
                        } else {
                            commonInteractor.getAgentTicketWorkspacesSync().size <= 1
                        }
                        var isActionFieldDisabled = isSingleWorkspace
                        var shouldHideAction = false
                        // The optional field property can only tighten the result: disabled true
                        // adds to the blocked state and hidden true hides the action, while a null
                        // property leaves both as computed.
                        moveWSActionBR?.let {
                            isActionFieldDisabled = isSingleWorkspace || it.disabled == true
                            shouldHideAction = it.hidden == true
                        }
                        // A single-workspace user never sees the move option, whatever the
                        // property says.
                        if (userInteractor.hasSingleWorkspace()) {
                            shouldHideAction = true
                        }
                        when {
                            // Hiding is checked first, so a move that is both hidden and disabled
                            // yields no option at all rather than a disabled one.
                            shouldHideAction -> {
                                null
                            }

                            isActionFieldDisabled.not() -> {
                                Option(
                                    context.getString(string.move_workspace_field_label),
                                    TicketUtils.TicketAction2.MOVE.actionName,
                                    drawable.tkt_detail_action_move
                                )
                            }

                            else -> {
                                // The extra true argument is passed only here, when the move is
                                // blocked but not hidden. For example, flag on, canMoveTickets
                                // true and property disabled true land in this branch.
                                Option(
                                    context.getString(string.move_workspace_field_label),
                                    TicketUtils.TicketAction2.MOVE.actionName,
                                    drawable.tkt_detail_action_move,
                                    true
                                )
                            }
                        }
                    }

                    else -> {
                        // Any action without a branch above adds nothing to the options.
                        null
                    }
                }?.let(actionsForOptions::add)
                // The same list instance is assigned on every pass, so the final result holds all
                // options. With no input actions this assignment never happens, and
                // actionsAsOptions keeps the TicketDetailAction default.
                data.actionsAsOptions = actionsForOptions
            }
            // The local flag starts false and nothing else sets it, so tabs are used exactly when
            // the portal is the agent portal.
            shouldUseRhsAsTabs = ticketActionsWithPortal.portal == Portal.AGENT_PORTAL || shouldUseRhsAsTabs
            data.isShouldLoadRhsItemsAsTabs = shouldUseRhsAsTabs
            // The properties flag is set from the permission check even when the action list is
            // empty.
            data.isShowPropertiesAction = userInteractor.canEditTicketProperties(workspaceId)
            data
        }

    /**
     * fromCallable runs buildActions on subscription, so the resource lookups and interactor calls
     * happen then, and any exception reaches subscribers as onError.
     */
    fun mapActions(input: Input) = Single.fromCallable { buildActions(input) }

    override fun convert(from: Input) = mapActions(from)

    /**
     * workspaceId may be null and is passed as is to every permission check, while moveWSActionBR
     * matters only for the MOVE action.
     */
    data class Input(
        val ticketActionsWithPortal: TicketActionsWithPortal,
        val workspaceId: String?,
        val moveWSActionBR: ActionFieldProperty?
    )
}
