package todoitem

/**
 * One row of TodoItemAdapter: a single-line row shows only the title, any other row shows the
 * title with the detail under it.
 */
class TodoItem(
    var title: String? = null,
    var detail: String? = null,
    var isSingleLine: Boolean = false
)
