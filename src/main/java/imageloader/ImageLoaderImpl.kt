package imageloader

import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import com.ralrolor.httpclient.HttpClientException

/**
 * Loads the image at a URL with Coil and hands the callback the bitmap, or the failure as a
 * network error.
 */
class ImageLoaderImpl(private val context: Context) : ImageLoader {

    override fun load(url: String, callback: ImageRequest.Callback) {
        val request = coil.request.ImageRequest.Builder(context)
            .data(url)
            .listener(
                onSuccess = { _, result -> callback.onSuccess(result.drawable.toBitmap()) },
                onError = { _, result ->
                    callback.onError(HttpClientException(result.throwable.message, result.throwable,
                        HttpClientException.ErrorCode.NETWORK_ERROR, 0, null))
                }
            )
            .build()
        Coil.imageLoader(context).enqueue(request)
    }
}
