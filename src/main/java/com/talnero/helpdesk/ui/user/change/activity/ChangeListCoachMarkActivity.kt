/*
 * Shows a single card with a title, a subtitle and two buttons, and reports the user's choice to
 * the caller through the activity result. Both buttons log the click, set RESULT_OK and finish;
 * they differ only in the boolean stored under the show-coach-mark extra.
 */
package com.talnero.helpdesk.ui.user.change.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.CardLayoutBinding
import app.template.TemplateRenderer
import ui.tracking.ViewEventTracker

class ChangeListCoachMarkActivity : AppCompatActivity() {

    companion object

    private lateinit var binding: CardLayoutBinding

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = CardLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() = with(binding) {
        ViewEventTracker.setTextValue(subtitleText, TemplateRenderer.render(getString(2131886367)))
        ViewEventTracker.setTextValue(titleText, TemplateRenderer.render(getString(2131886493)))

        secondaryButton.setOnClickListener { onDismissClicked(it) }
        actionButton.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onDismissClicked(view: View) {
        ViewEventTracker.onViewClick(view)
        finishWithResult(false)
    }

    private fun onConfirmClicked(view: View) {
        ViewEventTracker.onViewClick(view)
        finishWithResult(true)
    }

    /**
     * The result code is RESULT_OK in both cases, so the caller must read the boolean extra, not
     * the code, to tell which button was pressed.
     */
    private fun finishWithResult(showCoachMark: Boolean) {
        val intent = Intent().apply {
            putExtra("EXTRA_KEY_SHOW_COACH_MARK_IN_CHANGE_LIST", showCoachMark)
        }
        setResult(RESULT_OK, intent)
        finish()
    }
}
