/*
 * Provides text building blocks for detail sections: a labelled field whose value is shown through
 * ExpandableText, a heading followed by fixed spacing, and a themed preview that combines both.
 * Colours and spacing come from AppTheme and Dimens.
 */
package talnero.libraries.approval.lib.ui.detail.view.components.content.data

import theme.AppTheme
import theme.ThemeWrapper
import dimens.Dimens
import app.ui.text.ExpandableText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
internal fun PreviewFieldItemAndSectionHeading() {
    ThemeWrapper {
        Column {
            SectionHeading("Hello", textStyle = AppTheme.typography.body1)
            // The long value tests how ExpandableText handles text wider than the screen.
            FieldItem(
                fieldLabel = "Field Label",
                fieldValue = "Field Valueak aksdljk jk jAlk akl kj ljkla kl jLkjalkjkl kjlkjlkjKajalkjlalkjlk ljklalckljakljalkd jlk jdl lj Ljkdjlk lll",
            )
        }
    }
}

@Composable
fun FieldItem(fieldLabel: String, fieldValue: String, modifier: Modifier = Modifier) {
    // The label and value are stacked with a small gap, and the value uses the secondary text
    // colour, so it reads as less prominent than the label.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = fieldLabel, color = AppTheme.colors.text.primary, style = AppTheme.typography.body1)
        Spacer(Modifier.height(Dimens.small))
        ExpandableText(text = fieldValue, color = AppTheme.colors.text.secondary)
    }
}

@Composable
fun SectionHeading(sectionHeading: String, textStyle: TextStyle, modifier: Modifier = Modifier, color: Color = AppTheme.colors.text.primary) {
    Text(
        text = sectionHeading,
        modifier = modifier,
        color = color,
        style = textStyle,
    )
    // The Spacer is added next to the Text in the caller's layout, not inside it, so it gives
    // vertical space only in a vertical parent such as a Column.
    Spacer(Modifier.height(Dimens.large))
}
