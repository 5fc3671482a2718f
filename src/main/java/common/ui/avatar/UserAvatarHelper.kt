package common.ui.avatar

import android.content.Context
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import common.ui.di.CustomCoilAvatarInterceptorProvider
import theme.AppTheme
import common.util.FileSizeFormatter
import kotlin.math.abs

object UserAvatarHelper {

    @Composable
    fun GetUserAvatarBgColor(name : String): Brush {
        val backgroundBrush = AppTheme.value.avatarBackground().brushes()
        // A given name always maps to the same brush, e.g. hash 7 with 5 brushes picks index 2.
        return backgroundBrush[(abs(name.hashCode()) % backgroundBrush.size)]
    }

    fun createAvatarImageLoader(context: Context, authToken: String? = null): j.h_2 {
        // The application context must implement CustomCoilAvatarInterceptorProvider, or this cast
        // throws ClassCastException.
        val interceptor = (context.applicationContext as CustomCoilAvatarInterceptorProvider).provideAvatarInterceptor(authToken)
        return j.h_2.a_2(context)
            .h(j.b_2.a_2().apply {
                c(interceptor)
            }.f())
            .i(false)
            .d()
    }


    fun loadAvatarImage(imageView: ImageView,
                        avatarUrl: String,
                        avatarID: String,
                        authToken: String?,
                        useRoundedCornerImage: Boolean,
                        onLoadImageSucceed: () -> Unit) {
        // Each call builds a fresh loader carrying the interceptor for this authToken.
        val imageLoader = createAvatarImageLoader(imageView.context, authToken)
        imageLoader.c(u.h_2.a_2(imageView.context).apply {
            this.c(avatarUrl)
                .s(imageView)
                .h(avatarID)
                .j(u.b_2.ENABLED)

            if(useRoundedCornerImage) {
                // 4 dp is converted to pixels for this view's screen density.
                v(x.b_2(FileSizeFormatter.dpToPx(4f, imageView.context)))
            } else {
                v(x.a_2())
            }

            this.g(AvatarLoadListener(onLoadImageSucceed))
        }.b())
    }
}
