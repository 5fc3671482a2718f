/*
 * Builds a centered column with a logo, a two-line greeting built from the user name, and one
 * clickable, gradient-bordered row for each entry in options. FreddyOptionItem draws each row and
 * sends taps back through onOptionSelected with the tapped TabItem, so the caller decides what a
 * selection does. Spacing comes from fixed dp spacers plus Dimens padding, and text color and
 * typography come from AppTheme.
 */
package app.ui.freddy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.TabItem
import app.content.string
import app.ui.resources.AppDrawables
import app.ui.resources.StringResources
import theme.AppTheme
import dimens.Dimens

@Composable
fun FreddySelvoLinContent(
    userName: String,
    options: List<TabItem>,
    modifier: Modifier = Modifier,
    onOptionSelected: (TabItem) -> Unit
) {
    // heightIn(min = 360.dp) keeps the column at least 360.dp tall, even when options is empty,
    // and lets it grow as more options are added.
    Column(
        modifier = modifier
            .padding(Dimens.screenPadding())
            .fillMaxWidth()
            .heightIn(min = 360.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.size(16.dp))
        FreddyLogo(Modifier.size(size = 64.dp))
        Spacer(Modifier.size(size = 40.dp))
        // The title resource is formatted with userName as its argument, while the subtitle below
        // takes no arguments.
        GreetingText(stringResource(StringResources.freddy_greeting_title, userName))
        GreetingText(stringResource(StringResources.freddy_greeting_subtitle))
        Spacer(Modifier.size(size = 40.dp))
        // Each lambda captures its own option, so the callback reports the row that was tapped. A
        // 12.dp spacer follows every item, including the last.
        options.forEach { option ->
            FreddyOptionItem(option, onOptionClicked = { onOptionSelected(option) })
            Spacer(Modifier.size(size = 12.dp))
        }
    }
}

@Composable
fun FreddyOptionItem(option: TabItem, onOptionClicked: () -> Unit) {
    FreddyGenerateTextGradientBorderBox(
        modifier = Modifier.clickable(onClick = onOptionClicked),
        borderWidth = 1.dp,
        cornerRadius = 20.dp,
        content = {
            Row(
                modifier = Modifier.padding(
                    start = Dimens.itemPadding(),
                    top = Dimens.itemPadding(),
                    end = Dimens.itemEndPadding(),
                    bottom = Dimens.itemPadding(),
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // contentDescription is null because the icon is decorative, so accessibility
                // services skip it and the label text carries the meaning.
                Image(
                    painter = painterResource(AppDrawables.freddy_option_icon),
                    contentDescription = null
                )
                Spacer(Modifier.size(size = 8.dp))
                Text(
                    text = option.style.string,
                    color = AppTheme.colors().textColors().primary(),
                    style = AppTheme.typography().body2
                )
            }
        }
    )
}

/**
 * Both greeting lines use this helper, so they share the same centered h6 style and primary text
 * color.
 */
@Composable
private fun GreetingText(text: String) {
    Text(
        text = text,
        color = AppTheme.colors().textColors().primary(),
        textAlign = TextAlign.Center,
        style = AppTheme.typography().h6
    )
}
