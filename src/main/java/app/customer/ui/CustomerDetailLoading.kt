/*
 * Fills the caller's modifier with a centered, indeterminate progress spinner.
 */
package app.customer.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun CustomerDetailLoading(modifier: Modifier) {
    // fillMaxSize is chained after the caller's modifier, so its constraints, such as padding,
    // apply first and the spinner centers in the remaining space.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}
