package app.content

import androidx.annotation.DrawableRes

data class OptionModel(
    override val id: String,
    val displayName: StringValue,
    @DrawableRes override val icon: Int? = null
) : TabItem {

    override fun getStyle(): StringValue = displayName

    companion object {
        /**
         * Placeholder option with an empty id and a "--" label.
         */
        fun getStyle() = OptionModel(
            id = "",
            displayName = "--".toText()
        )
    }
}
