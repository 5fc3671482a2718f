/*
 * Draws a small rounded workspace avatar. WorkspaceItem picks the path: when an avatar URL exists,
 * AvatarItem loads it with Coil; otherwise PlaceholderItem draws the initials on a coloured
 * background. The placeholder is also shown while the image loads and when loading fails, so the
 * slot always shows something of the same size.
 */
package app.ui.workspace

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.content.WorkspaceUiModel
import text.util.TextUIUtil
import theme.AppTheme
import common.ui.avatar.UserAvatarHelper
import coil.Coil
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

@Composable
private fun AvatarItem(
    workspaceUiModel: WorkspaceUiModel,
    size: Dp,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The disk cache entry is stored and looked up by workspace id instead of by URL.
    val avatarState = ImageRequest.Builder(context)
        .data(workspaceUiModel.avatarUrl)
        .diskCacheKey(workspaceUiModel.workspaceId)
        .diskCachePolicy(CachePolicy.ENABLED)
        .build()

    // Uses Coil's shared image loader for this context.
    val imageLoader = Coil.imageLoader(LocalContext.current)
    // Loading and error slots both reuse the placeholder at the same size, and the 4dp clip
    // matches the placeholder's corner shape.
    SubcomposeAsyncImage(
        model = avatarState,
        loading = { PlaceholderItem(workspaceUiModel, size = size) },
        error = { PlaceholderItem(workspaceUiModel, size = size) },
        contentScale = ContentScale.Crop,
        contentDescription = null,
        modifier = modifier
            .size(size)
            .clip(RoundedCornerShape(4.dp)),
        imageLoader = imageLoader,
    )
}

@Composable
private fun PlaceholderItem(
    workspaceUiModel: WorkspaceUiModel,
    modifier: Modifier = Modifier,
    size: Dp = 32.dp,
) {
    // Null initials become empty text, so the box still renders with only its background.
    val initials = workspaceUiModel.getInitials() ?: ""
    // The background colour is derived from the workspace id.
    val avatarBackgroundBrush = UserAvatarHelper
        .GetUserAvatarBgColor(workspaceUiModel.workspaceId)
    // Text is 44% of the avatar side: the default 32dp gives 14.08dp, which is then converted to
    // sp.
    val textSize = TextUIUtil.dpToSp(
        dp = ((size.value * 0.44).toFloat()).dp,
    )

    Box(
        modifier = modifier
            .size(size)
            .background(
                brush = avatarBackgroundBrush,
                shape = RoundedCornerShape(4.dp),
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = initials,
            color = AppTheme.colors.text.primary,
            fontSize = textSize,
            fontWeight = FontWeight.Medium,
        )
    }
}


@Composable
fun WorkspaceItem(
    workspaceUiModel: WorkspaceUiModel,
    modifier: Modifier = Modifier,
    size: Dp = 32.dp
) {
    // Only a null URL takes the placeholder path; a non-null but empty URL still goes through
    // AvatarItem.
    if (workspaceUiModel.avatarUrl != null) {
        AvatarItem(workspaceUiModel, size, modifier)
    } else {
        PlaceholderItem(workspaceUiModel, modifier, size)
    }
}
