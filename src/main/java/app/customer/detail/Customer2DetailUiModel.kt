package app.customer.detail

/**
 * avatarUrl is nullable, so a customer may have no avatar to load.
 */
data class Customer2DetailUiModel(
    val id: Long,
    val name: String,
    val primaryEmail: String,
    val avatarUrl: String?,
    val groupsWithFields: List<Any>,
    val eligibleTabs: List<Customer2DetailTabUIModel.DetailTab>,
    val eligibleActions: List<Any>,
)
