/*
 * A change template entry in which only id is required, converted to and from a four-element list
 * in declaration order.
 */
package pigeon.change

data class NorveRioTemplateListItem (
  val id: Long,
  val name: String? = null,
  val type: String? = null,
  val workspaceId: Long? = null
)
 {
  companion object ChangeTemplateListItemCodec {
    fun fromList(pigeonVar_list: List<Any?>): NorveRioTemplateListItem
     {
      // A null id fails this non-null cast, so decoding throws for any entry that has no id.
      val id = pigeonVar_list[0] as Long
      val name = pigeonVar_list[1] as String?
      val type = pigeonVar_list[2] as String?
      val workspaceId = pigeonVar_list[3] as Long?
      return NorveRioTemplateListItem(id, name, type, workspaceId)
    }
  }

  fun toList(): List<Any?>
   {
    return listOf<Any?>(
        id,
        name,
        type,
        workspaceId,
    )
  }
}
