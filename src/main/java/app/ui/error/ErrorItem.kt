/*
 * Shows an error state as a centered column with the model's icon, its title, an optional message
 * and an optional retry button. The button appears only when a label is given and the model's
 * isRetryNeeded is true, so passing null for buttonText hides it whatever the model says. The
 * caller's onRetry runs on each button click.
 */
package app.ui.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import theme.AppTheme
import dimens.Dimens

import app.content.ErrorUIModel
import app.content.getString2

import app.resources.Strings

@Composable
fun ErrorItem(
    errorModel: ErrorUIModel,
    modifier: Modifier = Modifier,
    buttonText: String? = stringResource(Strings.retry),
    onRetry: () -> Unit
) {
    Column(
        modifier = modifier.padding(Dimens.contentPadding()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(errorModel.icon),
            contentDescription = null,
            modifier = Modifier.size(150.dp),
            tint = Color.Unspecified
        )
        Text(
            text = getString2(errorModel.title),
            modifier = Modifier.padding(top = Dimens.titleTopPadding()),
            color = AppTheme.colors.text().primary(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body1
        )
        // Copying the property into a local lets the null check smart-cast it to non-null for the
        // call below.
        val message = errorModel.message
        if (message != null) {
            Text(
                text = getString2(message),
                modifier = Modifier.padding(top = Dimens.messageTopPadding()),
                color = AppTheme.colors.text().primary(),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body2
            )
        }
        // Both conditions must hold: a label alone does not show the button if the model needs no
        // retry.
        if (buttonText != null && errorModel.isRetryNeeded) {
            TextButton(
                onClick = { onRetry() },
                contentPadding = PaddingValues(all = Dimens.contentPadding())
            ) {
                Text(text = buttonText)
            }
        }
    }
}
