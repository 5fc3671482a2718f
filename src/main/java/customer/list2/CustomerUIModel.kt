/*
 * Display data for one customer row; only the avatar URL may be null.
 */
package customer.list2

data class CustomerUIModel(
    val id: Long,
    val name: String,
    val email: String,
    val avatarUrl: String?,
    val jobTitle: String,
    val mobilePhoneNumber: String
)
