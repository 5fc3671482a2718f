package ui.strings

import com.talnero.helpdesk.R

/**
 * The string resources used by OptionMenuBottomSheetKt.
 */
object StringIds {
    @JvmField val optionMenuTitle = R.string.option_menu_title
}
