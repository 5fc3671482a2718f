/*
 * Every property is read-only, so any change needs copy(); only userFk is non-null.
 */
package app.store

data class ListCustomizationSettingsEntity(
        val uid: Long?,
        val fieldOrder: Int?,
        val fieldName: String?,
        val module: String?,
        val userFk: Long
)
