/*
 * Renders a tappable translate call-to-action row whose text, colour, error label and loading
 * indicator all come from the given FreddyTranslationData. The row shows the CTA text first, adds
 * an error label when the translate-error flag is set, and adds a loader when the loading flag is
 * set. The caller owns the state and receives taps through onClick.
 */
package app.ui.freddy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.FreddyTranslationData
import com.talnero.helpdesk.R
import theme.AppTheme
import dimens.Dimens

@Composable
fun FreddyTranslate(
    modifier: Modifier,
    freddyTranslationData: FreddyTranslationData,
    onClick: () -> Unit,
) {
    // While a translation is loading the row is not clickable, so repeated taps cannot start
    // another request until loading ends.
    Row(
        modifier =
        modifier.clickable(
            enabled = !freddyTranslationData.isTranslateLoading,
            onClick = {
                onClick()
            },
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(freddyTranslationData.translateCtaTextRes),
            modifier = Modifier.padding(end = 4.dp),
            color = freddyTranslationData.getTranslateCTAColorForCompose(),
            fontSize = Dimens.textSize(),
        )
        // The error and loading checks are independent, so if both flags are true the error label
        // and loader appear together after the CTA.
        if (freddyTranslationData.isTranslateError) {
            Text(
                text = stringResource(R.string.translate_error),
                modifier = Modifier.padding(end = 4.dp),
                color = AppTheme.colors.error.text,
                fontSize = Dimens.textSize(),
            )
        }
        if (freddyTranslationData.isTranslateLoading) {
            // The loader's size comes from Dimens rather than from its content, so it keeps a
            // fixed footprint beside the text.
            FreddyLoading(
                modifier =
                Modifier
                    .width(Dimens.loaderWidth())
                    .height(Dimens.loaderHeight()),
            )
        }
    }
}
