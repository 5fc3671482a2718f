/*
 * Renders the panel that shows generated resolution notes: a logo, a title, a bordered scrolling
 * box holding the notes text, and a row with an insert button and a regenerate icon button.
 * GenerateResolutionNotesContent stacks these in one column and only passes the notes string and
 * the two click callbacks down, so the private helpers stay stateless. Tapping either button calls
 * the matching callback and does nothing else here.
 */
package app.resolutionnote.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.res.MessageInputIcon
import app.res.StringResources
import dimens.Dimens
import app.ui.freddy.FreddyGenerateTextActionButton
import app.ui.freddy.FreddyGenerateTextGradientBorderBox
import app.ui.freddy.FreddyLogo
import theme.AppTheme

@Composable
private fun ResolutionTitle(){
    Text(
        text = stringResource(StringResources.resolutionNotesTitle),
        color = AppTheme.colors.content.title,
        style = AppTheme.typography.h6.copy(
            fontWeight = FontWeight.SemiBold
        )
    )
}


/**
 * The resolution notes box occupies the space left by the title and the action buttons
 * */
@Composable
fun GenerateResolutionNotesContent(
    resolutionNotes: String,
    insertClick: () -> Unit,
    regenerateClick: () -> Unit,
) {
    // The height is the children's minimum intrinsic height, but never under 360dp, so the
    // weighted notes box keeps some room even when the notes are short.
    Column(
        modifier = Modifier
            .padding(Dimens.screenPadding)
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .defaultMinSize(
                minHeight = 360.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FreddyLogo(
            modifier = Modifier.size(Dimens.logoSize)
        )

        Spacer(modifier = Modifier.size(Dimens.contentSpacing))

        ResolutionTitle()

        Spacer(modifier = Modifier.size(Dimens.titleSpacing))

        // The weight of 1 is measured after the fixed-size logo, spacers, title and buttons, so
        // the buttons stay at the bottom instead of being pushed off by long notes.
        ResolutionNotesBox(
            modifier = Modifier.weight(1f),
            text = resolutionNotes
        )

        Spacer(modifier = Modifier.size(Dimens.screenPadding))

        ActionButtons(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp),
            insertClick = insertClick,
            regenerateClick = regenerateClick
        )
    }
}

@Composable
private fun ResolutionNotesBox(
    modifier: Modifier,
    text: String
) {
    FreddyGenerateTextGradientBorderBox(
        modifier = modifier.then(Modifier.fillMaxWidth())
    ) {
        // Padding comes before verticalScroll, so the inset stays fixed around the box edges while
        // only the text inside moves when it scrolls.
        Text(
            text = text,
            modifier = Modifier
                .padding(Dimens.contentSpacing)
                .verticalScroll(rememberScrollState()),
            color = AppTheme.colors.content.body,
            style = AppTheme.typography.body2.copy(
                lineHeight = Dimens.notesLineHeight
            )
        )
    }
}

@Composable
private fun ActionButtons(
    modifier: Modifier,
    insertClick: () -> Unit,
    regenerateClick: () -> Unit
) {
    // SpaceBetween places the insert button at the start edge and the regenerate icon at the end
    // edge of the full-width row.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        InsertButton(
            insertClick = insertClick
        )

        FreddyGenerateTextActionButton(
            painter = painterResource(MessageInputIcon.regenerate),
            onClick = regenerateClick
        )
    }
}

@Composable
private fun InsertButton(
    insertClick: () -> Unit
) {
    // The height is fixed at 40dp with no vertical content padding, so the label is centred within
    // that fixed height; only the horizontal padding sets the button's width around the text.
    Button(
        onClick = insertClick,
        modifier = Modifier
            .height(40.dp),
        elevation = ButtonDefaults.elevation(
            defaultElevation = Dimens.buttonElevation
        ),
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(
            horizontal = Dimens.contentSpacing,
            vertical = 0.dp
        ),
        content = {
            Text(
                text = stringResource(StringResources.insertButtonLabel),
                style = AppTheme.typography.button.copy(
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
    )
}
