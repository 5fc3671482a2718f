package ui.card

import android.content.Context
import com.talnero.helpdesk.ui.common.view.ListItemTextFieldView

/**
 * A list row field: a label over its value, "--" when the value is empty.
 */
class FieldTextView(context: Context, label: String, value: String?) :
    ListItemTextFieldView(context, label, value)
