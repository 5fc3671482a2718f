/*
 * Closed set of screen destinations that a `when` can cover exhaustively. Screens without
 * arguments are singleton objects. The rest are data classes carrying an id, a token, an optional
 * filter or optional login info, so their equality depends on those values.
 */
package app.dayPass.event

import account.Option
import deeplink.DeeplinkHost

sealed interface ScreenRoute {
    object HomeScreen : ScreenRoute
    data class TicketListScreen(val filter: Option?) : ScreenRoute
    /**
     * Two routes with the same id but different isPublicTicket values are not equal.
     */
    data class TicketDetailScreen(val id: String, val isPublicTicket: Boolean) : ScreenRoute
    data class ChangeListScreen(val filter: Option?) : ScreenRoute
    data class ChangeDetailScreen(val id: String) : ScreenRoute
    data class CustomerListScreen(val filter: Option?) : ScreenRoute
    data class CustomerDetailScreen(val id: String) : ScreenRoute
    data class AssetDetailScreen(val id: String) : ScreenRoute
    object AssetListScreen : ScreenRoute
    object ServiceCatalogListScreen : ScreenRoute
    data class ServiceCatalogDetailScreen(val id: String) : ScreenRoute
    object SettingsScreen : ScreenRoute
    data class LoginScreen(val loginInfoModel: DeeplinkHost?) : ScreenRoute
    data class ApprovalDetailScreen(val token: String) : ScreenRoute
}
