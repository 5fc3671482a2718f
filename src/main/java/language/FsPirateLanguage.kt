package language

import app.content.StringValue

/**
 * Gives screens and mappers the app's strings, rendered through the template renderer, by
 * resource id or StringValue. LocalizedStringProvider implements it over the app's Context; the
 * other members are the names callers use for the same three lookups.
 */
interface FsPirateLanguage {
    fun loadString(resId: Int): String

    fun sanitize(str: String): String

    fun resolve(strValue: StringValue): String

    fun getString(resId: Int): String = loadString(resId)

    fun getContent(resId: Int): String = loadString(resId)

    operator fun invoke(resId: Int): String = loadString(resId)

    fun resolve(resId: Int): String = loadString(resId)

    fun resolveValue(strValue: StringValue): String = resolve(strValue)

    fun translate(resId: Int): String = loadString(resId)

    fun translate(str: String): String = sanitize(str)

    fun translate(strValue: StringValue): String = resolve(strValue)

    fun transform(str: String): String = sanitize(str)
}
