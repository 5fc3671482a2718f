/*
 * Plain data record holding two mutable, nullable text fields and a required userFk.
 */
package app.store

data class DashboardStoreEntity(
        val uid: Long?,
        var dashboardSummary: String?,
        var dashboardSummaryLastSynced: String?,
        val userFk: Long
)
