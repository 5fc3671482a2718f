/*
 * Draws the drawable AppDrawables.freddy_logo as a Material Icon, sized and placed by the caller's
 * modifier.
 */
package app.ui.freddy

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui.resources.AppDrawables

@Composable
fun FreddyLogo(modifier: Modifier) {
    // Color.Unspecified turns off the Icon tint, so the drawable keeps its own colors.
    Icon(
        painter = painterResource(AppDrawables.freddy_logo),
        contentDescription = "Freddy Logo",
        modifier = modifier,
        tint = Color.Unspecified
    )
}
