/*
 * Adapts Coil's image request events to one callback that runs only when a load succeeds; start,
 * error and cancel events do nothing.
 */
package common.ui.avatar

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class AvatarLoadListener(private val onLoadImageSucceed: () -> Unit) : ImageRequest.Listener {
    override fun onError(request: ImageRequest, result: ErrorResult) {
    }

    override fun onCancel(request: ImageRequest) {
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        onLoadImageSucceed()
    }

    override fun onStart(request: ImageRequest) {
    }

}
