/*
 * Describes each Flutter screen the app can open as a parcelable value and turns it into the
 * initial route string. Each subclass keeps its arguments as constructor properties and computes
 * path on every read by calling route with a screen name and key-value pairs; CommonNorveLio alone
 * returns a stored string. Because path has no backing field, only the constructor properties
 * travel in the Parcel.
 */
package app.routes

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talnero.libraries.common.base.data.model.ModuleType

/**
 * A Flutter screen and its arguments. path is the initial route handed to the Flutter engine:
 * the screen name, then each argument as a query parameter.
 */
sealed class AppRoute : Parcelable {
    /**
     * Rebuilt on each access and never cached, so two equal routes give equal strings.
     */
    abstract val path: String

    /**
     * Query parameters follow the order of args, and appendQueryParameter percent-encodes each
     * value, so a content of "a b&c" is sent as "a%20b%26c".
     */
    protected fun route(name: String, vararg args: Pair<String, Any?>): String {
        val builder = Uri.Builder().path("/$name")
        // Null arguments are left out of the route.
        args.forEach { (key, value) -> if (value != null) builder.appendQueryParameter(key, value.toString()) }
        // With no query parameters the result is only the path, for example "/supportPortalHome".
        return builder.build().toString()
    }

    /**
     * SupportPortalTicketDetail("42", true) gives
     * "/supportPortalTicketDetail?ticketId=42&isFromDeepLink=true"; Booleans are written by
     * toString as true or false.
     */
    @Parcelize
    data class SupportPortalTicketDetail(val ticketId: String, val isFromDeepLink: Boolean = false) : AppRoute() {
        override val path get() = route("supportPortalTicketDetail", "ticketId" to ticketId, "isFromDeepLink" to isFromDeepLink)
    }

    @Parcelize
    data class SupportPortalTicketReply(val ticketId: String) : AppRoute() {
        /**
         * The reply screen takes only the ticket id, with no deep-link flag.
         */
        override val path get() = route("supportPortalTicketReply", "ticketId" to ticketId)
    }

    @Parcelize
    data class SupportPortalTicketList(val isFromDeepLink: Boolean = false) : AppRoute() {
        /**
         * A default false is still sent, since only null is skipped:
         * "/supportPortalTicketList?isFromDeepLink=false".
         */
        override val path get() = route("supportPortalTicketList", "isFromDeepLink" to isFromDeepLink)
    }

    @Parcelize
    data class SupportPortalTicketCreate(val isFromDeepLink: Boolean = false) : AppRoute() {
        override val path get() = route("supportPortalTicketCreate", "isFromDeepLink" to isFromDeepLink)
    }

    @Parcelize
    data class SupportPortalApprovalDetail(val approvalToken: String, val isFromDeepLink: Boolean = false) : AppRoute() {
        override val path get() = route("supportPortalApprovalDetail", "approvalToken" to approvalToken, "isFromDeepLink" to isFromDeepLink)
    }

    @Parcelize
    data class SupportPortalApprovalList(val isFromDeepLink: Boolean = false) : AppRoute() {
        override val path get() = route("supportPortalApprovalList", "isFromDeepLink" to isFromDeepLink)
    }

    @Parcelize
    data class SupportPortalServiceCatalogDetail(val itemId: String, val isFromDeepLink: Boolean = false) : AppRoute() {
        override val path get() = route("supportPortalServiceCatalogDetail", "itemId" to itemId, "isFromDeepLink" to isFromDeepLink)
    }

    @Parcelize
    data class SupportPortalServiceCatalogList(val isFromDeepLink: Boolean = false) : AppRoute() {
        override val path get() = route("supportPortalServiceCatalogList", "isFromDeepLink" to isFromDeepLink)
    }

    /**
     * A data object parcels as its single instance and sends no parameters.
     */
    @Parcelize
    data object SupportPortalHome : AppRoute() {
        override val path get() = route("supportPortalHome")
    }

    @Parcelize
    data object SupportPortalSearch : AppRoute() {
        override val path get() = route("supportPortalSearch")
    }

    @Parcelize
    data class AgentApprovalDetail(val approvalToken: String) : AppRoute() {
        /**
         * Unlike SupportPortalApprovalDetail, the agent route sends no isFromDeepLink parameter.
         */
        override val path get() = route("agentApprovalDetail", "approvalToken" to approvalToken)
    }

    @Parcelize
    data object AgentApprovalList : AppRoute() {
        override val path get() = route("agentApprovalList")
    }

    @Parcelize
    data object CreateDelegateApprovals : AppRoute() {
        override val path get() = route("createDelegateApprovals")
    }

    @Parcelize
    data object DelegateApprovalsList : AppRoute() {
        override val path get() = route("delegateApprovalsList")
    }

    @Parcelize
    data class ApprovalChainList(val workspaceId: String, val moduleType: ModuleType, val moduleId: String) : AppRoute() {
        /**
         * moduleType is sent as its moduleString rather than its toString.
         */
        override val path get() = route("approvalChainList", "workspaceId" to workspaceId, "moduleType" to moduleType.moduleString, "moduleId" to moduleId)
    }

    @Parcelize
    data class ApprovalGroupCreateArgs(val workspaceId: String, val moduleType: ModuleType, val moduleId: String) : AppRoute() {
        /**
         * Same three parameters as ApprovalChainList, under the screen name approvalGroupCreate.
         */
        override val path get() = route("approvalGroupCreate", "workspaceId" to workspaceId, "moduleType" to moduleType.moduleString, "moduleId" to moduleId)
    }

    @Parcelize
    data class TicketApprovalGroupDetail(
        val workspaceId: String,
        val ticketId: String,
        val approvalGroupId: String,
        val detectLangChannel: String,
        val translateLangChannel: String,
        val isTranslateOnLoad: Boolean
    ) : AppRoute() {
        /**
         * Six parameters in this order; isTranslateOnLoad goes out as true or false.
         */
        override val path get() = route(
            "ticketApprovalGroupDetail", "workspaceId" to workspaceId, "ticketId" to ticketId,
            "approvalGroupId" to approvalGroupId, "detectLangChannel" to detectLangChannel,
            "translateLangChannel" to translateLangChannel, "isTranslateOnLoad" to isTranslateOnLoad
        )
    }

    @Parcelize
    data class ChangeApprovalGroupDetail(val workspaceId: String, val changeId: String, val approvalGroupId: String) : AppRoute() {
        override val path get() = route("changeApprovalGroupDetail", "workspaceId" to workspaceId, "changeId" to changeId, "approvalGroupId" to approvalGroupId)
    }

    /**
     * A route that Flutter itself asked for; its path is used as given.
     */
    @Parcelize
    data class CommonNorveLio(val route: String) : AppRoute() {
        /**
         * The stored string skips route, so nothing is encoded and no leading slash is added.
         */
        override val path get() = route
    }

    @Parcelize
    data class FreddyResponseSuggester(
        val content: String,
        val workspaceId: String,
        val ticketId: String,
        val id: String,
        val isValidTicket: Boolean,
        val ticketStatus: Int?,
        val sourceScreen: String,
        val detectLangChannel: String
    ) : AppRoute() {
        /**
         * ticketStatus is the only nullable argument here: when it is null its parameter is left
         * out and the others keep their order.
         */
        override val path get() = route(
            "freddyResponseSuggester", "content" to content, "workspaceId" to workspaceId, "ticketId" to ticketId,
            "id" to id, "isValidTicket" to isValidTicket, "ticketStatus" to ticketStatus,
            "sourceScreen" to sourceScreen, "detectLangChannel" to detectLangChannel
        )
    }
}
