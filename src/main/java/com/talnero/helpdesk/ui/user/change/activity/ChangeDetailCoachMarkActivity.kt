/*
 * Shows a two-step coach mark over a screen whose status banner and tab positions arrive as pixel
 * offsets in the launching intent. newIntent packs both offsets and onCreate reads them back. The
 * first step fills the title, subtitle and button text, shows the badge icon, and posts two
 * constraint changes that pin the card's container below the banner offset. The first button click
 * swaps to the icon and new text, then posts a second pair of constraint changes that anchor the
 * container from the bottom using the tabs offset. The second click finishes the activity.
 */
package com.talnero.helpdesk.ui.user.change.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.binding.ConstraintRowBinding
import app.ui.binding.ConstraintWrapperBinding
import app.template.TemplateRenderer
import ui.tracking.ViewEventTracker

class ChangeDetailCoachMarkActivity : AppCompatActivity() {

    companion object {
        private const val statusBannerBottomYKey = "EXTRA_KEY_STATUS_BANNER_BOTTOM_Y"
        private const val tabsTopYKey = "EXTRA_KEY_TABS_TOP_Y"

        /**
         * Both offsets are stored as Int extras under the private keys that restoreState reads
         * back.
         */
        fun newIntent(context: Context, statusBannerBottomY: Int, tabsTopY: Int): Intent =
            Intent(context, ChangeDetailCoachMarkActivity::class.java).apply {
                putExtra(statusBannerBottomYKey, statusBannerBottomY)
                putExtra(tabsTopYKey, tabsTopY)
            }
    }

    private lateinit var binding: ConstraintWrapperBinding
    /**
     * Counts taps on the action button, and onNextClicked uses the count to choose the step.
     */
    private var clickCount = 0
    private var statusBannerBottomY = 0
    private var tabsTopY = 0

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ConstraintWrapperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        restoreState(intent.extras)
        setupCoachMarks()
    }

    /**
     * With no extras, both offsets stay 0, so the container is pinned with no margin; a missing
     * key also reads as 0.
     */
    private fun restoreState(bundle: Bundle?) {
        if (bundle != null) {
            statusBannerBottomY = bundle.getInt(statusBannerBottomYKey, 0)
            tabsTopY = bundle.getInt(tabsTopYKey, 0)
        }
    }

    private fun setupCoachMarks() {
        val row = binding.row

        ViewEventTracker.setTextValue(row.titleText, TemplateRenderer.render(getString(2131886374)))
        ViewEventTracker.setTextValue(row.subtitleText, TemplateRenderer.render(getString(2131886375)))
        ViewEventTracker.setTextValue(row.actionButton, getString(2131886788))

        row.badgeIcon.visibility = View.VISIBLE
        row.icon.visibility = View.GONE

        // Both changes are posted so they run later on the views' message queue rather than inside
        // onCreate. Each one clones and rewrites a different ConstraintLayout: content for the
        // card position, and container for the badge stack.
        binding.content.post { alignStatusBanner(row) }
        row.container.post { alignTabsAndBanner(row) }

        row.actionButton.setOnClickListener { onNextClicked(row, it) }
    }

    // First click switches to the second coach mark, the second click closes the screen.
    private fun onNextClicked(row: ConstraintRowBinding, view: View) {
        ViewEventTracker.onViewClick(view)
        clickCount++
        when (clickCount) {
            1 -> {
                row.badgeIcon.visibility = View.GONE
                row.icon.visibility = View.VISIBLE

                ViewEventTracker.setTextValue(row.titleText, TemplateRenderer.render(getString(2131886366)))
                ViewEventTracker.setTextValue(row.subtitleText, TemplateRenderer.render(getString(2131886365)))
                ViewEventTracker.setTextValue(row.actionButton, getString(2131886788))

                binding.content.post { alignStatusBannerAboveTabs(row) }
                row.container.post { alignTabsBelowBanner(row) }
            }
            2 -> finish()
        }
    }

    private fun alignStatusBanner(row: ConstraintRowBinding) {
        val constraintSet = ConstraintSet()
        // clone copies content's current constraints, so only the container's top link changes;
        // for example, statusBannerBottomY 240 puts the container's top 240 px below content's
        // top.
        constraintSet.clone(binding.content)
        constraintSet.connect(row.container.id, ConstraintSet.TOP, binding.content.id, ConstraintSet.TOP, statusBannerBottomY)
        row.badgeIcon.setPadding(0, -30, 0, 0)
        constraintSet.applyTo(binding.content)
    }

    /**
     * Stacks the badge icon at the container's top with badgeLayout directly under it. Clearing
     * badgeLayout's bottom link means only its top link places it.
     */
    private fun alignTabsAndBanner(row: ConstraintRowBinding) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(row.container)
        constraintSet.connect(row.badgeIcon.id, ConstraintSet.TOP, row.container.id, ConstraintSet.TOP, 0)
        constraintSet.connect(row.badgeLayout.id, ConstraintSet.TOP, row.badgeIcon.id, ConstraintSet.BOTTOM, 0)
        constraintSet.clear(row.badgeLayout.id, ConstraintSet.BOTTOM)
        constraintSet.applyTo(row.container)
    }

    private fun alignStatusBannerAboveTabs(row: ConstraintRowBinding) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.content)
        // The top link must be cleared first, otherwise the container would be held between a top
        // and a bottom anchor instead of hanging from the bottom one.
        constraintSet.clear(row.container.id, ConstraintSet.TOP)
        // The margin counts up from content's bottom: tabsTopY 900 gives a margin of 870.
        constraintSet.connect(row.container.id, ConstraintSet.BOTTOM, binding.content.id, ConstraintSet.BOTTOM, tabsTopY - 30)
        row.icon.setPadding(0, 0, 0, -30)
        constraintSet.applyTo(binding.content)
    }

    /**
     * Mirrors alignTabsAndBanner for the second step: the icon sits at the container's bottom and
     * badgeLayout just above it, with its top link removed so only the bottom link places it.
     */
    private fun alignTabsBelowBanner(row: ConstraintRowBinding) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(row.container)
        constraintSet.connect(row.icon.id, ConstraintSet.BOTTOM, row.container.id, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(row.badgeLayout.id, ConstraintSet.BOTTOM, row.icon.id, ConstraintSet.TOP, 0)
        constraintSet.clear(row.badgeLayout.id, ConstraintSet.TOP)
        constraintSet.applyTo(row.container)
    }
}
