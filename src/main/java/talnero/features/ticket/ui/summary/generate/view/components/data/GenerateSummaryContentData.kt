/*
 * Renders the generated ticket summary screen as a vertical column: logo, title, the summary text
 * in a gradient-bordered box, then a row of actions. The public composable only lays things out
 * and hands its three click callbacks down to ActionButtons, so the caller owns all behaviour. The
 * summary box takes the column's leftover height through a weight, which keeps the buttons at the
 * bottom while long text scrolls inside the box.
 */
package talnero.features.ticket.ui.summary.generate.view.components.data

import theme.AppTheme
import theme.ThemeWrapper
import dimens.Dimens
import app.ui.freddy.FreddyGenerateTextActionButton
import app.ui.freddy.FreddyGenerateTextGradientBorderBox
import app.ui.freddy.FreddyLogo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import resources.ErrorIcon
import resources.StringResources

@Composable
fun GenerateSummaryContentData(
    summary: String,
    insertClick: () -> Unit,
    regenerateClick: () -> Unit,
    expandClick: () -> Unit
) {
    val columnPadding = Dimens.contentPadding

    // The column is at least 400 dp tall, and IntrinsicSize.Min sizes it from its children's
    // minimum intrinsic heights, so the weighted SummaryBox fills whatever height the other
    // children leave. Bottom padding is left out here because ActionButtons adds its own.
    Column(
        modifier = Modifier
            .padding(
                start = Dimens.contentPadding,
                top = columnPadding,
                end = Dimens.contentPadding
            )
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .defaultMinSize(minHeight = 400.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        FreddyLogo(modifier = Modifier.size(Dimens.logoSize))

        Spacer(modifier = Modifier.size(Dimens.innerPadding))

        SummaryTitle()

        Spacer(modifier = Modifier.size(Dimens.titleSpacing))

        // SummaryBox is the only weighted child, so it gets all height left after the logo, title,
        // spacers and buttons. For example, with 400 dp in total and 250 dp used by the rest, the
        // box gets 150 dp.
        SummaryBox(
            modifier = Modifier.weight(1f),
            summary = summary
        )

        Spacer(modifier = Modifier.size(Dimens.contentPadding))

        ActionButtons(
            insertClick = insertClick,
            regenerateClick = regenerateClick,
            expandClick = expandClick
        )
    }
}

@Composable
@Preview
fun GenerateSummaryContentDataPreview() {
    // ThemeWrapper supplies the AppTheme colors and typography that SummaryTitle and SummaryBox
    // read, so the preview renders with the app's styling.
    ThemeWrapper {
        GenerateSummaryContentData(
            summary = "How do I add react app to an existing Laravel application? How do I add react app to an existing Laravel application?",
            regenerateClick = {},
            insertClick = {},
            expandClick = {}
        )
    }
}

@Composable
private fun InsertButton(
    insertClick: () -> Unit
) {
    Button(
        onClick = insertClick,
        shape = RoundedCornerShape(Dimens.buttonCornerRadius)
    ) {
        Text(
            text = stringResource(id = StringResources.insertButtonText)
        )
    }
}

@Composable
private fun SummaryTitle() {
    Text(
        text = stringResource(id = StringResources.summaryTitle),
        color = AppTheme.colors.text.heading,
        style = AppTheme.typography.h6.copy(fontWeight = FontWeight.SemiBold)
    )
}

@Composable
private fun SummaryBox(
    modifier: Modifier,
    summary: String
) {
    FreddyGenerateTextGradientBorderBox(
        modifier = modifier.fillMaxWidth()
    ) {
        // Padding comes before verticalScroll, so the inset stays fixed while the text scrolls
        // within the box's bounded height instead of growing the column.
        Text(
            modifier = Modifier
                .padding(Dimens.innerPadding)
                .verticalScroll(rememberScrollState()),
            text =  summary,
            style = AppTheme.typography.body2.copy(
                lineHeight = Dimens.bodyLineHeight
            ),
            color = AppTheme.colors.text.body
        )
    }
}

@Composable
private fun ActionButtons(
    insertClick: () -> Unit,
    regenerateClick: () -> Unit,
    expandClick: () -> Unit
) {
    val buttonPadding = 24.dp

    // The 24 dp bottom padding here is the only space below the buttons, since the enclosing
    // column pads only start, top and end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = buttonPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        InsertButton(
            insertClick = insertClick
        )

        // This weighted spacer takes all free width, which pushes the insert button to the start
        // and the expand and regenerate icons to the end, 16 dp apart.
        Spacer(modifier = Modifier.weight(1f))

        FreddyGenerateTextActionButton(
            painter = painterResource(id = ErrorIcon.expandIcon),
            onClick = expandClick
        )

        Spacer(modifier = Modifier.width(16.dp))

        FreddyGenerateTextActionButton(
            painter = painterResource(id = ErrorIcon.regenerateIcon),
            onClick = regenerateClick
        )
    }
}
