/*
 * Builds a two-item option list, regenerate and expand, with labels looked up through the language
 * object and one shared icon.
 */
package ui.filteractions

import app.content.OptionModel
import app.content.StringValue
import drawables.AppDrawables
import language.FsPirateLanguage
import strings.StringResources
import option.selection.SummaryActionId

class FilterActionsProvider(private val fsPrivateLanguage: FsPirateLanguage) {

    fun buildActions(): List<OptionModel> {
        // Both options use this icon, so only the id and the label differ between them.
        val icon = AppDrawables.summaryActionIcon
        return listOf(
            OptionModel(
                SummaryActionId.REGENERATE.id,
                StringValue.Text(fsPrivateLanguage.getString(StringResources.regenerate)),
                icon,
            ),
            OptionModel(
                SummaryActionId.EXPAND.id,
                StringValue.Text(fsPrivateLanguage.getString(StringResources.expand)),
                icon,
            ),
        )
    }
}
