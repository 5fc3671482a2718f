/*
 * A named group of UserDetailField entries that keeps their list order.
 */
package app.customer.detail

data class UserDetailGroup(
    val groupName: String,
    val fieldDetails: List<UserDetailField>
)
