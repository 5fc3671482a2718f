package navigation

import android.os.Parcelable
import app.args.UserItem
import kotlinx.parcelize.Parcelize

/**
 * What the ticket create/edit screen is opened with: the user item it starts from (the requester
 * on create, the ticket's user on edit) and whether a new ticket is being created.
 */
@Parcelize
data class NavigationArgs(
    val userItem: UserItem?,
    val isNewTicket: Boolean
) : Parcelable
