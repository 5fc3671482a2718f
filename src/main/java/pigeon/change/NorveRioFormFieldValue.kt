/*
 * Holds a form field value as one nullable slot per representation plus a required type tag,
 * flattened to an eight-element list in declaration order.
 */
package pigeon.change

data class NorveRioFormFieldValue (
    val stringValue: String? = null,
    val boolValue: Boolean? = null,
    val longValue: Long? = null,
    val doubleValue: Double? = null,
    val listString: List<String>? = null,
    val listLong: List<Long>? = null,
    val choiceList: List<NorveRioFieldChoice>? = null,
    val type: NorveRioFormFieldValueType
)
{
    fun toList(): List<Any?>
    {
        // This index order must match fromList exactly, since inserting a field shifts every later
        // index.
        return listOf(
            stringValue,
            boolValue,
            longValue,
            doubleValue,
            listString,
            listLong,
            choiceList,
            type
        )
    }

    companion object {
        fun fromList(pigeonVar_list: List<Any?>): NorveRioFormFieldValue {
            // Only index 7 is required and indexes 0 to 6 may be null, while the list casts check
            // only the container, not its elements.
            val stringValue = pigeonVar_list[0] as String?
            val boolValue = pigeonVar_list[1] as Boolean?
            val longValue = pigeonVar_list[2] as Long?
            val doubleValue = pigeonVar_list[3] as Double?
            val listString = pigeonVar_list[4] as List<String>?
            val listLong = pigeonVar_list[5] as List<Long>?
            val choiceList = pigeonVar_list[6] as List<NorveRioFieldChoice>?
            val type = pigeonVar_list[7] as NorveRioFormFieldValueType
            return NorveRioFormFieldValue(stringValue, boolValue, longValue, doubleValue, listString, listLong, choiceList, type)
        }
    }
}
