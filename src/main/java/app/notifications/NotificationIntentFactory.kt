/*
 * Turns a notification's target route and account into a launch Intent. The target is either a
 * Flutter screen hosted by FSFlutterCommonActivity or the native activity for that target.
 * createIntent dispatches on the route type to one builder per target, and four of the five
 * builders call isFlutterEligible, which reads the account's user and plan from
 * AuthenticatedUserInteractor and asks the Flutter UI provider. Out-of-app inputs carry
 * notification ids, which travel either as FlutterExtraArgs.OutOfAppNotification or as plain
 * intent extras.
 */
package app.notifications

import android.content.Context
import android.content.Intent
import app.routes.AppRoute
import app.routes.FSFlutterCommonArgs
import app.routes.FlutterExtraArgs
import approval3.ApprovalTokenArgs
import com.talnero.helpdesk.domain.user.model.NavigationAction
import com.talnero.helpdesk.ui.user.change.activity.ChangeDetailActivity
import app.change.route.ChangeRoute
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActivity
import com.talnero.helpdesk.v2.domain.user.extension.getUserAccountInfoForAccountSync
import com.talnero.helpdesk.v2.domain.user.extension.getUserForAccountSync
import flutterui.FlutterUiFeatureProvider
import talnero.libraries.approval.lib.ui.detail.view.ApprovalDetailActivity
import talnero.libraries.common.ui.view.flutter.common.view.activity.FSFlutterCommonActivity
import talnero.libraries.feature.flag.FeatureFlag
import talnero.libraries.feature.flag.FeatureFlagManager
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor

