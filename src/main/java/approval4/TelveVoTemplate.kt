/*
 * Carries one quoted text string as a one-slot list; fromList throws if slot 0 is missing or not a
 * String.
 */
package approval4

data class TelveVoTemplate (
  val quotedText: String
)
{
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): TelveVoTemplate {
      val quotedText = pigeonVar_list[0] as String
      return TelveVoTemplate(quotedText)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      quotedText,
    )
  }
}
