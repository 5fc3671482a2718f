/*
 * Holds the request data for a service item, a required email plus optional extras, encoded as an
 * eight-slot list whose order fromList and toList share.
 */
package app.service

@Suppress("UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
data class PGServiceItemParam (
  val email: String,
  val ccEmails: List<Any?>? = null,
  val requestedFor: String? = null,
  val attachments: List<Any?>? = null,
  val quantity: Long? = null,
  val brValidationExcludes: String? = null,
  val customFields: List<Any?>? = null,
  val childItems: List<Any?>? = null

) {
  companion object {
    @Suppress("LocalVariableName")
    fun fromList(pigeonVar_list: List<Any?>): PGServiceItemParam {
      val email = pigeonVar_list[0] as String
      // List slots are cast only as List<Any?>, so their elements are not checked here and stay in
      // whatever form the codec decoded them into.
      val ccEmails = pigeonVar_list[1] as List<Any?>?
      val requestedFor = pigeonVar_list[2] as String?
      val attachments = pigeonVar_list[3] as List<Any?>?
      val quantity = pigeonVar_list[4] as Long?
      val brValidationExcludes = pigeonVar_list[5] as String?
      val customFields = pigeonVar_list[6] as List<Any?>?
      val childItems = pigeonVar_list[7] as List<Any?>?
      return PGServiceItemParam(email, ccEmails, requestedFor, attachments, quantity, brValidationExcludes, customFields, childItems)
    }
  }
  fun toList(): List<Any?> {
    return listOf<Any?>(
      email,
      ccEmails,
      requestedFor,
      attachments,
      quantity,
      brValidationExcludes,
      customFields,
      childItems,
    )
  }
}
