/*
 * Holds an account's plan, portal and feature settings and converts them to and from a positional
 * list of 16 values. fromList reads indexes 0 to 15 in the same order that toList writes them, so
 * the two methods must be changed together whenever a field is added or moved.
 */
package rensavel.user.flutter

/**
 * tempFeatures is the only required field; every other field is nullable and defaults to null.
 */
data class PGRequesterBootstrapAccount (
  val id: Long? = null,
  val planName: String? = null,
  val portalName: String? = null,
  val fullDomain: String? = null,
  val timesheetsFeature: Boolean? = null,
  val serviceCatalogFeature: Boolean? = null,
  val portalRequesterSearch: Boolean? = null,
  val assetFeature: Boolean? = null,
  val tempFeatures: List<String>,
  val currencySymbol: String? = null,
  val itilModulesFeature: Boolean? = null,
  val hybridView: Boolean? = null,
  val analyticsEnabled: Boolean? = null,
  val dateFormat: Long? = null,
  val mspEnabled: Boolean? = null,
  val portals: List<Any?>? = null
)
{
  companion object {
    @Suppress("LocalVariableName")
    fun fromList(pigeonVar_list: List<Any?>): PGRequesterBootstrapAccount {
      // Each element is cast to its field's type without conversion. A mistyped element throws
      // ClassCastException, and a list shorter than 16 throws on the first missing index. The cast
      // of index 8 to List<String> checks only that the value is a List, because element types are
      // erased at runtime.
      val id = pigeonVar_list[0] as Long?
      val planName = pigeonVar_list[1] as String?
      val portalName = pigeonVar_list[2] as String?
      val fullDomain = pigeonVar_list[3] as String?
      val timesheetsFeature = pigeonVar_list[4] as Boolean?
      val serviceCatalogFeature = pigeonVar_list[5] as Boolean?
      val portalRequesterSearch = pigeonVar_list[6] as Boolean?
      val assetFeature = pigeonVar_list[7] as Boolean?
      val tempFeatures = pigeonVar_list[8] as List<String>
      // From index 9 on, each value sits one position after its place before tempFeatures.
      // Inserting a field before any of them shifts every later index in both methods.
      val currencySymbol = pigeonVar_list[9] as String?
      val itilModulesFeature = pigeonVar_list[10] as Boolean?
      val hybridView = pigeonVar_list[11] as Boolean?
      val analyticsEnabled = pigeonVar_list[12] as Boolean?
      val dateFormat = pigeonVar_list[13] as Long?
      val mspEnabled = pigeonVar_list[14] as Boolean?
      val portals = pigeonVar_list[15] as List<Any?>?
      return PGRequesterBootstrapAccount(id, planName, portalName, fullDomain, timesheetsFeature, serviceCatalogFeature, portalRequesterSearch, assetFeature, tempFeatures, currencySymbol, itilModulesFeature, hybridView, analyticsEnabled, dateFormat, mspEnabled, portals)
    }
  }
  /**
   * Nested values such as portals are placed in the list as they are, not converted.
   */
  fun toList(): List<Any?> {
    return listOf(
      id,
      planName,
      portalName,
      fullDomain,
      timesheetsFeature,
      serviceCatalogFeature,
      portalRequesterSearch,
      assetFeature,
      tempFeatures,
      currencySymbol,
      itilModulesFeature,
      hybridView,
      analyticsEnabled,
      dateFormat,
      mspEnabled,
      portals,
    )
  }
}
