/*
 * Tags a form field value's representation with fixed Int codes, and ofRaw yields null for any
 * unlisted code.
 */
package pigeon.change

enum class NorveRioFormFieldValueType(val raw: Int) {
    STRING(0),
    BOOL(1),
    LONG(2),
    DOUBLE(3),
    DATE(4),
    DATE_AND_TIME(5),
    CHOICE_LIST(6),
    LIST_VALUE(7),
    LIST_INT(8),
    NULL_VALUE(9);

    companion object {
        fun ofRaw(raw: Int): NorveRioFormFieldValueType? {
            return values().firstOrNull { it.raw == raw }
        }
    }
}
