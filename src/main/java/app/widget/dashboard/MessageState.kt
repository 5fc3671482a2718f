/*
 * Widget state holding a title and message; an empty title hides the title view.
 */
package app.widget.dashboard

class MessageState(
    val title: String,
    val message: String
) : WidgetState()
