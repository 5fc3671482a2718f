/*
 * Turns an incoming deep-link Uri into the screen route to open, falling back to HomeScreen for
 * null or unrecognised links. map tests path prefixes in a fixed order and hands the Uri to one
 * mapper per link family. Most mappers take the last path segment as an ID or filter, choosing a
 * detail screen when it is all digits and a list screen otherwise.
 */
package app.deeplink

import android.net.Uri
import android.text.TextUtils
import account.Option
import app.dayPass.event.ScreenRoute
import app.dayPass.event.ScreenRoute.ApprovalDetailScreen
import app.dayPass.event.ScreenRoute.AssetDetailScreen
import app.dayPass.event.ScreenRoute.AssetListScreen
import app.dayPass.event.ScreenRoute.ChangeDetailScreen
import app.dayPass.event.ScreenRoute.ChangeListScreen
import app.dayPass.event.ScreenRoute.CustomerDetailScreen
import app.dayPass.event.ScreenRoute.CustomerListScreen
import app.dayPass.event.ScreenRoute.HomeScreen
import app.dayPass.event.ScreenRoute.ServiceCatalogDetailScreen
import app.dayPass.event.ScreenRoute.ServiceCatalogListScreen
import app.dayPass.event.ScreenRoute.SettingsScreen
import app.dayPass.event.ScreenRoute.TicketDetailScreen
import app.dayPass.event.ScreenRoute.TicketListScreen
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher
import validation.isNotNullOrEmpty

