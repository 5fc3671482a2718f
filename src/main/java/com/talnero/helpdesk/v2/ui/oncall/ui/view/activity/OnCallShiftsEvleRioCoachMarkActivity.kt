/*
 * A two-button coach mark screen that always ends with RESULT_OK and a boolean extra. The primary
 * button sets the extra to true, while the secondary button and back set it to false. The caller
 * must read the extra, not the result code, to learn which one the user chose.
 */
package com.talnero.helpdesk.v2.ui.oncall.ui.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base2.BaseActivity
import databinding.ActivityCoachMarkTwoButtonsBinding
import ui.tracking.ViewEventTracker

class OnCallShiftsEvleRioCoachMarkActivity : BaseActivity() {

    private lateinit var binding: ActivityCoachMarkTwoButtonsBinding

    override fun getLayoutId(): Int = 0

    override fun getRootView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCoachMarkTwoButtonsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupClickListeners()
    }

    /**
     * Back counts as declining, the same as the secondary button, so no path leaves without a
     * result.
     */
    override fun onBackPressed() {
        finishWithResult(false)
    }

    private fun setupClickListeners() {
        binding.secondaryButton.setOnClickListener { view ->
            ViewEventTracker.onViewClicked(view)
            finishWithResult(false)
        }
        binding.primaryButton.setOnClickListener { view ->
            ViewEventTracker.onViewClicked(view)
            finishWithResult(true)
        }
    }

    private fun finishWithResult(showCoachMark: Boolean) {
        val resultIntent = Intent()
        // The extra holds the user's choice; RESULT_OK is sent for both answers.
        resultIntent.putExtra("EXTRA_KEY_SHOW_COACH_MARK_DELEGATE_SHIFT", showCoachMark)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    companion object
}
