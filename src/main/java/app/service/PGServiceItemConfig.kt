/*
 * Holds configuration flags and a subject for a service item, carried over the channel as a
 * three-slot list.
 */
package app.service

@Suppress("UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
data class PGServiceItemConfig (
  val attachmentMandatory: Boolean,
  val subject: String,
  val autoGenDocument: Boolean

) {
  companion object {
    @Suppress("LocalVariableName")
    fun fromList(pigeonVar_list: List<Any?>): PGServiceItemConfig {
      // A null or non-Boolean value in slot 0 or slot 2 makes the cast throw instead of defaulting
      // to false.
      val attachmentMandatory = pigeonVar_list[0] as Boolean
      val subject = pigeonVar_list[1] as String
      val autoGenDocument = pigeonVar_list[2] as Boolean
      return PGServiceItemConfig(attachmentMandatory, subject, autoGenDocument)
    }
  }
  fun toList(): List<Any?> {
    return listOf<Any?>(
      attachmentMandatory,
      subject,
      autoGenDocument,
    )
  }
}
