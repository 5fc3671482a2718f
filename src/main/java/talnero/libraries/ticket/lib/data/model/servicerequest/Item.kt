/*
 * Immutable model of a service-request item, with its icon, configuration-item type, item type and
 * product held as nullable nested records so each can be absent.
 */
package talnero.libraries.ticket.lib.data.model.servicerequest

data class Item(
    val id: Long,
    val displayId: Long,
    val costVisibility: Boolean,
    val name: String,
    val iconDetail: IconDetail?,
    val ciType: CiType?,
    val deleted: Boolean,
    val itemType: ItemType?,
    val product: Product?,
    val quantityVisibility: Boolean,
    val workspaceId: Long?
) {
    /**
     * Nested types are data classes, so an item's equality also compares these nested values field
     * by field.
     */
    data class ItemType(val id: Long, val name: String?)
    data class Product(val id: Long, val name: String?)
    data class IconDetail(val name: String?, val type: String?, val url: String?)
    data class CiType(val id: Long, val isConsumable: Boolean, val label: String?, val name: String?)
}
