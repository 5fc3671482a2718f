/*
 * Renders a labelled date-and-time field in one of two styles chosen by a validity flag. Both
 * variants stack the label above a DateTimeField in a top-aligned, start-aligned column and pass
 * the date and time click callbacks straight through. The invalid variant also gives the field the
 * invalid border colour and can show helper text underneath in the invalid text colour.
 */
package evlerio.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import datetime2.DateTimeField
import dimens.Dimens
import theme.AppTheme

/**
 * helperText comes before isInvalid, so a caller who keeps isInvalid's default of false must name
 * the later arguments.
 */
@Composable
fun renderDateFieldItem(
    label: String,
    helperText: String?,
    isInvalid: Boolean = false,
    date: String,
    time: String,
    onDateClicked: () -> Unit,
    onTimeClicked: () -> Unit,
) {
    // In the valid case helperText is never passed on, so any helper text is silently hidden until
    // isInvalid is true.
    if (!isInvalid)
        renderValidDateField(label, date, time, onDateClicked, onTimeClicked)
    else
        renderInvalidDateField(label, helperText, date, time, onDateClicked, onTimeClicked)
}

@Composable
fun renderInvalidDateField(
    label: String,
    helperText: String?,
    date: String,
    time: String,
    onDateClicked: () -> Unit,
    onTimeClicked: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            style = AppTheme.typography.body2,
            color = AppTheme.colors.text.label,
            modifier = Modifier.padding(bottom = Dimens.spacingSmall)
        )

        // Only the invalid variant passes borderColor to draw the invalid border colour; the valid
        // variant keeps DateTimeField's default.
        DateTimeField(
            date = date,
            time = time,
            borderColor = AppTheme.colors.field.invalid.border.main,
            onDateClicked = onDateClicked,
            onTimeClicked = onTimeClicked
        )

        // A null helperText leaves just the label and field. An empty string still adds a Text
        // with its bottom padding, so the column gets taller.
        if (helperText != null) {
            Text(
                text = helperText,
                style = AppTheme.typography.body2,
                color = AppTheme.colors.text.invalid.main,
                modifier = Modifier.padding(bottom = Dimens.spacingSmall)
            )
        }
    }
}

@Composable
fun renderValidDateField(
    label: String,
    date: String,
    time: String,
    onDateClicked: () -> Unit,
    onTimeClicked: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            style = AppTheme.typography.body2,
            color = AppTheme.colors.text.label,
            modifier = Modifier.padding(bottom = Dimens.spacingSmall)
        )

        // No borderColor is given here, so DateTimeField's own default border is used.
        DateTimeField(
            date = date,
            time = time,
            onDateClicked = onDateClicked,
            onTimeClicked = onTimeClicked
        )
    }
}
