/*
 * Immutable record of an account's identity, plan, feature flags, currency and date display
 * preferences, and its list of portals.
 */
package talnero.libraries.user.data.model.account

data class AccountDetail(
    val id: String,
    val planName: String,
    val portalName: String,
    val fullDomain: String,
    val timeSheetsFeature: Boolean,
    val serviceCatalogFeature: Boolean,
    val portalRequesterSearch: Boolean,
    val assetFeature: Boolean,
    val currencySymbol: String,
    val itilModulesFeature: Boolean,
    val hybridView: Boolean,
    val analyticsEnabled: Boolean,
    val dateFormat: DataFormat,
    val mspEnabled: Boolean,
    val portals: List<AccountPortal>
) {
    /**
     * Each constant keeps its string code in value, which differs from its name, so an incoming
     * code must be matched on value rather than with valueOf.
     */
    enum class DataFormat(val value: String) {
        DAY_MONTH_YEAR("1"), MONTH_DAY_YEAR("2"), YEAR_MONTH_DAY("3")
    }
}
