package app.mapping3

import account.Option
import app.content.OptionModel
import app.content.toText

/**
 * displayName becomes the option's label; id and iconResource pass through unchanged.
 */
fun Option.toModel(): OptionModel {
    return OptionModel(
        id = id,
        displayName = displayName.toText(),
        icon = iconResource,
    )
}
