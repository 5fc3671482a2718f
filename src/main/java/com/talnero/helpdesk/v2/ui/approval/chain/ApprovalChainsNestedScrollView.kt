/*
 * A NestedScrollView whose touch interception can be switched off: while scrollEnabled is false it
 * never takes a gesture away from its children.
 */
package com.talnero.helpdesk.v2.ui.approval.chain

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

open class ApprovalChainsNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Read on every intercept call, so a change applies from the next touch event.
     */
    var scrollEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (scrollEnabled.not()) {
            return false
        }

        return super.onInterceptTouchEvent(ev)
    }

}
