package approval.ui

import Cl.f_2
import app.args.UserItem
import app.content.StringValue

data class ApprovalListUIState(
    val title: String,
    val pager: f_2<*>,
    val emptyMessage: String,
    val showProgressBar: Boolean = false,
    val errorMessage: StringValue? = null,
    val profileInfo: UserItem?
)
