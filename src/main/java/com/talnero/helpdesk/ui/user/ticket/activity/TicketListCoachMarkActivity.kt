/*
 * Shows a coach-mark screen with a title, a description and two buttons, and reports the user's
 * choice back to the caller as an activity result. onCreate inflates the binding and then fills
 * it. Each button logs its click with ViewEventTracker and finishes with RESULT_OK and a boolean
 * extra: false for the secondary button and true for the action button.
 */
package com.talnero.helpdesk.ui.user.ticket.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ContentViewBinding
import com.talnero.helpdesk.R
import app.template.TemplateRenderer
import ui.tracking.ViewEventTracker

class TicketListCoachMarkActivity : AppCompatActivity() {
    private lateinit var binding: ContentViewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContentViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setupViews reads binding, so it has to run after binding is assigned above.
        setupViews()
    }

    private fun setupViews() = with(binding) {
        ViewEventTracker.setText(binding.subtitleText, TemplateRenderer.render(getString(R.string.ticket_list_coach_mark_description)))
        ViewEventTracker.setText(binding.titleText, TemplateRenderer.render(getString(R.string.ticket_list_coach_mark_title)))
        binding.secondaryButton.setOnClickListener { onCancelClick(this@TicketListCoachMarkActivity, it) }
        binding.actionButton.setOnClickListener { onConfirmClick(this@TicketListCoachMarkActivity, it) }
    }

    /**
     * Both buttons return RESULT_OK, so the caller can tell the choice apart only by this extra.
     * The key string must match whatever reads it.
     */
    private fun finishWithResult(shouldShowCoachMark: Boolean) {
        Intent().apply {
            putExtra("EXTRA_KEY_SHOW_COACH_MARK_IN_TICKET_LIST", shouldShowCoachMark)
            // setResult is called before finish so that the result is delivered to the caller.
            setResult(Activity.RESULT_OK, this)
            finish()
        }
    }

    private fun onCancelClick(activity: TicketListCoachMarkActivity, view: View) {
        ViewEventTracker.onViewClicked(view)
        activity.finishWithResult(false)
    }

    private fun onConfirmClick(activity: TicketListCoachMarkActivity, view: View) {
        ViewEventTracker.onViewClicked(view)
        activity.finishWithResult(true)
    }

    companion object
}
