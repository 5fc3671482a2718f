/*
 * Holds the sixteen descriptive fields of one asset and converts them to and from a flat list for
 * the message channel. fromList and toList share one fixed index order from 0 to 15, and changing
 * either side alone breaks decoding. impact is a nested PGImpact, which the codec tags and decodes
 * before this class sees it. equals and hashCode walk every field in that same order, so two
 * configs are equal only when all sixteen values match.
 */
package app.channel

class PGAssetConfig (
    val isCloudActionSupported: Boolean?,
    val id: Long,
    val name: String,
    val displayId: Long?,
    val agentId: Long?,
    val userId: Long?,
    val createdAt: String?,
    val updatedAt: String?,
    val departmentName: String,
    val locationName: String?,
    val impact: PGImpact,
    val assetType: String,
    val userName: String,
    val isHardware: Boolean,
    val hostName: String?,
    val assetPermission: Boolean
)
{
    companion object {
        /**
         * Each slot is cast to its declared type. A nullable slot accepts null, but a null or
         * mistyped value in a non-nullable slot throws. For example, index 1 must be a Long and
         * index 13 a Boolean. A list with fewer than sixteen entries throws on the first missing
         * index.
         */
        fun fromList(pigeonVar_list: List<Any?>): PGAssetConfig {
            val isCloudActionSupported = pigeonVar_list[0] as Boolean?
            val id = pigeonVar_list[1] as Long
            val name = pigeonVar_list[2] as String
            val displayId = pigeonVar_list[3] as Long?
            val agentId = pigeonVar_list[4] as Long?
            val userId = pigeonVar_list[5] as Long?
            val createdAt = pigeonVar_list[6] as String?
            val updatedAt = pigeonVar_list[7] as String?
            val departmentName = pigeonVar_list[8] as String
            val locationName = pigeonVar_list[9] as String?
            val impact = pigeonVar_list[10] as PGImpact
            val assetType = pigeonVar_list[11] as String
            val userName = pigeonVar_list[12] as String
            val isHardware = pigeonVar_list[13] as Boolean
            val hostName = pigeonVar_list[14] as String?
            val assetPermission = pigeonVar_list[15] as Boolean
            // The arguments follow constructor order, which here matches the list order, so each
            // index lands on the field of the same position.
            return PGAssetConfig(isCloudActionSupported, id, name, displayId, agentId, userId, createdAt, updatedAt, departmentName, locationName, impact, assetType, userName, isHardware, hostName, assetPermission)
        }
    }
    /**
     * The output order must mirror fromList index for index, because the receiving side decodes
     * purely by position.
     */
    fun toList(): List<Any?> {
        return listOf<Any?>(
            isCloudActionSupported,
            id,
            name,
            displayId,
            agentId,
            userId,
            createdAt,
            updatedAt,
            departmentName,
            locationName,
            impact,
            assetType,
            userName,
            isHardware,
            hostName,
            assetPermission,
        )
    }
    /**
     * Checks fields one by one and returns false at the first difference. A value of any other
     * class is never equal, even if its fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is PGAssetConfig) {
            if (isCloudActionSupported != other.isCloudActionSupported) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (name != other.name) {
                return false
            }
            if (displayId != other.displayId) {
                return false
            }
            if (agentId != other.agentId) {
                return false
            }
            if (userId != other.userId) {
                return false
            }
            if (createdAt != other.createdAt) {
                return false
            }
            if (updatedAt != other.updatedAt) {
                return false
            }
            if (departmentName != other.departmentName) {
                return false
            }
            if (locationName != other.locationName) {
                return false
            }
            if (impact != other.impact) {
                return false
            }
            if (assetType != other.assetType) {
                return false
            }
            if (userName != other.userName) {
                return false
            }
            if (isHardware != other.isHardware) {
                return false
            }
            if (hostName != other.hostName) {
                return false
            }
            if (assetPermission != other.assetPermission) {
                return false
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // A null isCloudActionSupported seeds the hash with 0. With id 7, the next step gives 31 *
        // 0 + 7 = 7, and the name's hash is then added to 31 * 7.
        var result = isCloudActionSupported?.hashCode() ?: 0
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (displayId?.hashCode() ?: 0)
        result = 31 * result + (agentId?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + departmentName.hashCode()
        result = 31 * result + (locationName?.hashCode() ?: 0)
        // This term depends on PGImpact's own hashCode, so configs that differ only in impact hash
        // apart only if PGImpact defines value-based hashing.
        result = 31 * result + impact.hashCode()
        result = 31 * result + assetType.hashCode()
        result = 31 * result + userName.hashCode()
        // Non-null booleans contribute 1 or 0
        result = 31 * result + (if (isHardware) 1 else 0)
        result = 31 * result + (hostName?.hashCode() ?: 0)
        result = 31 * result + (if (assetPermission) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PGAssetConfig(isCloudActionSupported=$isCloudActionSupported, id=$id, name=$name, displayId=$displayId, agentId=$agentId, userId=$userId, createdAt=$createdAt, updatedAt=$updatedAt, departmentName=$departmentName, locationName=$locationName, impact=$impact, assetType=$assetType, userName=$userName, isHardware=$isHardware, hostName=$hostName, assetPermission=$assetPermission)"
    }
}
