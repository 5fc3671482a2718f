/*
 * Holds the available sender options and the chosen one, which may be null.
 */
package app.ticket.common

import app.content.OptionModel

data class FromField(
    val selectedFromOption: OptionModel?,
    val fromOptions: List<OptionModel>
)
