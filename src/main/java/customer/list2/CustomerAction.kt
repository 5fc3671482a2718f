/*
 * Bulk actions on customers, each supplying its own drawable through IconProvider.
 */
package customer.list2

import app.content.IconProvider
import icons.AppDrawables

enum class CustomerAction : IconProvider {
    DEACTIVATE { override fun getIcon() = AppDrawables.deactivateIcon },
    RESTORE { override fun getIcon() = AppDrawables.restoreIcon }
}
