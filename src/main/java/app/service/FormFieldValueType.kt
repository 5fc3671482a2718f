/*
 * Lists field value kinds with stable integer codes; ofRaw scans every entry and returns null for
 * an unknown code such as 9.
 */
package app.service

enum class FormFieldValueType(val raw: Int) {
    STRING(0),
    BOOL(1),
    LONG(2),
    DOUBLE(3),
    DATE(4),
    DATE_AND_TIME(5),
    CHOICE_LIST(6),
    LIST_VALUE(7),
    LIST_INT(8);
    companion object {
        fun ofRaw(raw: Int): FormFieldValueType? {
            return values().firstOrNull { it.raw == raw }
        }
    }
}
