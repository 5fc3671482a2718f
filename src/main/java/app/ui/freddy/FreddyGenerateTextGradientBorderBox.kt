/*
 * Wraps the caller's content in a Box whose outline is a horizontal gradient of three brand
 * colours, running from start through center to end. The caller's modifier comes first and the
 * border is added after it. Content is placed at the top-start corner, and the width and radius
 * can be changed per call.
 */
package app.ui.freddy

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colors.BrandColors

@Composable
fun FreddyGenerateTextGradientBorderBox(
    modifier: Modifier = Modifier,
    borderWidth: Dp = 2.dp,
    cornerRadius: Dp = 12.dp,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier
            .border(
                width = borderWidth,
                brush = Brush.horizontalGradient(
                    listOf(
                        colorResource(id = BrandColors.freddyGradientStart),
                        colorResource(id = BrandColors.freddyGradientCenter),
                        colorResource(id = BrandColors.freddyGradientEnd)
                    )
                ),
                shape = RoundedCornerShape(cornerRadius)
            ),
        contentAlignment = Alignment.TopStart,

        content = content
    )
}
