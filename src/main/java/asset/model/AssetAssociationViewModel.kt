/*
 * Holds one linked module item shown for an asset, as display strings plus an optional workspace.
 * It gets value equality by hand: equals, hashCode and toString each cover all seven properties,
 * so two instances with matching fields compare equal and print the same.
 */
package asset.model

import account.ModuleType2
import app.content.WorkspaceUiModel

class AssetAssociationViewModel(
	val module: ModuleType2?,
	val moduleDisplayID: String?,
	val moduleHumanDisplayID: String,
	val createdAt: String,
	val statusName: String,
	val subject: String,
	val workspaceUiModel: WorkspaceUiModel?,
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AssetAssociationViewModel) return false

		if (module != other.module) return false
		if (moduleDisplayID != other.moduleDisplayID) return false
		if (moduleHumanDisplayID != other.moduleHumanDisplayID) return false
		if (createdAt != other.createdAt) return false
		if (statusName != other.statusName) return false
		if (subject != other.subject) return false
		if (workspaceUiModel != other.workspaceUiModel) return false

		return true
	}

	/**
	 * Folds each property into the hash with multiplier 31, counting null as 0. It uses the same
	 * properties as equals, so equal objects hash equally. A new property must go into both
	 * methods, or that rule breaks.
	 */
	override fun hashCode(): Int {
		var result = module?.hashCode() ?: 0
		result = 31 * result + (moduleDisplayID?.hashCode() ?: 0)
		result = 31 * result + moduleHumanDisplayID.hashCode()
		result = 31 * result + createdAt.hashCode()
		result = 31 * result + statusName.hashCode()
		result = 31 * result + subject.hashCode()
		result = 31 * result + (workspaceUiModel?.hashCode() ?: 0)
		return result
	}


	override fun toString(): String {
		return "AssetAssociationViewModel(module=$module, moduleDisplayID=$moduleDisplayID, moduleHumanDisplayID=$moduleHumanDisplayID, createdAt=$createdAt, statusName=$statusName, subject=$subject, workspaceUiModel=$workspaceUiModel)"
	}
}
