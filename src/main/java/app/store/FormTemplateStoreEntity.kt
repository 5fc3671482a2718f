/*
 * Data record of two mutable, nullable text fields plus a fixed, non-null userFk.
 */
package app.store

data class FormTemplateStoreEntity(
        val uid: Long?,
        var ticketRecentlyUsedFormTemplateIds: String?,
        var changeRecentlyUsedFormTemplateIds: String?,
        val userFk: Long
)
