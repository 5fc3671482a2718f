/*
 * Loads text from Android resources or StringValue objects and runs each result through
 * TemplateRenderer.render before returning it.
 */
package app.localization

import android.content.Context
import app.content.StringValue
import app.content.resolve
import app.template.TemplateRenderer
import language.FsPirateLanguage

class LocalizedStringProvider(private val context: Context) : FsPirateLanguage {
    override fun loadString(resId: Int): String =
        with(context) {
            sanitize(getString(resId))
        }

    override fun sanitize(str: String): String = TemplateRenderer.render(str)

    /**
     * The value is resolved against the held context first, so rendering sees the final text.
     */
    override fun resolve(strValue: StringValue): String = sanitize(strValue.resolve(context))
}
