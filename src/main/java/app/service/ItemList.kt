/*
 * Wraps a list of catalog item records with its meta value and converts both to and from a
 * two-element list, with the items at index 0 and meta at index 1.
 */
package app.service

data class ItemList (
  val serviceCatalogItems: List<CatalogItemRecord>,
  val meta: PGServiceCatalogItemMeta
) {
  fun toList(): List<Any?> {
    return listOf(
      serviceCatalogItems,
      meta,
    )
  }
  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): ItemList {
      // The cast checks only that the value is a List. Element types are erased at runtime, so an
      // element that is not a record fails only when it is read later.
      val serviceCatalogItems = pigeonVar_list[0] as List<CatalogItemRecord>
      val meta = pigeonVar_list[1] as PGServiceCatalogItemMeta
      return ItemList(serviceCatalogItems, meta)
    }
  }
}
