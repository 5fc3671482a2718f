/*
 * Builds a platform Option from an OptionModel, resolving the style against the context and
 * passing the icon only when one is set.
 */
package app.mapping3

import account.Option
import android.content.Context
import app.content.OptionModel
import app.content.resolve

fun OptionModel.toPlatform(
    context: Context,
): Option {
    return icon?.let { icon ->
        val style = this.style.resolve(context)
        Option(style, id, icon)
    } ?: run {
        val style = this.style.resolve(context)
        Option(style, id)
    }
}
