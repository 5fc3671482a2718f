/*
 * Screen-ready customer detail, with identity, contact, grouped properties, and the tabs and
 * actions the customer is eligible for; avatarUrl may be null.
 */
package app.customer.detail

import customer.options.CustomerDetailOption

data class CustomerDetailUiModel(
    val id: Long,
    val name: String,
    val primaryEmail: String,
    val avatarUrl: String?,
    val customerPropertyGroups: List<UserDetailGroup>,
    val eligibleTabs: List<DetailTabUiModel>,
    val eligibleActions: List<CustomerDetailOption>,
)
