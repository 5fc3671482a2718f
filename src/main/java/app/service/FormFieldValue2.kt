/*
 * Carries a form field value in one of several nullable slots alongside a required
 * FormFieldValueType, and encodes all eight properties to a positional list and back.
 */
package app.service

/**
 * Every value slot defaults to null, and only type must be given; nothing here checks which slot
 * is filled against the type.
 */
data class FormFieldValue2(
    val stringValue: String? = null,
    val boolValue: Boolean? = null,
    val longValue: Long? = null,
    val doubleValue: Double? = null,
    val listString: List<String?>? = null,
    val listLong: List<Long?>? = null,
    val choiceList: List<FieldChoice>? = null,
    val type: FormFieldValueType
) {
    companion object Codec {

        fun fromList(list: List<*>): FormFieldValue2 {
            // Indexes 0 to 6 are the value slots in declaration order and index 7 is the type, so
            // a null or missing type throws.
            val stringValue = list[0] as String?
            val boolValue = list[1] as Boolean?
            val longValue = list[2] as Long?
            val doubleValue = list[3] as Double?
            val listString = list[4] as List<String?>?
            val listLong = list[5] as List<Long?>?
            val choiceList = list[6] as List<FieldChoice>?
            val type = list[7] as FormFieldValueType
            return FormFieldValue2(stringValue, boolValue, longValue, doubleValue, listString, listLong, choiceList, type)
        }
    }

    /**
     * The order must match what fromList reads, since the list stores positions and not names.
     */
    fun toList(): List<*> {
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

    override fun toString(): String =
        "PGFormFieldValue(stringValue=$stringValue, boolValue=$boolValue, longValue=$longValue, " +
            "doubleValue=$doubleValue, listString=$listString, listLong=$listLong, " +
            "choiceList=$choiceList, type=$type)"

}
