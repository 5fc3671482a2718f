/*
 * Loads user avatars with Coil and picks their fallback background. createAvatarImageLoader builds
 * a loader whose only added component is an interceptor that the application context supplies for
 * the given auth token. loadAvatarImage uses that loader to fill an ImageView, clip the image and
 * report success through AvatarLoadListener. GetUserAvatarBgColor picks a theme brush from a hash
 * of the name, so the same name keeps the same colour.
 */
package common.ui.avatar

import android.content.Context
import android.widget.ImageView
import coil.ComponentRegistry
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import common.ui.di.CustomCoilAvatarInterceptorProvider
import theme.AppTheme
import app.user.navigation.ViewUtils
import kotlin.math.abs

object UserAvatarHelper {

    @Composable
    fun GetUserAvatarBgColor(name : String): Brush {
        val backgroundBrush = AppTheme.value.avatarBackground().brushes()
        // abs keeps the index non-negative for negative hash codes; for example, hash -7 with 5
        // brushes gives index 2. An empty brush list makes the modulo throw.
        return backgroundBrush[(abs(name.hashCode()) % backgroundBrush.size)]
    }

    fun createAvatarImageLoader(context: Context, authToken: String? = null): ImageLoader {
        // The application object must implement CustomCoilAvatarInterceptorProvider, or this cast
        // throws ClassCastException.
        val interceptor = (context.applicationContext as CustomCoilAvatarInterceptorProvider).provideAvatarInterceptor(authToken)
        return ImageLoader.Builder(context)
            .components(ComponentRegistry.Builder().apply {
                add(interceptor)
            }.build())
            .crossfade(false)
            .build()
    }


    fun loadAvatarImage(imageView: ImageView,
                        avatarUrl: String,
                        avatarID: String,
                        authToken: String?,
                        useRoundedCornerImage: Boolean,
                        onLoadImageSucceed: () -> Unit) {
        // A fresh loader is built on every call, carrying this call's token.
        val imageLoader = createAvatarImageLoader(imageView.context, authToken)
        imageLoader.enqueue(ImageRequest.Builder(imageView.context).apply {
            this.data(avatarUrl)
                .target(imageView)
                .memoryCacheKey(avatarID)
                .memoryCachePolicy(CachePolicy.ENABLED)

            // Rounded mode clips the corners by 4dp converted to pixels; otherwise the image is
            // cropped to a circle.
            if(useRoundedCornerImage) {
                transformations(RoundedCornersTransformation(ViewUtils.dpToPx(4f, imageView.context)))
            } else {
                transformations(CircleCropTransformation())
            }

            this.listener(AvatarLoadListener(onLoadImageSucceed))
        }.build())
    }
}
