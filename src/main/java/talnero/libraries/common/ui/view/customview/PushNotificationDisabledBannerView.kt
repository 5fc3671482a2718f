/*
 * A full-width banner with an action button and a close button, whose click handlers callers
 * attach. Construction sets zero-margin layout params, inflates the content and reads two
 * styleable flags, then applies them. One flag controls the title view and the other the close
 * button, and both default to visible when the attribute is absent.
 */
package talnero.libraries.common.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ui.binding2.ConstraintLayoutBinding
import com.talnero.helpdesk.R

class PushNotificationDisabledBannerView(context: Context, private val attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    private lateinit var binding: ConstraintLayoutBinding
    private var descriptionVisibility: Boolean = true
    private var dismissVisibility: Boolean = true

    init {
        initView()
        updateVisibility()
    }

    private fun initView() {
        // When the view is inflated from XML, the parent may replace these params with its own.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, 0, 0, 0)
        }
        binding =
            ConstraintLayoutBinding.inflate(
                LayoutInflater.from(context), this, true
            )
        // The flags are read after inflation but before updateVisibility, which needs both.
        // recycle releases the TypedArray once the values are copied.
        context.obtainStyledAttributes(attributeSet, R.styleable.PushNotificationDisabledBannerView).run {
            descriptionVisibility = getBoolean(R.styleable.PushNotificationDisabledBannerView_pndbv_description_visibility, true)
            dismissVisibility = getBoolean(R.styleable.PushNotificationDisabledBannerView_pndbv_dismiss_visibility, true)
            recycle()
        }
    }

    private fun updateVisibility() {
        // The description attribute drives titleView in the inflated layout.
        binding.titleView.isVisible = descriptionVisibility
        binding.closeButton.isVisible = dismissVisibility
    }

    /**
     * Each setter replaces any earlier listener on its button. Nothing here hides the banner on
     * dismiss, so the listener has to do that itself.
     */
    fun setOnDismissClickListener(listener: OnClickListener) {
        binding.closeButton.setOnClickListener(listener)
    }

    fun setOnEnableClickListener(listener: OnClickListener) {
        binding.button.setOnClickListener(listener)
    }
}
