/*
 * Shows a full-screen coach mark for a settings item, placed from a vertical offset the caller
 * supplies. createIntent stores the offset in the extras, and onCreate reads it into topY.
 * onCreate then sets texts and visibility and queues two constraint passes. The top pass places
 * the inner card with a bottom margin of topY from the outer container's bottom and starts the
 * frame 56dp below the card. The bottom pass pins the icon to the card's bottom with the badge
 * layout above it. The action button closes the screen.
 */
package com.talnero.helpdesk.ui.user.settings.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import com.talnero.helpdesk.R
import app.template.TemplateRenderer
import app.ui.binding.FrameConstraintBinding
import app.user.navigation.ViewUtils
import ui.tracking.ViewEventTracker

class SettingsCoachMarkActivity : AppCompatActivity() {

    private lateinit var binding: FrameConstraintBinding
    /**
     * Bottom margin, in pixels, for the inner card; it stays 0 when the extras bundle or the key
     * is missing.
     */
    private var topY: Int = 0

    // region - Companion Object
    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            topY: Int
        ): Intent =
            Intent(context, SettingsCoachMarkActivity::class.java).apply {
                putExtra("EXTRA_KEY_DELEGATE_APPROVAL_TOP_Y", topY)
            }
    }
    // endregion

    private fun setupBottomCoachMark() {
        with(binding.innerBinding) {
            // Posting defers the constraint change to a later message on the UI thread instead of
            // applying it during onCreate.
            container.post {
                ConstraintSet().apply {
                    clone(container)
                    connect(
                        icon.id,
                        ConstraintSet.BOTTOM,
                        container.id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    connect(
                        badgeLayout.id,
                        ConstraintSet.BOTTOM,
                        icon.id,
                        ConstraintSet.TOP,
                        0
                    )
                    // Clearing the badge's top leaves only its bottom anchor to the icon's top, so
                    // the badge sits directly above the icon.
                    clear(
                        binding.innerBinding.badgeLayout.id,
                        ConstraintSet.TOP
                    )
                    applyTo(container)
                }
            }
        }
    }

    private fun setupTopCoachMark() {
        binding.container.post {
            ConstraintSet().apply {
                clone(binding.container)
                connect(
                    binding.innerBinding.container.id,
                    ConstraintSet.TOP,
                    binding.container.id,
                    ConstraintSet.TOP,
                    0
                )
                // The card is constrained between the outer top and a line topY pixels above the
                // outer bottom; with topY 300 that line is 300 px up, and larger values push the
                // card higher.
                connect(
                    binding.innerBinding.container.id,
                    ConstraintSet.BOTTOM,
                    binding.container.id,
                    ConstraintSet.BOTTOM,
                    topY
                )
                // The frame starts 56dp below the card, converted to pixels for this activity
                // through ViewUtils, and runs to the outer container's bottom.
                connect(
                    binding.frame.id,
                    ConstraintSet.TOP,
                    binding.innerBinding.container.id,
                    ConstraintSet.BOTTOM,
                    ViewUtils.dpToPx(56f, this@SettingsCoachMarkActivity).toInt()
                )
                connect(
                    binding.frame.id,
                    ConstraintSet.BOTTOM,
                    binding.container.id,
                    ConstraintSet.BOTTOM,
                    0
                )
                binding.innerBinding.icon.setPadding(0, 0, 0, 0)
                applyTo(binding.container)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameConstraintBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readTopY(intent.extras)
        bindViews()
    }

    private fun readTopY(bundle: Bundle?) {
        bundle?.let {
            topY = bundle.getInt("EXTRA_KEY_DELEGATE_APPROVAL_TOP_Y", 0)
        }
    }

    private fun bindViews() {
        with(binding.innerBinding) {
            // Only the icon, subtitle and action button stay visible; the badge icon and title are
            // hidden.
            badgeIcon.visibility = View.GONE
            icon.visibility = View.VISIBLE
            titleText.visibility = View.GONE

            ViewEventTracker.setTextValue(
                subtitleText,
                TemplateRenderer.render(
                    getString(R.string.settings_coachmark_desc)
                )
            )
            ViewEventTracker.setTextValue(actionButton, getString(R.string.str_got_it))

            // Both setup calls only post runnables, so the constraint changes take effect after
            // bindViews returns.
            setupTopCoachMark()
            setupBottomCoachMark()

            actionButton.setOnClickListener { view ->
                ViewEventTracker.onViewClick(view)
                finish()
            }
        }
    }
}
