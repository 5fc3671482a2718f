/*
 * Pairs a detail tab with its display name; each tab has a fixed index from 0 to 2.
 */
package app.customer.detail

data class DetailTabUiModel(
    val tab: DetailTab,
    val displayName: String,
) {
    enum class DetailTab(val index: Int) {
        PROFILE(0), TICKETS(1), ASSETS(2)
    }
}
