/*
 * Holds a change window's id, name, optional start and end display strings, and a locked flag.
 */
package app.form

data class ChangeWindowViewModel(
    val id: String,
    val name: String,
    val startTimeDispStr: String?,
    val endTimeDispStr: String?,
    val locked: Boolean
) {
    override fun toString(): String {
        return "ChangeWindowViewModel(id=$id, name=$name, startTimeDispStr=$startTimeDispStr, endTimeDispStr=$endTimeDispStr, locked=$locked)"
    }
}
