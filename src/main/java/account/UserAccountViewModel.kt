/*
 * Groups an account's identifiers, contact details and UI flags into one immutable value, with
 * equality and copy generated from its properties.
 */
package account

data class UserAccountViewModel(
    val domainEntityPk: Long,
    val userEntityPk: Long?,
    val userId: String?,
    val name: String,
    val email: String,
    val displayDomain: String?,
    val imageUrl: String?,
    val isCurrentUser: Boolean,
    val showRemoveBtn: Boolean,
    val switchTypeButton: SwitchAction?,
    val userTypeTag: Int?,
    val orgUrl: String?
)
