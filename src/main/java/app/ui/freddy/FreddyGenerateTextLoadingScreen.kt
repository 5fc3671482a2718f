/*
 * Shows a fixed-height loading panel, centred horizontally inside the screen padding. From top to
 * bottom it stacks a gap, the logo, another gap, the looping animation, a small gap and then the
 * message. The private helper turns the StringValue into text and styles it as subtle, centred
 * body copy.
 */
package app.ui.freddy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.StringValue
import app.content.string
import dimens.Dimens.bodyLineHeight
import dimens.Dimens.screenPadding
import theme.AppTheme

@Composable
fun FreddyGenerateTextLoadingScreen(text: StringValue) {
    Column(
        Modifier
            .padding(screenPadding())
            .fillMaxWidth()
            .height(360.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo sits between two 64dp gaps, and only 8dp separates the animation from its
        // caption.
        Spacer(modifier = Modifier.size(64.dp))
        FreddyLogo(modifier = Modifier.size(64.dp))
        Spacer(modifier = Modifier.size(64.dp))
        FreddyLoading(
            modifier = Modifier
                .width(56.dp)
                .height(40.dp)
        )
        Spacer(modifier = Modifier.size(8.dp))
        LoadingText(text = text)
    }
}


@Composable
private fun LoadingText(text: StringValue){
    // body1 is copied with the shared body line height, so wrapped lines keep that spacing.
    Text(
        text.string,
        style = AppTheme.typography.body1.copy(lineHeight = bodyLineHeight()),
        color = AppTheme.colors.text.subtle(),
        textAlign = TextAlign.Center
    )
}
