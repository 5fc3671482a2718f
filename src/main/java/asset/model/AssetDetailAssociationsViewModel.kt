/*
 * Gathers an asset's tickets, archived tickets and changes, each with its own page counter
 * starting at 1, plus options. Every field has a default, so an empty instance needs no arguments.
 */
package asset.model

import account.Option

data class AssetDetailAssociationsViewModel(
	val tickets: List<AssetAssociationViewModel> = emptyList(),
	val archivedTickets: List<AssetAssociationViewModel> = emptyList(),
	val changes: List<AssetAssociationViewModel> = emptyList(),
	val loadedPageNoTickets: Int = 1,
	val loadedPageNoArchivedTickets: Int = 1,
	val loadedPageNoChanges: Int = 1,
	val options: List<Option> = emptyList(),
)