class DeepLinkUriMapper(
    dispatcher: CoroutineDispatcher,
) : DispatchedMapper<Uri?, ScreenRoute>(dispatcher) {

    /**
     * The branch order matters because every check is a prefix match. /a/tickets/view/open also
     * starts with /a/tickets, so the view and new checks must run before isTicketsPath. Likewise,
     * change views must be checked before changes, and requester filters before requesters.
     */
    override suspend fun map(input: Uri?): ScreenRoute {
        return when {
            input == null -> HomeScreen
            // New ticket create path: /a/tickets/new, /helpdesk/tickets/new, /support/tickets/new
            input.isNewTicketPath() -> mapNewTicketUri(input)

            // Ticket list filter: /a/tickets/view/{filter}, /helpdesk/tickets/filter/{filter}
            input.isTicketViewPath() -> mapTicketViewUri(input)
            // Ticket IDs path : /a/tickets/{id}, /helpdesk/tickets/{id}, /support/tickets/{id}
            input.isTicketsPath() -> mapTicketUri(input)
            // Portal tickets : /public/tickets/{token}
            input.isPublicTicketsPath() -> mapPublicTicketUri(input)
            // /support/catalog/items/{id}
            input.isCatalogItemsPath() -> mapCatalogItemUri(input)

            // Change list filter: /a/changes/view/{filter}, /itil/changes/filter/{filter}
            input.isChangeViewPath() -> mapTicketCommentUri(input)
            // Change IDs path : /a/changes/{id}
            input.isChangesPath() -> mapTicketIdOrEmptyUri(input)

            // CMDB Item path: /cmdb/items/{id}
            input.isCmdbItemsPath() -> mapItemIdUri(input)

            // Requester paths
            input.isRequestersFilterPath() -> mapRequesterFilterUri(input)
            // /itil/requesters/{id}
            input.isRequestersPath() -> mapRequesterIdUri(input)

            // /public/approvals/token
            input.isApprovalTokenPath() -> mapApprovalTokenUri(input)
            else -> HomeScreen
        }
    }

    /**
     * The approval token is read from the value query parameter, not from the path.
     */
    private fun mapApprovalTokenUri(uri: Uri?): ScreenRoute {
        val tokenId = uri?.getQueryParameter("value")
        return if (tokenId.isNotNullOrEmpty()) {
            ApprovalDetailScreen(tokenId!!)
        } else {
            HomeScreen
        }
    }

    /**
     * Uses the same digits-only rule as ticket IDs, with the last segment as the asset ID.
     */
    private fun mapItemIdUri(uri: Uri?): ScreenRoute {
        val assetId = uri?.lastPathSegment
        return if (assetId.isNotNullOrEmpty() && TextUtils.isDigitsOnly(assetId)) {
            AssetDetailScreen(assetId!!)
        } else {
            AssetListScreen
        }
    }

    private fun mapTicketIdOrEmptyUri(uri: Uri?): ScreenRoute {
        // For /a/changes with no ID, the last segment is changes, which is not digits, so the
        // unfiltered ChangeListScreen opens.
        val changeId = uri?.lastPathSegment
        return if (changeId.isNotNullOrEmpty() && TextUtils.isDigitsOnly(changeId)) {
            ChangeDetailScreen(changeId!!)
        } else {
            ChangeListScreen(null)
        }
    }

    /**
     * Any non-empty last segment becomes the selected filter, with null as the first Option
     * argument. For /a/changes/view with nothing after it, the segment is view itself.
     */
    private fun mapTicketCommentUri(uri: Uri?): ScreenRoute {
        val changeId = uri?.lastPathSegment
        val selectedFilter = changeId.takeIf { it.isNotNullOrEmpty() }?.let { Option(null, it) }
        return ChangeListScreen(selectedFilter)
    }

    private fun mapRequesterIdUri(uri: Uri?): ScreenRoute {
        val requesterId = uri?.lastPathSegment
        return if (requesterId.isNotNullOrEmpty() && TextUtils.isDigitsOnly(requesterId)) {
            CustomerDetailScreen(requesterId!!)
        } else {
            CustomerListScreen(null)
        }
    }

    private fun mapRequesterFilterUri(uri: Uri?): ScreenRoute {
        val selectedFilter = uri?.lastPathSegment.takeIf { it.isNotNullOrEmpty() }?.let { Option(null, it) }
        return CustomerListScreen(selectedFilter)
    }

    /**
     * Public tokens are not required to be digits. The true flag is passed only here, while
     * mapTicketUri passes false.
     */
    private fun mapPublicTicketUri(uri: Uri?): ScreenRoute {
        val token = uri?.lastPathSegment
        return if (token.isNotNullOrEmpty()) {
            TicketDetailScreen(token!!, true)
        } else {
            TicketListScreen(null)
        }
    }

    private fun mapCatalogItemUri(uri: Uri?): ScreenRoute {
        val serviceCategoryId = uri?.lastPathSegment
        return if (serviceCategoryId.isNotNullOrEmpty() && TextUtils.isDigitsOnly(serviceCategoryId)) {
            ServiceCatalogDetailScreen(serviceCategoryId!!)
        } else {
            ServiceCatalogListScreen
        }
    }

    /**
     * Every new-ticket link, whatever follows the prefix, maps to SettingsScreen.
     */
    private fun mapNewTicketUri(uri: Uri?): ScreenRoute {
        return SettingsScreen
    }

    private fun mapTicketUri(uri: Uri?): ScreenRoute {
        val ticketId = uri?.lastPathSegment
        // For example, /a/tickets/123 gives TicketDetailScreen("123", false), while /a/tickets/abc
        // gives TicketListScreen(null).
        return if (ticketId.isNotNullOrEmpty() && TextUtils.isDigitsOnly(ticketId)) {
            TicketDetailScreen(ticketId!!, false)
        } else {
            TicketListScreen(null)
        }
    }

    private fun mapTicketViewUri(uri: Uri?): ScreenRoute {
        // A link such as /helpdesk/tickets/filter/open opens the ticket list with open as the
        // selected filter.
        val selectedFilter = uri?.lastPathSegment.takeIf { it.isNotNullOrEmpty() }?.let { Option(null, it) }
        return TicketListScreen(selectedFilter)
    }

    private fun Uri.hasPath(vararg paths: String): Boolean {
        // Matching is a case-insensitive prefix test on the decoded path, so /A/Tickets/5 and
        // /a/ticketsx both count. A Uri with no path matches nothing.
        return paths.any { path?.startsWith(it, ignoreCase = true) == true }
    }

    private fun Uri.isTicketsPath(): Boolean = hasPath("/a/tickets", "/helpdesk/tickets", "/support/tickets")

    private fun Uri.isTicketViewPath(): Boolean = hasPath("/a/tickets/view", "/helpdesk/tickets/filter")

    private fun Uri.isNewTicketPath(): Boolean = hasPath("/a/tickets/new", "/helpdesk/tickets/new", "/support/tickets/new")

    private fun Uri.isPublicTicketsPath(): Boolean = hasPath("/public/tickets")

    /**
     * Three prefix spellings lead to the catalog item screen, including hyphen and underscore
     * forms.
     */
    private fun Uri.isCatalogItemsPath(): Boolean = hasPath("/a/catalog/request-items", "/support/catalog/items", "/catalog/request_items")

    private fun Uri.isChangesPath(): Boolean = hasPath("/a/changes", "/itil/changes")

    private fun Uri.isChangeViewPath(): Boolean = hasPath("/a/changes/view", "/itil/changes/filter")

    private fun Uri.isCmdbItemsPath(): Boolean = hasPath("/cmdb/items")

    private fun Uri.isRequestersPath(): Boolean = hasPath("/itil/requesters")

    private fun Uri.isRequestersFilterPath(): Boolean = hasPath("/itil/requesters/filter")

    private fun Uri.isApprovalTokenPath(): Boolean = hasPath("/public/approvals/token")
}
