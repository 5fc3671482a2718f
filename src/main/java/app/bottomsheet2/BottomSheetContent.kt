/*
 * Lays out the body of a modal bottom sheet: a full-width, top-aligned column with top padding, an
 * optional centered handle image, then the caller's content. It wraps the given sheet state in a
 * remembered holder, so the system back press hides the sheet while it is showing.
 */
package app.bottomsheet2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import dimens.Dimens
import resources.AppDrawables

@Composable
fun BottomSheetContent(modelBottomSheetState: ModalBottomSheetState, showImage: Boolean = true, content: @Composable () -> Unit) {
    val bottomSheetState = rememberFSBottomSheetState(modelBottomSheetState)
    // Back handling is enabled only while the sheet is visible, so a hidden sheet lets the back
    // press reach other handlers.
    BackHandler(
        enabled = bottomSheetState.isSheetVisible
    ) { bottomSheetState.hideSheet() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.bottomSheetTopPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showImage) {
            Image(
                painter = painterResource(AppDrawables.bottomSheetHandle),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }
        // Content sits below the handle, or directly under the top padding when showImage is
        // false.
        content()
    }
}
