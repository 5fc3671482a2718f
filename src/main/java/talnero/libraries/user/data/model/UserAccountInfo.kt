/*
 * Pairs a user's profile data with their account data in one value.
 */
package talnero.libraries.user.data.model

import talnero.libraries.user.data.model.account.AccountInfo
import talnero.libraries.user.data.model.user.UserInfo

data class UserAccountInfo(
    val userInfo: UserInfo,
    val accountInfo: AccountInfo
)
