/*
 * Renders a resolution note as a rounded, bordered card holding a header, the note body in a web
 * view and an optional translate control. ResolutionNoteDataUi is the entry point. It reads the
 * note data and passes the overflow and translate callbacks down to the header and the translate
 * control, which call them on click. The overflow button is composed only when showActions is
 * true. The translate control is composed only when translation data exists and reports a language
 * difference.
 */
package resolutionnote.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.content.string
import app.resources.StringResources
import dimens.Dimens
import app.ui.freddy.FreddyTranslate
import theme.AppTheme
import app.webview.FSWebView
import resolution.notes.ResolutionNoteData

@Composable
private fun Actions(
    onClick: () -> Unit
) {
    // Clicks anywhere on the button go straight to the caller's onClick; the button keeps no state
    // of its own.
    IconButton(
        onClick = onClick,
        content = {
            Icon(
                imageVector = Icons.Default.MoreVert,
                contentDescription = null
            )
        }
    )
}

@Composable
private fun NoteHeader(
    text: String,
    onClickOverflowIcon: () -> Unit,
    showActions: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Column(
            modifier = Modifier.weight(0.9F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            NoteTitle()
            NoteSubTitle(text)


        }

        // The spacer stays in the row even when the actions are hidden, so the text width is the
        // same either way.
        Spacer(modifier = Modifier.size(Dimens.small()))

        // When showActions is false, the spacer is the last item in the row.
        if (showActions)
            Actions(onClickOverflowIcon)


    }
}

@Composable
private fun NoteSubTitle(text: String) {
    Text(
        text = text,
        color = AppTheme.colors.text.secondary,
        style = AppTheme.typography.body2.copy(
            lineHeight = Dimens.lineHeight()
        ),
    )
}

@Composable
private fun NoteTitle() {
    Text(
        text = stringResource(StringResources.resolution_note_title),
        color = AppTheme.colors.text.primary,
        style = AppTheme.typography.subtitle1.copy(
            fontWeight = FontWeight.Medium,
            lineHeight = Dimens.lineHeight()
        ),
    )
}

@Composable
internal fun ResolutionNoteDataUi(
    resolutionNoteData: ResolutionNoteData,
    showActions: Boolean,
    onClickOverflowIcon: () -> Unit,
    onClickTranslate: () -> Unit
) {

    // The background and the border use the same rounded shape, so the fill and the outline meet
    // at the corners.
    Column(
        modifier = Modifier
            .background(
                color = AppTheme.colors.background.card,
                shape = RoundedCornerShape(Dimens.medium())
            )
            .border(
                width = 1.dp,
                color = AppTheme.colors.border.neutral.subtle.primary,
                shape = RoundedCornerShape(Dimens.medium())
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The inner column adds the padding, which keeps the content inset from the border the
        // outer column draws.
        Column(
            modifier = Modifier
                .padding(Dimens.medium()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            with(resolutionNoteData) {

                // This local value hides the receiver's createdBy inside this block, and the
                // header receives the converted string, not the raw field.
                val createdBy =
                    createdBy.string
                NoteHeader(
                    text = createdBy,
                    onClickOverflowIcon = onClickOverflowIcon,
                    showActions = showActions
                )

                Spacer(modifier = Modifier.size(Dimens.large()))

                FSWebView(
                    text = displayNote
                )

                // If the translation data is null, or isLangDiffPresent is false, nothing is drawn
                // below the web view.
                freddyTranslationData?.let {
                    if (it.isLangDiffPresent)
                        FreddyTranslate(
                            modifier = Modifier.padding(top = Dimens.large()),
                            freddyTranslationData = it,
                            onClick = onClickTranslate
                        )
                }
            }


        }

    }


}
