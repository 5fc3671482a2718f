/*
 * Holds the parameters for saving a ticket filter and converts them to and from a nine-element
 * positional list in a shared order. Only id, orderBy and orderType are required, and the rest
 * accept null elements.
 */
package app.ticket

data class SaveTicketFiltersParams(
    val advancedQueryHash: String? = null,
    val id: Long,
    val name: String? = null,
    val orderBy: TicketSortField,
    val orderType: SortDirection,
    val queryHash: List<Any?>? = null,
    val visibility: Long? = null,
    val workspaceId: Long? = null,
    val groupId: Long? = null
) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): SaveTicketFiltersParams {
      val advancedQueryHash = pigeonVar_list[0] as String?
      val id = pigeonVar_list[1] as Long
      val name = pigeonVar_list[2] as String?
      val orderBy = pigeonVar_list[3] as TicketSortField
      val orderType = pigeonVar_list[4] as SortDirection
      // queryHash is checked only as a list, so its entries stay untyped.
      val queryHash = pigeonVar_list[5] as List<Any?>?
      val visibility = pigeonVar_list[6] as Long?
      val workspaceId = pigeonVar_list[7] as Long?
      val groupId = pigeonVar_list[8] as Long?
      return SaveTicketFiltersParams(advancedQueryHash, id, name, orderBy, orderType, queryHash, visibility, workspaceId, groupId)
    }
  }
  fun asList(): List<Any?> {
    return listOf(
      advancedQueryHash,
      id,
      name,
      orderBy,
      orderType,
      queryHash,
      visibility,
      workspaceId,
      groupId,
    )
  }
  override fun toString(): String {
    // Prints the prefix PGSaveTicketFiltersParams rather than the class name.
    return "PGSaveTicketFiltersParams(advancedQueryHash=" + advancedQueryHash + ", id=" + id + ", name=" + name +
      ", orderBy=" + orderBy + ", orderType=" + orderType + ", queryHash=" + queryHash + ", visibility=" + visibility +
      ", workspaceId=" + workspaceId + ", groupId=" + groupId + ")"
  }
}
