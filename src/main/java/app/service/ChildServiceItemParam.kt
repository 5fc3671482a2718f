/*
 * Describes a child service item by id, optional quantity and optional custom form fields, and
 * round-trips it through a three-element list in that order.
 */
package app.service

data class ChildServiceItemParam(
    val serviceItemId: Long,
    val quantity: Long?,
    val customFields: List<FormField2>?
) {
    companion object Codec {

        fun fromList(list: List<*>): ChildServiceItemParam {
            val serviceItemId = list[0] as Long
            // Nulls are accepted at indexes 1 and 2, and the field list's element type is erased,
            // so its entries are not checked here.
            val quantity = list[1] as Long?
            val customFields = list[2] as List<FormField2>?
            return ChildServiceItemParam(serviceItemId, quantity, customFields)
        }
    }

    fun toList(): List<*> {
        return listOf(
            serviceItemId,
            quantity,
            customFields
        )
    }

    override fun toString(): String =
        "PGChildServiceItemParam(serviceItemId=$serviceItemId, quantity=$quantity, customFields=$customFields)"

}
