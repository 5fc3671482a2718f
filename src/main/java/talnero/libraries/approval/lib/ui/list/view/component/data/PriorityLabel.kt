/*
 * Draws an approval priority as a small rounded pill. The fill colour, text colour and label
 * string all come from extension functions on ApprovalPriority, and the height, padding, line
 * height and font size come from Dimens. A preview function shows one HIGH label inside a padded,
 * full-width column wrapped in ThemeWrapper.
 */
package talnero.libraries.approval.lib.ui.list.view.component.data

import theme.ThemeWrapper
import dimens.Dimens
import approval.priority.getModuleTextColor
import approval.priority.getModuleTextLabelColor
import approval.priority.priorityLabel
import talnero.libraries.approval.lib.data.model.ApprovalPriority
import theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.content.getString2

@Preview
@Composable
fun PreviewPriorityLabel() {
    ThemeWrapper {
        Column(
            modifier = Modifier.fillMaxWidth().padding(Dimens.smallSpacing())
        ) {
            PriorityLabel(
                modifier = Modifier,
                priority = ApprovalPriority.HIGH
            )
        }
    }
}

@Composable
fun PriorityLabel(
    modifier: Modifier,
    priority: ApprovalPriority
) {
    // These lookups run again on each recomposition, and getString2 resolves the priority's label
    // id to the text shown.
    val color: Color = priority.getModuleTextLabelColor()
    val label: String = getString2(priority.priorityLabel())
    val textColor: Color = priority.getModuleTextColor()

    Text(
        text = label,
        modifier = modifier
            .height(Dimens.largeSpacing())
            .background(color, shape = RoundedCornerShape(10.dp))
            .padding(start = Dimens.smallSpacing(), top = 1.dp, end = Dimens.smallSpacing(), bottom = 1.dp),
        color = textColor,
        lineHeight = Dimens.labelLineHeight(),
        style = AppTheme.typography.subtitle2.copy(fontSize = Dimens.labelFontSize())
    )
}
