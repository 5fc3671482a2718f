/*
 * Turns nested string rows into option models. The first cell becomes HTML-unescaped label text
 * and the second becomes the id.
 */
package mapping

import app.content.OptionModel
import app.content.toText
import app.user.navigation.HtmlUtils

object ListItemMapper {

    fun List<List<String?>?>?.mapToItems(): List<OptionModel>? = this?.mapNotNull {
        // Null rows and rows with fewer than two cells are dropped. A null outer list yields null.
        if (it?.size ?: 0 < 2) return@mapNotNull null

        val text = it?.get(0)
        val id = it?.get(1)
        val unescapedText = HtmlUtils.unescapeHtml(text)

        OptionModel(id.orEmpty(), unescapedText.toText())
    }
}
