/*
 * Selects, pages and labels the three association lists of an asset detail view model: tickets,
 * archived tickets and changes. The extension functions switch on the association type to read the
 * matching list or page counter, or to return an updated copy of the model. The model is never
 * changed in place, so callers must keep each returned copy. A null or unmatched type falls
 * through to an empty list, the unchanged model, or page 1. labelFor and toOptions turn types into
 * localized option labels.
 */
package assetdetail

import language.FsPirateLanguage
import account.Option
import asset.model.AssetAssociationViewModel
import asset.model.AssetDetailAssociationsViewModel
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.asset.model.AssetDetailAssociationTypes
import com.talnero.helpdesk.domain.asset.model.AssetDetailAssociationTypes.ARCHIVED_TICKETS
import com.talnero.helpdesk.domain.asset.model.AssetDetailAssociationTypes.CHANGES
import com.talnero.helpdesk.domain.asset.model.AssetDetailAssociationTypes.TICKETS

class AssetAssociationMapper(private val fsPirateLanguage: FsPirateLanguage) {

    fun AssetDetailAssociationsViewModel.listFor(assetDetailAssociationTypes: AssetDetailAssociationTypes?): List<AssetAssociationViewModel> {
        return when (assetDetailAssociationTypes) {
            TICKETS -> tickets
            ARCHIVED_TICKETS -> archivedTickets
            CHANGES -> changes
            else -> emptyList()
        }
    }

    /**
     * Returns a copy with only the given type's page counter raised by one; for example,
     * loadedPageNoTickets 2 becomes 3.
     */
    fun AssetDetailAssociationsViewModel.incrementCount(assetDetailAssociationTypes: AssetDetailAssociationTypes?): AssetDetailAssociationsViewModel {
        return when (assetDetailAssociationTypes) {
            TICKETS -> copy(loadedPageNoTickets = loadedPageNoTickets + 1)
            ARCHIVED_TICKETS -> copy(loadedPageNoArchivedTickets = loadedPageNoArchivedTickets + 1)
            CHANGES -> copy(loadedPageNoChanges = loadedPageNoChanges + 1)
            else -> this
        }
    }
    /**
     * Appends the new page after the existing items, keeping their order; repeated items are not
     * filtered out.
     */
    fun AssetDetailAssociationsViewModel.addToList(assetDetailAssociationTypes: AssetDetailAssociationTypes?, list: List<AssetAssociationViewModel>): AssetDetailAssociationsViewModel {
        return when (assetDetailAssociationTypes) {
            TICKETS -> copy(tickets = tickets + list)
            ARCHIVED_TICKETS -> copy(archivedTickets = archivedTickets + list)
            CHANGES -> copy(changes = changes + list)
            else -> this
        }
    }

    /**
     * Null or unmatched types report page 1.
     */
    fun AssetDetailAssociationsViewModel.countFor(assetDetailAssociationTypes: AssetDetailAssociationTypes?): Int {
        return when (assetDetailAssociationTypes) {
            TICKETS -> loadedPageNoTickets
            ARCHIVED_TICKETS -> loadedPageNoArchivedTickets
            CHANGES -> loadedPageNoChanges
            else -> 1
        }
    }

    /**
     * If the displayed tab (including a null one) has no items, falls back to the first non-empty
     * list in the order tickets, changes, archived tickets, or to null if all are empty; for
     * example, an empty CHANGES tab with tickets present yields TICKETS.
     */
    fun AssetDetailAssociationsViewModel.resolveType(displayingTab: AssetDetailAssociationTypes?): AssetDetailAssociationTypes? {
        if (this.listFor(displayingTab).isEmpty()) {
            return when {
                tickets.isNotEmpty() -> TICKETS
                changes.isNotEmpty() -> AssetDetailAssociationTypes.CHANGES
                archivedTickets.isNotEmpty() -> AssetDetailAssociationTypes.ARCHIVED_TICKETS
                else -> null
            }
        }
        return displayingTab
    }

    fun createEmptyState(): AssetDetailAssociationsViewModel = AssetDetailAssociationsViewModel()

    /**
     * Null or unmatched types get an empty label.
     */
    fun labelFor(assetDetailAssociationTypes: AssetDetailAssociationTypes?): String {
        return when (assetDetailAssociationTypes) {
            TICKETS -> fsPirateLanguage.getString(R.string.tickets)
            ARCHIVED_TICKETS -> fsPirateLanguage.getString(R.string.archived_tickets)
            CHANGES -> fsPirateLanguage.getString(R.string.changes)
            else -> ""
        }
    }

    /**
     * Each option pairs the localized label with the type's value, in input order.
     */
    fun toOptions(assetDetailAssociationTypes: List<AssetDetailAssociationTypes>): List<Option> {
        return assetDetailAssociationTypes.map { assetDetailAssociationType ->
            Option(labelFor(assetDetailAssociationType), assetDetailAssociationType.value)
        }
    }
}
