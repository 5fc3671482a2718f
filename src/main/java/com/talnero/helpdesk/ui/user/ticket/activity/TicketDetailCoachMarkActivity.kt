/*
 * Shows a full-screen coach mark for the ticket detail screen with a title, a subtitle and a
 * button that closes it. The caller passes the y position of the tabs, which sets the bottom
 * margin of the first row to place the message. Closing it returns no result.
 */
package com.talnero.helpdesk.ui.user.ticket.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.talnero.helpdesk.R

import app.ui.binding.LinearActionBinding
import app.template.TemplateRenderer
import ui.tracking.ViewEventTracker

class TicketDetailCoachMarkActivity : AppCompatActivity() {

    private lateinit var binding: LinearActionBinding
    private var tabsTopY: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LinearActionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readExtras(intent.extras)
        populateViews()
    }

    private fun readExtras(extras: Bundle?) {
        extras?.let {
            // Falls back to 0 when the extra is missing, and tabsTopY stays 0 when there are no
            // extras at all.
            tabsTopY = it.getInt(KEY_TABS_TOP_Y, 0)
        }
    }

    private fun populateViews() {
        ViewEventTracker.setTextValue(
            binding.titleText,
            TemplateRenderer.render(getString(R.string.ticket_detail_coachmark_message)),
        )
        ViewEventTracker.setTextValue(
            binding.subtitleText,
            TemplateRenderer.render(getString(R.string.ticket_detail_coachmark_submessage)),
        )
        ViewEventTracker.setTextValue(binding.actionButton, getString(R.string.got_it_button_label))
        val params = binding.firstRow?.layoutParams as? LinearLayout.LayoutParams
        // Clears the left, top and right margins and sets the bottom margin to tabsTopY in pixels,
        // so 240 gives a 240px bottom margin.
        params?.setMargins(0, 0, 0, tabsTopY)
        binding.firstRow.layoutParams = params
        binding.actionButton.setOnClickListener {
            onCloseClicked(it)
        }
    }

    private fun onCloseClicked(it: View) {
        // The click is tracked before finish so the event is recorded while the activity is still
        // running.
        ViewEventTracker.onViewClick(it)
        finish()
    }

    companion object {
        private val KEY_TABS_TOP_Y = "EXTRA_KEY_TABS_TOP_Y"

        fun createIntent(
            context: Context,
            tabsTopY: Int,
        ): Intent =
            Intent(context, TicketDetailCoachMarkActivity::class.java).apply {
                putExtra(KEY_TABS_TOP_Y, tabsTopY)
            }
    }
}
