package task.list.model

/**
 * One row of the task detail fields: the field name, its label and the value shown.
 */
data class TaskDetailItem(
    val name: String,
    val title: String,
    val value: FieldValue
)

/**
 * A plain text value, or a resource label with its value text (the OLA status row).
 */
sealed interface FieldValue {
    data class TextFieldValue(val text: String) : FieldValue

    data class ResourceFieldValue(val value: String, val valueText: String) : FieldValue
}
