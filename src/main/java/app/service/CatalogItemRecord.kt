/*
 * Holds one service catalog item as an immutable record and converts it to and from a positional
 * list of 28 values for message encoding. toList writes the fields in constructor order, and
 * fromList reads indexes 0 to 27 back in that same order. Both methods and the other side of the
 * channel must therefore agree on every position, so adding, removing or reordering a field means
 * changing both methods together.
 */
package app.service

data class CatalogItemRecord (
  val id: Long,
  val name: String? = null,
  val deliveryTime: Long? = null,
  val displayId: Long,
  val categoryId: Long,
  val productId: Long? = null,
  val quantity: Long? = null,
  val deleted: Boolean,
  val iconName: String? = null,
  val groupVisibility: Long? = null,
  val createdAt: String? = null,
  val updatedAt: String? = null,
  val agentGroupVisibility: Long,
  val itemType: Long? = null,
  val ciTypeId: Long? = null,
  val visibility: Long? = null,
  val workspaceId: Long? = null,
  val costVisibility: Boolean,
  val deliveryTimeVisibility: Boolean,
  val botified: Boolean,
  val allowAttachments: Boolean,
  val allowQuantity: Boolean,
  val isBundle: Boolean,
  val shortDescription: String,
  val cost: String? = null,
  val serviceItemConfig: PGServiceItemConfig? = null,
  val iconDetail: PGServiceItemIconDetail? = null,
  val createChild: Boolean
)
 {
  /**
   * Each value's index equals its constructor position, from id at 0 to createChild at 27. The
   * nested serviceItemConfig and iconDetail are placed in the list as whole objects, not flattened
   * into their fields.
   */
  fun toList(): List<Any?> {
    return listOf(
      id,
      name,
      deliveryTime,
      displayId,
      categoryId,
      productId,
      quantity,
      deleted,
      iconName,
      groupVisibility,
      createdAt,
      updatedAt,
      agentGroupVisibility,
      itemType,
      ciTypeId,
      visibility,
      workspaceId,
      costVisibility,
      deliveryTimeVisibility,
      botified,
      allowAttachments,
      allowQuantity,
      isBundle,
      shortDescription,
      cost,
      serviceItemConfig,
      iconDetail,
      createChild,
    )
  }

  companion object {
    /**
     * Throws if the list has fewer than 28 elements, and ignores any elements past index 27. Each
     * cast checks the runtime type, so a value of another type fails here. A null in a
     * non-nullable slot, such as 0, 3, 4 or 7, throws instead of building a record.
     */
    fun fromList(pigeonVar_list: List<Any?>): CatalogItemRecord {
      val id = pigeonVar_list[0] as Long
      val name = pigeonVar_list[1] as String?
      val deliveryTime = pigeonVar_list[2] as Long?
      val displayId = pigeonVar_list[3] as Long
      val categoryId = pigeonVar_list[4] as Long
      val productId = pigeonVar_list[5] as Long?
      val quantity = pigeonVar_list[6] as Long?
      val deleted = pigeonVar_list[7] as Boolean
      val iconName = pigeonVar_list[8] as String?
      val groupVisibility = pigeonVar_list[9] as Long?
      val createdAt = pigeonVar_list[10] as String?
      val updatedAt = pigeonVar_list[11] as String?
      val agentGroupVisibility = pigeonVar_list[12] as Long
      val itemType = pigeonVar_list[13] as Long?
      val ciTypeId = pigeonVar_list[14] as Long?
      val visibility = pigeonVar_list[15] as Long?
      val workspaceId = pigeonVar_list[16] as Long?
      val costVisibility = pigeonVar_list[17] as Boolean
      val deliveryTimeVisibility = pigeonVar_list[18] as Boolean
      val botified = pigeonVar_list[19] as Boolean
      val allowAttachments = pigeonVar_list[20] as Boolean
      val allowQuantity = pigeonVar_list[21] as Boolean
      val isBundle = pigeonVar_list[22] as Boolean
      val shortDescription = pigeonVar_list[23] as String
      val cost = pigeonVar_list[24] as String?
      val serviceItemConfig = pigeonVar_list[25] as PGServiceItemConfig?
      val iconDetail = pigeonVar_list[26] as PGServiceItemIconDetail?
      val createChild = pigeonVar_list[27] as Boolean
      // Arguments are passed by position, so their order must match the constructor as well as the
      // list indexes.
      return CatalogItemRecord(id, name, deliveryTime, displayId, categoryId, productId, quantity, deleted, iconName, groupVisibility, createdAt, updatedAt, agentGroupVisibility, itemType, ciTypeId, visibility, workspaceId, costVisibility, deliveryTimeVisibility, botified, allowAttachments, allowQuantity, isBundle, shortDescription, cost, serviceItemConfig, iconDetail, createChild)
    }
  }
}
