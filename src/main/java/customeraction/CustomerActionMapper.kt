/*
 * Chooses the bulk action offered on a customer list from the admin flag and the active filter.
 */
package customeraction

import customer.list2.CustomerAction
import talnero.features.customer.data.model.CustomerFilter

class CustomerByFilterActionMapper {
    fun actionFor(isSuperAdmin: Boolean, filter: CustomerFilter): CustomerAction? {
        return when {
            // Non-super-admins get no action at all.
            isSuperAdmin.not() -> null
            filter == CustomerFilter.DELETED -> CustomerAction.RESTORE
            else -> CustomerAction.DEACTIVATE
        }
    }
}
