/*
 * Describes one user detail field and converts it to and from a six-item list that follows the
 * constructor order.
 */
package rensavel.user.flutter

data class PGUserDetailFields (
  val fieldName: String,
  val fieldLabel: String,
  val fieldType: PGUserFieldTypes,
  val isVisible: Boolean,
  val isDefaultField: Boolean,
  val fieldGroupId: Long
)
{
  companion object {
    @Suppress("LocalVariableName")
    fun fromList(pigeonVar_list: List<Any?>): PGUserDetailFields {
      // All six fields are non-null. A null or mistyped element at any index throws instead of
      // falling back to a default.
      val fieldName = pigeonVar_list[0] as String
      val fieldLabel = pigeonVar_list[1] as String
      // The element must already be a PGUserFieldTypes value, not its raw Int code.
      val fieldType = pigeonVar_list[2] as PGUserFieldTypes
      val isVisible = pigeonVar_list[3] as Boolean
      val isDefaultField = pigeonVar_list[4] as Boolean
      // Index 5 must hold a Long, so an Int element fails this cast.
      val fieldGroupId = pigeonVar_list[5] as Long
      return PGUserDetailFields(fieldName, fieldLabel, fieldType, isVisible, isDefaultField, fieldGroupId)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      fieldName,
      fieldLabel,
      fieldType,
      isVisible,
      isDefaultField,
      fieldGroupId,
    )
  }
}
