/*
 * Immutable snapshot of the customer list screen: header, filter tabs, the paging flow and
 * optional feedback for a pending action.
 */
package customer.list2

import app.args.UserItem
import app.content.StringValue
import kotlinx.coroutines.flow.Flow

data class CustomerListUIState(
    val title: String,
    val profileInfo: UserItem?,
    val filterTitle: String,
    val filters: List<CustomerFilterUIModel>,
    val selectedFilter: CustomerFilterUIModel?,
    val pager: Flow<*>,
    val action: CustomerAction? = null,
    val undoActionMessage: String? = null,
    val userMessage: StringValue? = null
)
