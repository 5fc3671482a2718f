/*
 * Loads an image from a URL with Coil and shows it cropped and clipped to rounded corners, inside
 * a rounded surface-coloured box that is centred vertically in the enclosing row. The request is
 * rebuilt on each composition and handed to SubcomposeAsyncImage, which shows a spinner while
 * loading and a warning icon if loading fails.
 */
package talnero.libraries.approval.lib.ui.detail.view.components.content.data

import theme.AppTheme
import dimens.Dimens
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

@Composable
fun RowScope.RequestedItemImage(modifier: Modifier, imageUrl: String?, name: String) {
    val context = LocalContext.current
    // The URL itself serves as the disk cache key, so the same URL reuses the same cached file;
    // imageUrl may be null.
    val avatarState = ImageRequest.Builder(context)
        .data(imageUrl)
        .diskCacheKey(imageUrl)
        .diskCachePolicy(CachePolicy.ENABLED)
        .build()
    // The caller's modifier goes to the image, not to this Box, and the Box uses RowScope's align,
    // so this can only be called inside a Row.
    Box(
        modifier = Modifier
            .background(AppTheme.colors.surface.primary, shape = RoundedCornerShape(Dimens.small))
            .align(Alignment.CenterVertically),
        contentAlignment = Alignment.TopStart,
    ) {
        // Clip comes before padding, so the rounded clip uses the image's outer bounds and the
        // picture is then inset 4dp inside that area.
        SubcomposeAsyncImage(
            model = avatarState,
            contentDescription = null,
            imageLoader = Coil.imageLoader(context),
            modifier = modifier
                .clip(RoundedCornerShape(Dimens.medium))
                .align(Alignment.Center)
                .padding(4.dp),
            loading = { CircularProgressIndicator() },
            error = { Icon(imageVector = Icons.Default.Warning, contentDescription = null) },
            contentScale = ContentScale.Crop,
        )
    }
}
