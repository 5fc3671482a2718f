/*
 * Fits an id, a label and an optional icon to TabItem, and the label also serves as its style.
 */
package app.content

import androidx.annotation.DrawableRes

data class OptionModel(
    private val id: String,
    val displayName: StringValue,
    @DrawableRes private val icon: Int? = null
) : TabItem {

    override fun getStyle(): StringValue = displayName
    override fun getId(): String = id
    override fun getIcon(): Int? = icon

    companion object {
        /**
         * This placeholder has an empty id, which isIdEmpty detects, and it shows "--".
         */
        fun none() = OptionModel(
            id = "",
            displayName = "--".toText()
        )
    }
}
