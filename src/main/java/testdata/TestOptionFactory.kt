/*
 * Builds OptionModel test items typed as TabItem, reusing the display name as the id.
 */
package testdata

import app.content.OptionModel
import app.content.StringValue
import app.content.TabItem

object TestOptionFactory {
    @JvmOverloads fun createOption(displayName: String = "Test Option"): TabItem = OptionModel(
        id = displayName, displayName = StringValue.Text(displayName)
    )

    /**
     * Makes ten options, suffixed 0 through 9, so their ids are distinct.
     */
    fun createOptions(): List<TabItem> = (0..9).map {
        createOption("Test Option - $it")
    }
}
