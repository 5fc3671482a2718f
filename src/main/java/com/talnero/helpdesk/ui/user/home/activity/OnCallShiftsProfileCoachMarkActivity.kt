/*
 * Shows a two-button coach mark and returns whether the user chose to explore. confirmButton and
 * Back finish with false and cancelButton with true, each through finishWithResult, which always
 * sets RESULT_OK and puts the Boolean under the public EXTRA_SHOW_COACH_MARK_PROFILE_EXPLORE key.
 */
package com.talnero.helpdesk.ui.user.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base2.BaseActivity
import app.ui.binding.ConstraintViewBinding
import ui.tracking.ViewEventTracker

class OnCallShiftsProfileCoachMarkActivity : BaseActivity() {
    companion object {
        /**
         * Carries no extras; nothing is read from the intent on start.
         */
        fun buildLaunchIntent(context: Context): Intent = Intent(context, OnCallShiftsProfileCoachMarkActivity::class.java)

        private fun onDismissClicked(
            activity: OnCallShiftsProfileCoachMarkActivity,
            ignored: View,
        ) {
            ViewEventTracker.onViewClick(ignored)
            activity.finishWithResult(false)
        }

        private fun onExploreClicked(
            activity: OnCallShiftsProfileCoachMarkActivity,
            ignored: View,
        ) {
            ViewEventTracker.onViewClick(ignored)
            activity.finishWithResult(true)
        }

        const val EXTRA_SHOW_COACH_MARK_PROFILE_EXPLORE = "EXTRA_KEY_SHOW_COACH_MARK_PROFILE_EXPLORE"
    }

    private lateinit var binding: ConstraintViewBinding

    override fun getLayoutId(): Int = 0

    /**
     * Reads the lateinit binding, so it is valid only after onCreate has assigned it.
     */
    override fun getRootView(): View = binding.root

    private fun setUpListeners() {
        binding.confirmButton.setOnClickListener { onDismissClicked(this@OnCallShiftsProfileCoachMarkActivity, it) }
        binding.cancelButton.setOnClickListener { onExploreClicked(this@OnCallShiftsProfileCoachMarkActivity, it) }
    }

    /**
     * Callers must check the extra, not the result code, since every exit path sets RESULT_OK.
     */
    private fun finishWithResult(exploreClicked: Boolean) {
        val result = Intent()
        result.putExtra(EXTRA_SHOW_COACH_MARK_PROFILE_EXPLORE, exploreClicked)
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * Back skips super and reports false, so the caller gets RESULT_OK rather than
     * RESULT_CANCELED.
     */
    override fun onBackPressed() {
        finishWithResult(false)
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConstraintViewBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        setUpListeners()
    }
}
