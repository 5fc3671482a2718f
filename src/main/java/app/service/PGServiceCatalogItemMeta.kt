/*
 * Holds paging counts for a catalog item list and converts them to and from a three-slot list in
 * fixed order.
 */
package app.service

@Suppress("UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
data class PGServiceCatalogItemMeta (
  val totalItems: Long,
  val totalPages: Long,
  val currentPage: Long

) {
  companion object {
    @Suppress("LocalVariableName")
    fun fromList(pigeonVar_list: List<Any?>): PGServiceCatalogItemMeta {
      // Each slot must hold a non-null Long, or the cast throws; these indices must match the
      // order in toList.
      val totalItems = pigeonVar_list[0] as Long
      val totalPages = pigeonVar_list[1] as Long
      val currentPage = pigeonVar_list[2] as Long
      return PGServiceCatalogItemMeta(totalItems, totalPages, currentPage)
    }
  }
  fun toList(): List<Any?> {
    return listOf<Any?>(
      totalItems,
      totalPages,
      currentPage,
    )
  }
}
