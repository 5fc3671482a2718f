/*
 * Shows an indeterminate circular progress indicator centred in a box that fills the available
 * space.
 */
package ui.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun FSFillSizeLoading(modifier: Modifier = Modifier) {
    // fillMaxSize comes after the caller's modifier, so it fills whatever space that modifier
    // leaves.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
