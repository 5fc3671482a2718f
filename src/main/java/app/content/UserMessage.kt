/*
 * A message for the user, shown as a snack bar unless TOAST is chosen.
 */
package app.content

data class UserMessage(
    val message: StringValue,
    val style: Style = Style.SNACK_BAR
) {

    enum class Style {
        SNACK_BAR, TOAST
    }
}
