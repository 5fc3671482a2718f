package app.template

import org.apache.commons.lang.StringUtils

/**
 * The variables map is shared by every render() call until setVariables replaces it.
 */
object TemplateRenderer {
    private var variables: MutableMap<String, String> = HashMap()

    fun render(initialStr: String): String = renderWith(initialStr, variables)

    // Replaces each {{key}} with its non-empty value from stringHash, otherwise with the bare key
    fun renderWith(
        initialStr: String,
        stringHash: Map<String, String>
    ): String {
        var str = initialStr
        var i = 0
        while (str.indexOf("{{", i) > -1) {
            i = str.indexOf("{{", i)
            // A "{{" with no later "}}" makes finalIndex -1, and the rest of the text is left as is.
            val finalIndex = str.indexOf("}}", i)
            if (finalIndex < 0) break
            var temp: CharSequence = str.subSequence(i + 2, finalIndex)
            if (StringUtils.isNotEmpty(stringHash[temp.toString()])) {
                temp = stringHash[temp.toString()]!!
            }
            // Replaces both brace pairs with the key text. For example, "a{{x}}b" with x=1 gives
            // i=1, finalIndex=4, and replaceRange(1, 6, "1") gives "a1b".
            str = str.replaceRange(i, finalIndex + 2, temp).toString()
            i += 1
        }
        return str
    }

    fun setVariables(map: MutableMap<String, String>) {
        // Keeps the caller's map itself, so later changes to it show up in render().
        variables = map
    }
}
