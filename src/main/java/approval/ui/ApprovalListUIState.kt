/*
 * Immutable state for the approval list screen. Progress defaults to hidden and the error to null,
 * but profileInfo must always be passed, even when it is null.
 */
package approval.ui

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import app.args.UserItem
import app.content.StringValue

data class ApprovalListUIState(
    val title: String,
    val pager: Flow<PagingData<ApprovalUIModel>>,
    val emptyMessage: String,
    val showProgressBar: Boolean = false,
    val errorMessage: StringValue? = null,
    val profileInfo: UserItem?
)
