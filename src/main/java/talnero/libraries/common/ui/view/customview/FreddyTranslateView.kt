/*
 * A compound view showing a translate call-to-action with a loading animation, a view shown on
 * error and an optional icon. The icon's visibility is fixed once at construction from a styleable
 * attribute. bindTranslationData refreshes everything else for each new translation state.
 */
package talnero.libraries.common.ui.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.material.color.MaterialColors
import app.ui.binding2.LinearLayoutBinding
import extensions.setTextById
import com.talnero.helpdesk.R
import app.content.FreddyTranslationData

class FreddyTranslateView(context: Context, attrSet: AttributeSet?) :
    ConstraintLayout(context, attrSet) {

    private var isTranslateIconVisible: Boolean = false

    private val binding =
        LinearLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Obtained during construction and recycled in readAttributes, so it must not be read after
     * init has run.
     */
    private val attribute = context.obtainStyledAttributes(attrSet, R.styleable.FreddyTranslateView)

    /**
     * readAttributes must run before updateIconVisibility, since the flag stays false until the
     * attribute is read.
     */
    init {
        readAttributes()
        updateIconVisibility()
    }

    private fun readAttributes() {
        isTranslateIconVisible = attribute.getBoolean(
            R.styleable.FreddyTranslateView_ftv_translate_icon_visible, false
        )
        attribute.recycle()
    }

    private fun updateIconVisibility() {
        binding.icon.isVisible = isTranslateIconVisible
    }

    fun bindTranslationData(translationData: FreddyTranslationData) {
        binding.animation.isVisible = translationData.isTranslateLoading
        binding.subtitleView.setTextById(translationData.translateCtaTextRes)
        // The color is resolved as a theme attribute from the subtitle view's context, so
        // translateCtaLabelRes must be an attribute id, not a color resource.
        binding.subtitleView.setTextColor(
            MaterialColors.getColor(
                binding.subtitleView,
                translationData.translateCtaLabelRes
            )
        )
        binding.titleView.isVisible = translationData.isTranslateError
        // While loading, the view is disabled, so taps on it are not delivered as clicks until a
        // later state re-enables it.
        isEnabled = translationData.isNotLoading
    }
}
