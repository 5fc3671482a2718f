/*
 * Renders a circular user avatar. A non-null url is loaded through Coil with a loader from
 * UserAvatarHelper, and an initials placeholder shows while the image loads or if it fails. A null
 * url shows the placeholder at once, with no request made. The placeholder fills a circle with a
 * colour derived from the name and draws up to two initials in it.
 */
package app.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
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
import common.ui.avatar.UserAvatarHelper
import theme.AppTheme
import coil.compose.SubcomposeAsyncImage
import text.util.TextUIUtil
import coil.request.CachePolicy
import coil.request.ImageRequest

@Composable
fun userAvatarItem(
    name: String,
    url: String?,
    fallbackUrl: String? = url,
    modifier: Modifier = Modifier,
    size: Dp = 32.dp,
) {
    // A null url never reaches the image loader, so the caller's modifier goes straight to the
    // placeholder.
    if (url == null) {
        placeholderItemContent(name, size, modifier)
    } else {
        avatarItemContent(name, url, fallbackUrl, size, modifier)
    }
}

@Composable
private fun avatarItemContent(
    name: String,
    url: String?,
    fallbackUrl: String?,
    size: Dp,
    modifier: Modifier = Modifier,
) {
    val avatarState = ImageRequest.Builder(LocalContext.current).apply {
        this.data(url)
        // The disk cache entry is keyed by fallbackUrl rather than by the data url, so requests
        // that share this key read and write the same disk entry; fallbackUrl defaults to url.
        this.diskCacheKey(fallbackUrl)
        this.diskCachePolicy(CachePolicy.ENABLED)
    }.build()

    val imageLoader = UserAvatarHelper.createAvatarImageLoader(LocalContext.current)

    // The loading and error slots both reuse the placeholder without the caller's modifier,
    // because size and clipping are already applied to this outer composable.
    SubcomposeAsyncImage(
        model = avatarState,
        contentDescription = null,
        imageLoader = imageLoader,
        modifier =
        modifier
            .size(size)
            .clip(CircleShape),
        loading = { placeholderItemContent(name, size) },
        error = {
            placeholderItemContent(name, size)
        },
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun placeholderItemContent(
    name: String,
    size: Dp,
    modifier: Modifier = Modifier,
) {
    val initials = initials(name).uppercase()
    val bgBrush = UserAvatarHelper.GetUserAvatarBgColor(name)
    // Text is scaled to 44% of the avatar, so the default 32.dp gives 14.08.dp, which is then
    // converted to sp.
    val fontSize = TextUIUtil.dpToSp(Dp((size.value * 0.44).toFloat()))

    Box(
        modifier =
        modifier
            .size(size)
            .background(bgBrush, shape = CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = initials,
            color = AppTheme.colors.onSurface.primary,
            fontSize = fontSize,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Takes the first character of the first and last space-separated parts, so "Ada Lovelace" gives
 * "AL" and "Cher" gives "C". Empty parts add nothing: an empty name gives "", and " Bob" gives
 * "B".
 */
private fun initials(name: String): String {
    val parts = name.split(' ')
    val builder = StringBuilder()
    if (parts.isNotEmpty()) {
        builder.append(parts.first().firstOrNull() ?: "")
    }
    if (parts.size > 1) {
        builder.append(parts.last().firstOrNull() ?: "")
    }
    return builder.toString()
}
