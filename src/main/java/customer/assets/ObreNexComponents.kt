/*
 * Renders one asset as a clickable card holding three stacked lines: its name, a row pairing an
 * optional workspace icon with the uppercased CI type name, and its property list. Each line
 * helper reads from the same ui model and adds its own leading spacing.
 */
package customer.assets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import customer.ui.components.CustomerSettingsProperties
import talnero.ui.card.TalneroCard
import app.ui.workspace.WorkspaceItem
import app.obrenex.ObreNexUiModel
import theme.AppTheme
import dimens.Dimens

@Composable
fun ObreNexItem(obreNexUIModel: ObreNexUiModel, onClick: () -> Unit) {
    // The whole card is the click target, inset horizontally by the card padding.
    TalneroCard(
        modifier = Modifier.padding(horizontal = Dimens.cardPadding),
        onClick = onClick,
        content = {
            Column(
                modifier = Modifier
                    .padding(
                        start = Dimens.smallPadding, top = Dimens.smallPadding, end = Dimens.smallPadding, bottom = Dimens.bottomPadding
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Column order sets screen order: name, then type row, then properties.
                Line1(obreNexUIModel)
                Line2(obreNexUIModel)
                Line3(obreNexUIModel)
            }
        }
    )
}

@Composable
private fun Line1(obreNexUIModel: ObreNexUiModel) {
    with(obreNexUIModel) {
        // Long names are cut to one line with an ellipsis.
        Text(
            text = assetName,
            color = AppTheme.colors.text.secondary,
            fontSize = Dimens.textSize,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.subtitle2,
        )
    }
}

@Composable
private fun Line2(obreNexUIModel: ObreNexUiModel) {
    with(obreNexUIModel) {
        Spacer(Modifier.size(Dimens.lineSpacing))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Without a workspace, the icon and its trailing spacer are both skipped, so the label
            // starts at the row's start.
            workspaceUiModel?.let {
                WorkspaceItem(
                    workspaceUiModel = it,
                    modifier = Modifier,
                    size = 24.dp
                )

                Spacer(Modifier.size(Dimens.iconSpacing))
            }

            Text(
                text = assetCiTypeName.toUpperCase(Locale.current),
                modifier = Modifier.padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp),
                color = AppTheme.colors.text.primary,
                fontSize = Dimens.labelTextSize,
                style = AppTheme.typography.subtitle2
            )
        }
    }
}

@Composable
private fun Line3(obreNexUIModel: ObreNexUiModel) {
    with(obreNexUIModel) {
        // Spacing here reuses the bottom padding dimension.
        Spacer(Modifier.size(Dimens.bottomPadding))
        CustomerSettingsProperties(properties = properties)
    }
}
