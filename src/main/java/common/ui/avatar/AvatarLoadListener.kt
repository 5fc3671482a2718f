package common.ui.avatar

import u.f_2
import u.h_2
import u.q_2

class AvatarLoadListener(private val onLoadImageSucceed: () -> Unit) : h_2.b_2 {
    override fun a(request: h_2, result: f_2) {
    }

    override fun b(request: h_2) {
    }

    /**
     * Only this callback reaches onLoadImageSucceed; the other three do nothing.
     */
    override fun c(request: h_2, result: q_2) {
        onLoadImageSucceed()
    }

    override fun d(request: h_2) {
    }

}
