package app.mapping3

import account.Option
import app.content.OptionModel
import app.content.toText

/**
 * displayLabel becomes style; id and iconResource pass through unchanged.
 */
fun Option.toModel(): OptionModel {
    return OptionModel(
        id = id,
        style = displayLabel.toText(),
        icon = iconResource,
    )
}
