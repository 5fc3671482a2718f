/*
 * Stores the support portal's ticket preferences. Filter, department and sort order are read from
 * and saved to the support-portal interactor, converted by helper mappers between its types and
 * the TicketPreferenceStore types. The default workspace and category come from remote config,
 * picked by the current user's account. Sort order is kept as one comma-joined string that the
 * getter splits again, so the save and read formats must stay the same.
 */
package com.talnero.helpdesk.v2.data.flutter

import app.log.TicketDepartment
import app.log.TicketFilter2
import app.log.TicketSortOrder
import app.remoteconfig.RemoteConfigReader
import app.ticket.preference.TicketPreferenceStore
import app.util.model.DefaultWorkspaceAndCategoryRemoteConfig
import com.talnero.helpdesk.v2.data.flutter.helper.toPGSPTicketDepartment
import com.talnero.helpdesk.v2.data.flutter.helper.toPGSPTicketFilter
import com.talnero.helpdesk.v2.data.flutter.helper.toTicketFilter
import talnero.features.supportportal.domain.interactor.TicketSupportPortalInteractor
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor

class FlutterSupportPortalDataProviderImpl(
    private val ticketSupportPortalInteractor: TicketSupportPortalInteractor,
    private val authenticatedUserInteractor: AuthenticatedUserInteractor,
    private val remoteConfigManager: RemoteConfigReader
) : TicketPreferenceStore {


    // Finds the remote-config entry whose account id matches the current user's account
    private suspend fun getDefaultWorkspaceAndCategory(): DefaultWorkspaceAndCategoryRemoteConfig? {
        // Any exception from the remote config read or the account lookup gives null, so a failure
        // looks the same to callers as having no entry.
        return try {
            val defaultWorkspaceAndCategory = remoteConfigManager.getDefaultWorkspaceAndCategory() ?: return null
            defaultWorkspaceAndCategory.firstOrNull {
                // The config's account id is turned into a string before it is compared with the
                // account detail id.
                it.accountId?.toString() == authenticatedUserInteractor.getCurrentUserAccountDetail().id
            }
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun getDefaultCategoryId(): Long? {
        val remoteConfigObject = getDefaultWorkspaceAndCategory()
        // The category id is returned as configured, with no check against the user's current
        // data.
        return remoteConfigObject?.defaultCategoryId
    }

    override suspend fun getDefaultWorkspaceId(): Long? {
        val remoteConfigObject = getDefaultWorkspaceAndCategory() ?: return null
        val workspaceId = remoteConfigObject.defaultWorkspaceId ?: return null
        // The workspace, unlike the category, is returned only if the user still has it. For
        // example, configured workspace 42 comes back only when some current workspace has id
        // "42".
        val currentAccountWorkspaces = authenticatedUserInteractor.getCurrentUserWorkspaces()
        val isWorkspaceExistInCurrentWorkspaces = currentAccountWorkspaces.any { it.id == workspaceId.toString() }
        return if (isWorkspaceExistInCurrentWorkspaces) workspaceId else null
    }

    override suspend fun getSelectedTicketFilter() = ticketSupportPortalInteractor
        .getSelectedFilter()
        ?.toPGSPTicketFilter()

    override suspend fun getSelectedTicketDepartment() = ticketSupportPortalInteractor
        .getSelectedDepartmentFilter()
        ?.toPGSPTicketDepartment()

    override suspend fun getSelectedTicketSortOrder(): TicketSortOrder? {
        val selectedSortFilter =
            ticketSupportPortalInteractor.getSelectedSortFilter() ?: return null
        // The stored value has the form "orderBy,orderType", as written by
        // saveSelectedTicketSortOrder. For example, "createdAt,desc" gives orderBy createdAt and
        // orderType desc.
        val sortOrderString = selectedSortFilter.split(",")
        return TicketSortOrder(orderBy =sortOrderString[0], orderType =sortOrderString[1])
    }

    override suspend fun saveSelectedTicketFilter(filter: TicketFilter2) {
        ticketSupportPortalInteractor.saveSelectedFilter(filter.toTicketFilter())
    }

    override suspend fun saveSelectedTicketDepartment(department: TicketDepartment) {
        ticketSupportPortalInteractor.saveSelectedDepartmentFilter(department.toTicketFilter())
    }

    override suspend fun saveSelectedTicketSortOrder(sortOrder: TicketSortOrder) {
        // The joined string must keep the order orderBy then orderType so that
        // getSelectedTicketSortOrder reads it back correctly.
        ticketSupportPortalInteractor.saveSelectedSortFilter(
            listOf(
                sortOrder.orderBy,
                sortOrder.orderType
            ).joinToString(",")
        )
    }
}
