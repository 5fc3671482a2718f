/*
 * Carries an optional item list and an optional error across the message channel as a two-slot
 * list, in that order.
 */
package app.service

@Suppress("UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
data class PGServiceCatalogItemListResult (
  val itemList: ItemList? = null,
  val error: ServiceCatalogError? = null

) {
  companion object {
    @Suppress("LocalVariableName")
    fun fromList(pigeonVar_list: List<Any?>): PGServiceCatalogItemListResult {
      // Slot 0 is the list and slot 1 the error, and either may be null; toList must keep the same
      // order.
      val itemList = pigeonVar_list[0] as ItemList?
      val error = pigeonVar_list[1] as ServiceCatalogError?
      return PGServiceCatalogItemListResult(itemList, error)
    }
  }
  fun toList(): List<Any?> {
    return listOf<Any?>(
      itemList,
      error,
    )
  }
}
