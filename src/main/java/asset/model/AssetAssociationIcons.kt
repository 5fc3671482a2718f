/*
 * Maps an association's module to its arrow icon; every other module, and null, gets null.
 */
package asset.model

import account.ModuleType2
import com.talnero.helpdesk.R

val AssetAssociationViewModel.assetAssociationIcon: Int?
    get() = when (module) {
        ModuleType2.TICKETS -> R.drawable.ic_tickets_with_arrow
        ModuleType2.CHANGES -> R.drawable.ic_changes_with_arrow
        else -> null
    }
