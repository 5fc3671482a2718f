package ui.placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A grey block standing in for content that is still loading; the modifier gives its size and
 * shape.
 */
@Composable
fun Placeholder(modifier: Modifier = Modifier) {
    Box(modifier = modifier.background(Color(0xFFE0E0E0)))
}
