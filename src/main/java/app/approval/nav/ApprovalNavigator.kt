package app.approval.nav

import android.content.Context
import android.content.Intent
import com.talnero.helpdesk.domain.common.util.DomainUtil
import com.talnero.helpdesk.domain.user.model.NavigationAction
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity
import com.talnero.helpdesk.ui.user.search.activity.SearchActivity
import com.talnero.helpdesk.ui.user.ticket.activity.RequesterPortalTicketListActivity
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActivity
import com.talnero.helpdesk.v2.domain.user.extension.getCurrentAccountDetailSync
import com.talnero.helpdesk.v2.domain.user.extension.getCurrentUserSync
import com.talnero.helpdesk.v2.domain.user.extension.isHybridViewEnabledSync
import app.routes.AppRoute
import app.routes.FSFlutterCommonArgs
import app.servicecatalog.intent.ServiceCatalogIntents
import app.ticket.intent.TicketIntents
import approval3.ApprovalTokenArgs
import talnero.libraries.approval.lib.ui.detail.view.ApprovalDetailActivity
import talnero.libraries.common.ui.view.flutter.common.view.activity.FSFlutterCommonActivity
import talnero.libraries.feature.flag.FeatureFlag
import talnero.libraries.feature.flag.FeatureFlagManager
import talnero.libraries.user.domain.interactor.UserInteractor2
import flutterui.FlutterUiFeatureProvider
import account.Option

/**
 * Navigator that picks between Flutter and native screens for approvals, home, search,
 * service catalog and tickets.
 */
