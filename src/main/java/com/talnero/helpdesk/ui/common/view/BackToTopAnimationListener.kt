/*
 * Hides the back-to-top view once its slide-up animation ends. Both of the layout's animations
 * share this listener, so it checks which animation finished.
 */
package com.talnero.helpdesk.ui.common.view

import android.view.View
import android.view.animation.Animation

class BackToTopAnimationListener internal constructor(
    private val layout: FSBackToTopLayout
): Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    // The button is only hidden once it has finished sliding out
    override fun onAnimationEnd(animation: Animation) {
        if (animation == layout.slideUpAnimation) {
            layout.backToTopView.visibility = View.GONE
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

}