class NotificationIntentFactory(
    private val fsFlutterUIFeatureProvider: FlutterUiFeatureProvider,
    private val authenticatedUserInteractor: AuthenticatedUserInteractor,
) {

    /**
     * Both variants share route, account and action; only OutOfApp carries the notification id
     * list and random id passed on to the opened screen.
     */
    sealed class NotificationInput {
        abstract val module: ChangeRoute
        abstract val accountId: String
        abstract val notificationAction: String?

        data class InApp(
            override val module: ChangeRoute,
            override val accountId: String,
            override val notificationAction: String?
        ) : NotificationInput()

        data class OutOfApp(
            override val module: ChangeRoute,
            override val accountId: String,
            override val notificationAction: String?,
            val notificationIdList: List<String>,
            val randomNotificationId: Int
        ) : NotificationInput()
    }

    /**
     * Returns false when no user is found for the account.
     */
    private fun isAgentForAccount(accountId: String): Boolean {
        return authenticatedUserInteractor.getUserForAccountSync(accountId)?.isAgent() ?: false
    }

    /**
     * True only for a requester whose domain and plan the Flutter provider accepts. A missing user
     * gives false, while a missing domain or plan reaches the provider as null.
     */
    private fun isFlutterEligible(accountId: String): Boolean {
        val user = authenticatedUserInteractor.getUserForAccountSync(accountId)
        val isRequester = user?.isRequester() ?: false
        val domain = user?.domain
        val planName = authenticatedUserInteractor.getUserAccountInfoForAccountSync(accountId)
            ?.accountInfo?.accountDetail?.planName
        val isFlutterUiEnabled = fsFlutterUIFeatureProvider.isFlutterUiEnabled(domain, planName)
        return isRequester && isFlutterUiEnabled
    }

    /**
     * The when is an expression, so its branches must cover every ChangeRoute subtype; a new route
     * type needs a new branch and builder here.
     */
    fun createIntent(context: Context, input: NotificationInput): Intent {
        val isOutOfApp = input is NotificationInput.OutOfApp

        return when (input.module) {
            is ChangeRoute.Ticket -> buildReplyIntent(context, input, isOutOfApp)
            is ChangeRoute.Change -> buildChangeDetailIntent(context, input)
            is ChangeRoute.ApprovalDetail -> buildApprovalIntent(context, input, isOutOfApp)
            is ChangeRoute.Home -> buildHomeNotificationIntent(context, input)
            is ChangeRoute.ApprovalList -> buildApprovalsHomeIntent(context, input, isOutOfApp)
        }
    }

    /**
     * Eligible requesters get the Flutter reply screen when notificationAction is exactly "reply",
     * and ticket detail carrying isOutOfApp otherwise; everyone else gets the native ticket
     * detail.
     */
    private fun buildReplyIntent(context: Context, input: NotificationInput, isOutOfApp: Boolean): Intent {
        return if (isFlutterEligible(input.accountId)) {
            val route = if (input.notificationAction == "reply") {
                AppRoute.SupportPortalTicketReply(input.module.id)
            } else {
                AppRoute.SupportPortalTicketDetail(input.module.id, isOutOfApp)
            }
            // Of the Flutter out-of-app extras built here, only this one passes the module id.
            val extra = if (input is NotificationInput.OutOfApp) {
                FlutterExtraArgs.OutOfAppNotification(
                    input.notificationIdList, input.accountId, input.randomNotificationId, moduleId = input.module.id
                )
            } else null
            FSFlutterCommonActivity.createIntent(context, FSFlutterCommonArgs(route, extra))
        } else {
            buildTicketDetailIntent(context, input)
        }
    }

    /**
     * Change routes always open the native screen, and out-of-app notification ids are not
     * forwarded.
     */
    private fun buildChangeDetailIntent(context: Context, input: NotificationInput): Intent {
        return ChangeDetailActivity.newIntentWithNotificationAction(
            context, input.module.id, input.notificationAction
        )
    }

    private fun buildApprovalIntent(context: Context, input: NotificationInput, isOutOfApp: Boolean): Intent {
        val isAgent = isAgentForAccount(input.accountId)
        // The two flag clauses cover both values of isAgent, so the flag alone decides them.
        // Flutter is used when the flag is on or the user is eligible. Example: an agent who is
        // not a requester, with the flag off, gets ApprovalDetailActivity.
        val useFlutter = isFlutterEligible(input.accountId) ||
                (isAgent && FeatureFlagManager.isEnabled(FeatureFlag.APPROVALS_FLUTTER_FLAG)) ||
                (!isAgent && FeatureFlagManager.isEnabled(FeatureFlag.APPROVALS_FLUTTER_FLAG))

        return if (useFlutter) {
            // Agents get the agent approval route, and others get the support portal route with
            // isOutOfApp.
            val route = if (isAgent) {
                AppRoute.AgentApprovalDetail(input.module.id)
            } else {
                AppRoute.SupportPortalApprovalDetail(input.module.id, isOutOfApp)
            }
            val extra = if (input is NotificationInput.OutOfApp) {
                FlutterExtraArgs.OutOfAppNotification(
                    input.notificationIdList, input.accountId, input.randomNotificationId,
                    approvalNotification = true
                )
            } else null
            FSFlutterCommonActivity.createIntent(context, FSFlutterCommonArgs(route, extra))
        } else {
            buildApprovalDetailIntent(context, input)
        }
    }

    private fun buildApprovalDetailIntent(context: Context, input: NotificationInput): Intent {
        return ApprovalDetailActivity.createIntent(context, ApprovalTokenArgs(input.module.id))
    }

    /**
     * Users who are not eligible land on HomeActivity at the approvals action.
     */
    private fun buildApprovalsHomeIntent(context: Context, input: NotificationInput, isOutOfApp: Boolean): Intent {
        return if (isFlutterEligible(input.accountId)) {
            val extra = if (input is NotificationInput.OutOfApp) {
                FlutterExtraArgs.OutOfAppNotification(input.notificationIdList, input.accountId, input.randomNotificationId)
            } else null
            FSFlutterCommonActivity.createIntent(context, FSFlutterCommonArgs(AppRoute.SupportPortalApprovalList(isOutOfApp), extra))
        } else {
            HomeActivity.createIntentWithAction(context, NavigationAction.Action.APPROVALS).apply {
                if (input is NotificationInput.OutOfApp) {
                    putExtra("isOutOfAppNotification", true)
                    // putStringArrayListExtra takes an ArrayList, so the list is copied into one;
                    // for example, two ids arrive as an ArrayList holding the same two strings.
                    putStringArrayListExtra("notificationIdList", ArrayList(input.notificationIdList))
                    putExtra("randomNotificationId", input.randomNotificationId)
                    putExtra("accountId", input.accountId)
                }
            }
        }
    }

    private fun buildHomeNotificationIntent(context: Context, input: NotificationInput): Intent {
        // The cast holds because createIntent sends only Home modules here; any other module would
        // throw ClassCastException.
        val module = input.module as ChangeRoute.Home
        return if (isFlutterEligible(input.accountId)) {
            val extra = if (input is NotificationInput.OutOfApp) {
                FlutterExtraArgs.OutOfAppNotification(input.notificationIdList, input.accountId, input.randomNotificationId)
            } else null
            // loadNotificationList decides in both branches whether the home screen goes on to the
            // notification list.
            FSFlutterCommonActivity.createIntent(
                context,
                FSFlutterCommonArgs(
                    screen = AppRoute.SupportPortalHome,
                    fsFlutterExtraArgs = extra,
                    navigateToNotificationList = module.loadNotificationList
                )
            )
        } else {
            HomeActivity.createNotificationIntent(context, module.loadNotificationList).apply {
                if (input is NotificationInput.OutOfApp) {
                    putExtra("isOutOfAppNotification", true)
                    putStringArrayListExtra("notificationIdList", ArrayList(input.notificationIdList))
                    putExtra("randomNotificationId", input.randomNotificationId)
                    putExtra("accountId", input.accountId)
                }
            }
        }
    }

    fun buildTicketDetailIntent(context: Context, input: NotificationInput): Intent {
        // This is also the native fallback for buildReplyIntent. Out-of-app inputs get the same
        // four extra keys as the two HomeActivity fallbacks.
        return TicketDetailActivity.createIntent(context, input.module.id, input.notificationAction).apply {
            if (input is NotificationInput.OutOfApp) {
                putExtra("isOutOfAppNotification", true)
                putStringArrayListExtra("notificationIdList", ArrayList(input.notificationIdList))
                putExtra("randomNotificationId", input.randomNotificationId)
                putExtra("accountId", input.accountId)
            }
        }
    }
}
