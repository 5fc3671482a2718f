/*
 * Holds the account bootstrap payload exchanged as a positional list. fromList reads five slots by
 * index, and toList writes them back in the same order, so a list produced by toList rebuilds an
 * equal instance. The nested values must already be decoded PGFreddyConfigs and PGPortal objects,
 * not inner lists. equals and hashCode cover every field, and only portalData may be null.
 */
package rensavel.user.flutter

data class PGBootstrapAccount(
    val features: List<String>,
    val tempFeatures: List<String>,
    val workspaceMap: Map<String?, Any?>,
    val freddyConfigs: PGFreddyConfigs,
    val portalData: PGPortal?,
 ) {
    companion object {
        /**
         * Indices 0 to 4 must match the toList order. A shorter list or a wrongly typed slot
         * throws, and the List and Map casts are unchecked, so their element types are not
         * verified here.
         */
        fun fromList(pigeonVar_list: List<Any?>): PGBootstrapAccount {
            val features = pigeonVar_list[0] as List<String>
            val tempFeatures = pigeonVar_list[1] as List<String>
            val workspaceMap = pigeonVar_list[2] as Map<String?, Any?>
            val freddyConfigs = pigeonVar_list[3] as PGFreddyConfigs
            val portalData = pigeonVar_list[4] as PGPortal?
            return PGBootstrapAccount(features, tempFeatures, workspaceMap, freddyConfigs, portalData)
        }
    }
    fun toList(): List<Any?> { return listOf<Any?>(
        features,
        tempFeatures,
        workspaceMap,
        freddyConfigs,
        portalData,
    ) }
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PGBootstrapAccount) {
            return false
        }
        if (features != other.features) {
            return false
        }
        if (tempFeatures != other.tempFeatures) {
            return false
        }
        if (workspaceMap != other.workspaceMap) {
            return false
        }
        if (freddyConfigs != other.freddyConfigs) {
            return false
        }
        if (portalData != other.portalData) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var pigeonVar_result = features.hashCode()
        pigeonVar_result = 31 * pigeonVar_result + tempFeatures.hashCode()
        pigeonVar_result = 31 * pigeonVar_result + workspaceMap.hashCode()
        pigeonVar_result = 31 * pigeonVar_result + freddyConfigs.hashCode()
        pigeonVar_result = 31 * pigeonVar_result + (portalData?.hashCode() ?: 0)
        return pigeonVar_result
    }


}
