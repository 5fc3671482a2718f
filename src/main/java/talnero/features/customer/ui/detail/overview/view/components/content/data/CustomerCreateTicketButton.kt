/*
 * Draws a button filled with the brand primary colour, clipped to rounded corners and padded by
 * the shared dimensions, which calls onClickButton when pressed.
 */
package talnero.features.customer.ui.detail.overview.view.components.content.data

import theme.AppTheme
import theme.ThemeWrapper
import dimens.Dimens
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun CustomerCreateTicketButton(onClickButton: () -> Unit) {
    Button(
        onClick = onClickButton,
        modifier = Modifier.clip(RoundedCornerShape(Dimens.cornerRadius)),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.brand.primary,
            contentColor = AppTheme.colors.text.onPrimary
        ),
        contentPadding = PaddingValues(
            horizontal = Dimens.paddingHorizontal,
            vertical = Dimens.paddingVertical
        ),
        content = {}
    )
}

@Preview
@Composable
fun CustomerCreateTicketButtonPreview() {
    ThemeWrapper {
        // The preview passes a no-op handler, so pressing the button there does nothing.
        CustomerCreateTicketButton {}
    }
}
