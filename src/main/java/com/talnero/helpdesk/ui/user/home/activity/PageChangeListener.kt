/*
 * Keeps the walkthrough's title and action-button text in step with the pager. onPageScrolled
 * picks strings by page index, renders titles through TemplateRenderer and writes them via
 * ViewEventTracker. Pages 0 to 2 show the next label on the button. On the last page the title
 * depends on the activity's ESM flag and the button switches to the positive text.
 */
package com.talnero.helpdesk.ui.user.home.activity

import androidx.viewpager.widget.ViewPager
import com.talnero.helpdesk.R
import app.ui.binding.PagerDetailBinding
import app.template.TemplateRenderer
import ui.tracking.ViewEventTracker

class PageChangeListener internal constructor(binding: PagerDetailBinding, activity: NewThemeCoachMarkActivity?) : ViewPager.OnPageChangeListener {
    private val binding: PagerDetailBinding
    private val activity: NewThemeCoachMarkActivity?
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // ViewPager passes the leftmost visible page, so dragging back from page 1 toward 0
        // switches the text to page 0 as soon as it appears; positions beyond 3 change nothing.
        when (position) {
            0 -> {
                // activity is nullable; the !! throws if it is null, and after it the compiler
                // smart-casts activity for the following line.
                ViewEventTracker.setTextValue(binding.titleText, TemplateRenderer.render(activity!!.getString(R.string.my_profile_theme)))
                ViewEventTracker.setTextValue(binding.actionButton, activity.getString(R.string.coach_mark_next))
            }

            1 -> {
                ViewEventTracker.setTextValue(binding.titleText, TemplateRenderer.render(activity!!.getString(R.string.coach_mark_theme_description)))
                ViewEventTracker.setTextValue(binding.actionButton, activity.getString(R.string.coach_mark_next))
            }

            2 -> {
                ViewEventTracker.setTextValue(binding.titleText, TemplateRenderer.render(activity!!.getString(R.string.coach_mark_theme_description_2)))
                ViewEventTracker.setTextValue(binding.actionButton, activity.getString(R.string.coach_mark_next))
            }

            3 -> {
                if (NewThemeCoachMarkActivity.isEsmEnabled(activity!!)) {
                    ViewEventTracker.setTextValue(binding.titleText, TemplateRenderer.render(activity.getString(R.string.coach_mark_theme_4_enable_esm_message)))
                } else {
                    ViewEventTracker.setTextValue(binding.titleText, TemplateRenderer.render(activity.getString(R.string.coach_mark_theme_4_message)))
                }
                ViewEventTracker.setTextValue(binding.actionButton, activity.getString(R.string.q_positive_button_text))
            }
        }
    }

    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
    init {
        this.binding = binding
        this.activity = activity
    }
}