class ApprovalNavigator(
    private val fsFlutterUIFeatureProvider: FlutterUiFeatureProvider,
    private val userInteractor2: UserInteractor2,
) {

    /**
     * Every Flutter screen here goes through FSFlutterCommonActivity, and the AppRoute picks the
     * page.
     */
    private fun buildFlutterIntent(context: Context, route: AppRoute): Intent =
        FSFlutterCommonActivity.createIntent(context, FSFlutterCommonArgs(route))

    /**
     * Returns an Intent to open the approval detail screen for the given [approvalToken].
     * Routing logic (in priority order):
     *  1. Requester (portal) + Flutter-supported plan → Flutter support portal approval detail
     *  2. Agent + APPROVALS_FLUTTER_FLAG → Flutter agent approval detail
     *  3. Requester + APPROVALS_FLUTTER_FLAG → Flutter support portal approval detail (not agent)
     *  4. Everything else → native [ApprovalDetailActivity]
     */
    fun getApprovalDetailIntent(context: Context, approvalToken: String, isFromDeepLink: Boolean): Intent {
        val user = userInteractor2.getCurrentUserSync()
        val isRequester = user?.isRequester() == true
        val isAgent = user?.isAgent() == true
        val isFlutterSupported = fsFlutterUIFeatureProvider.isFlutterSupported(
            user?.domain, userInteractor2.getCurrentAccountDetailSync()?.planName
        )
        // Branch order decides the screen. A Flutter-supported requester always gets the portal
        // route with isFromDeepLink. Otherwise an agent with the flag wins over a requester with
        // the flag. A null user is neither role and falls to the native screen.
        return when {
            isRequester && isFlutterSupported ->
                buildFlutterIntent(context, AppRoute.SupportPortalApprovalDetail(approvalToken, isFromDeepLink))
            isAgent && FeatureFlagManager.isEnabled(FeatureFlag.APPROVALS_FLUTTER_FLAG) ->
                buildFlutterIntent(context, AppRoute.AgentApprovalDetail(approvalToken))
            // This branch is reached only when the plan is not Flutter-supported. It passes no
            // isFromDeepLink, so the route's default applies.
            isRequester && FeatureFlagManager.isEnabled(FeatureFlag.APPROVALS_FLUTTER_FLAG) ->
                buildFlutterIntent(context, AppRoute.SupportPortalApprovalDetail(approvalToken))
            else ->
                ApprovalDetailActivity.createIntent(context, ApprovalTokenArgs(approvalToken))
        }
    }

    /**
     * Returns an Intent to open the Approvals list screen.
     * - Requester + Flutter-supported plan → Flutter support portal approval list
     * - Agent → Flutter agent approval list
     * - Everyone else → Flutter support portal approval list
     */
    fun getApprovalsIntent(context: Context): Intent {
        val user = userInteractor2.getCurrentUserSync()
        val isRequester = user?.isRequester() == true
        val isAgent = user?.isAgent() == true
        // Every branch opens a Flutter screen, and there is no native list. A null user has no
        // role and gets the support portal list.
        return when {
            // isRequesterWithFlutter() reads the user again and also checks the requester role, so
            // this branch needs the role and a Flutter-supported plan.
            isRequester && isRequesterWithFlutter() ->
                buildFlutterIntent(context, AppRoute.SupportPortalApprovalList())
            isAgent -> buildFlutterIntent(context, AppRoute.AgentApprovalList)
            else -> buildFlutterIntent(context, AppRoute.SupportPortalApprovalList())
        }
    }

    /**
     * Returns an Intent to open the home screen.
     * Flutter-supported users land on the Flutter home; native users land on [HomeActivity].
     */
    fun getHomeIntent(context: Context): Intent =
        if (isRequesterWithFlutter()) buildFlutterIntent(context, AppRoute.SupportPortalHome)
        else HomeActivity.createIntent(context)

    /**
     * Reads the current user and account each time, with no caching. A null user or a missing
     * account detail yields false unless isFlutterSupported accepts nulls.
     */
    fun isRequesterWithFlutter(): Boolean {
        val user = userInteractor2.getCurrentUserSync()
        val isRequester = user?.isRequester() ?: false
        val isFlutterSupported = fsFlutterUIFeatureProvider.isFlutterSupported(
            domain = user?.domain,
            planName = userInteractor2.getCurrentAccountDetailSync()?.planName
        )
        return isRequester && isFlutterSupported
    }

    /**
     * Returns an Intent to open the search screen.
     * Flutter-supported users land on the Flutter support portal search;
     * native and non-Flutter users land on [SearchActivity].
     */
    fun getSearchIntent(context: Context): Intent =
        if (isRequesterWithFlutter()) buildFlutterIntent(context, AppRoute.SupportPortalSearch)
        else SearchActivity.createIntent(context)

    /**
     * Returns an Intent to open the service catalog item detail screen.
     * Flutter-supported users land on Flutter support portal service catalog item detail;
     * native and non-Flutter users land on the native service catalog item screen.
     */
    fun getItemDetailIntent(context: Context, itemId: String, isFromDeepLink: Boolean): Intent =
        if (isRequesterWithFlutter())
            /**
             * Only the Flutter route receives isFromDeepLink. The native item intent gets fixed
             * false and null arguments.
             */
            buildFlutterIntent(context, AppRoute.SupportPortalServiceCatalogDetail(itemId, isFromDeepLink))
        else
            ServiceCatalogIntents.createItemIntent(context, itemId, false, null)

    /**
     * Returns an Intent to open the Request Item (service catalog) screen.
     * Flutter-supported users land on Flutter support portal service catalog list;
     * native and non-Flutter users land on [HomeActivity] with the REQUEST_ITEM action.
     */
    fun getRequestItemIntent(context: Context, isFromDeepLink: Boolean): Intent =
        if (isRequesterWithFlutter()) buildFlutterIntent(context, AppRoute.SupportPortalServiceCatalogList(isFromDeepLink))
        else HomeActivity.createIntentWithAction(context, NavigationAction.Action.REQUEST_ITEM)

    /**
     * Returns an Intent to open the ticket creation screen.
     * Flutter-supported users land on Flutter support portal ticket creation;
     * native and non-Flutter users land on native [TicketIntents.buildIntent] (hybrid-aware).
     *
     * @param isFromDeepLink `true` when invoked from a deep link.
     */
    fun getHybridViewIntent(context: Context, isFromDeepLink: Boolean): Intent {
        // Hybrid web mode is only considered when the hybrid view setting is known
        val hybridWeb = userInteractor2.isHybridViewEnabledSync()?.let { hybridViewEnabled ->
            DomainUtil.isHybridWeb(userInteractor2.getCurrentUserSync()!!.userType, hybridViewEnabled)
        } ?: false
        // hybridWeb is computed before this check, so the current user must be non-null whenever
        // isHybridViewEnabledSync() returns a value. Otherwise the `!!` throws even on the Flutter
        // path.
        return if (isRequesterWithFlutter())
            buildFlutterIntent(context, AppRoute.SupportPortalTicketCreate(isFromDeepLink))
        else
            TicketIntents.buildIntent(context, null, hybridWeb)
    }

    /**
     * Returns an Intent to open the ticket detail screen.
     * Flutter-supported users → Flutter support portal ticket detail;
     * others → native [TicketDetailActivity].
     */
    fun getTicketDetailIntent(context: Context, ticketId: String, isFromDeepLink: Boolean): Intent =
        if (isRequesterWithFlutter()) buildFlutterIntent(context, AppRoute.SupportPortalTicketDetail(ticketId, isFromDeepLink))
        else TicketDetailActivity.createIntent(context, ticketId = ticketId)

    /**
     * Returns an Intent to open the requester ticket list screen.
     * Flutter-supported users land on Flutter support portal ticket list;
     * others land on [RequesterPortalTicketListActivity].
     */
    fun getRequesterTicketListIntent(context: Context): Intent {
        val user = userInteractor2.getCurrentUserSync()
        // Unlike isRequesterWithFlutter(), this sends empty strings for a missing domain or plan
        // and does not check the requester role. Any user on a supported plan gets the Flutter
        // list.
        val isFlutterSupported = fsFlutterUIFeatureProvider.isFlutterSupported(
            domain = user?.domain ?: "",
            planName = userInteractor2.getCurrentAccountDetailSync()?.planName ?: ""
        )
        return if (isFlutterSupported) {
            // Always false here: this entry point is never treated as a deep link.
            buildFlutterIntent(context, AppRoute.SupportPortalTicketList(false))
        } else {
            RequesterPortalTicketListActivity.createIntent(context)
        }
    }

    /**
     * Returns an Intent to open the tickets list screen.
     * Flutter-supported users land on Flutter support portal ticket list;
     * native and non-Flutter users land on [HomeActivity].
     *
     * @param option Optional filter to apply on the tickets tab.
     * @param isFromDeepLink `true` when invoked from a deep link.
     */
    fun getTicketsIntent(context: Context, option: Option?, isFromDeepLink: Boolean): Intent = when {
        // The Flutter check runs first, so option is ignored for Flutter users. It is applied only
        // on the native path.
        isRequesterWithFlutter()         -> buildFlutterIntent(context, AppRoute.SupportPortalTicketList(isFromDeepLink))
        // A null option opens the tickets tab without a filter, and a non-null option is passed
        // through as the tab filter.
        option == null                   -> HomeActivity.createIntentWithAction(context, NavigationAction.Action.TICKETS)
        else                             -> HomeActivity.createIntentWithFilter(context, NavigationAction.Action.TICKETS, option)
    }
}
