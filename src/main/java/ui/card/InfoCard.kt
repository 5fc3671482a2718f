/*
 * Builds a clickable card that shows a title, a value line and an optional badge image, sending
 * each click to ViewEventTracker before the caller's listener. The init block inflates the layout
 * before filling it, since bind and setValue read binding.
 */
package ui.card

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.binding.CardBinding
import ui.tracking.ViewEventTracker

class InfoCard(
    context: Context,
    val label: String,
    val value: String?,
    val listener: ClickListener?,
    val frontImage: Int = 0,
) :
    FrameLayout(context) {

    private lateinit var binding: CardBinding

    init {
        initView(context)
        bind(label, value)
    }

    private fun initView(context: Context) {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Attaching to this FrameLayout makes the inflated card its child.
        binding = CardBinding.inflate(LayoutInflater.from(context), this, true)
        binding.container.setOnClickListener { handleClick(it) }
    }

    private fun handleClick(view: View) {
        ViewEventTracker.onViewClick(view)
        // With no listener the click is still tracked.
        listener?.onClick()
    }

    private fun bind(label: String, value: String?) {
        ViewEventTracker.setTextValue(binding.title, label)
        setValue(value)
        showFrontImage()
    }

    private fun showFrontImage() {
        // Zero means no badge, leaving badge as the layout sets it.
        if (frontImage != 0) {
            binding.badge.setImageResource(frontImage)
            binding.badge.visibility = View.VISIBLE
        }
    }

    // Shows "--" when there is no value.
    fun setValue(value: String?) {
        // Both null and an empty string count as empty here.
        if (!TextUtils.isEmpty(value)) {
            ViewEventTracker.setTextValue(binding.subtitle, value)
        } else {
            ViewEventTracker.setTextValue(binding.subtitle, "--")
        }
    }

    interface ClickListener {
        fun onClick()
    }
}
