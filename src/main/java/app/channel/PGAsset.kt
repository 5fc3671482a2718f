/*
 * Carries one asset record across a Flutter message channel as a flat, position-ordered list.
 * fromList rebuilds an instance from that list, and toList emits the same five entries in the same
 * order. The nested configItem is a PGAssetConfig, which the channel codec tags and encodes on its
 * own. equals and hashCode cover all five fields, so instances with equal values behave as the
 * same key in sets and maps.
 */
package app.channel

class PGAsset (
    val id: Long,
    val quantity: Long?,
    val moduleId: Long,
    val assetType: String,
    val configItem: PGAssetConfig
)
{
    companion object {
        /**
         * Reads by fixed index 0 to 4, so this order must stay in step with toList. Only index 1
         * may hold null. A shorter list, a null in any other slot, or a value of the wrong type
         * makes the cast throw.
         */
        fun fromList(pigeonVar_list: List<Any?>): PGAsset {
            val id = pigeonVar_list[0] as Long
            val quantity = pigeonVar_list[1] as Long?
            val moduleId = pigeonVar_list[2] as Long
            val assetType = pigeonVar_list[3] as String
            val configItem = pigeonVar_list[4] as PGAssetConfig
            return PGAsset(id, quantity, moduleId, assetType, configItem)
        }
    }
    fun toList(): List<Any?> {
        return listOf<Any?>(
            id,
            quantity,
            moduleId,
            assetType,
            configItem,
        )
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is PGAsset) {
            if (id != other.id) {
                return false
            }
            if (quantity != other.quantity) {
                return false
            }
            if (moduleId != other.moduleId) {
                return false
            }
            if (assetType != other.assetType) {
                return false
            }
            if (configItem != other.configItem) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Folds the fields in declaration order with the 31 multiplier. A null quantity adds 0, so it
     * still shifts the later fields' contribution.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + moduleId.hashCode()
        result = 31 * result + assetType.hashCode()
        result = 31 * result + configItem.hashCode()
        return result
    }

    override fun toString(): String {
        return "PGAsset(id=$id, quantity=$quantity, moduleId=$moduleId, assetType=$assetType, configItem=$configItem)"
    }
}
