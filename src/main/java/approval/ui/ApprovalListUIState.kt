package approval.ui

import kotlinx.coroutines.flow.Flow
import app.args.UserItem
import app.content.StringValue

data class ApprovalListUIState(
    val title: String,
    val pager: Flow<*>,
    val emptyMessage: String,
    val showProgressBar: Boolean = false,
    val errorMessage: StringValue? = null,
    val profileInfo: UserItem?
)
