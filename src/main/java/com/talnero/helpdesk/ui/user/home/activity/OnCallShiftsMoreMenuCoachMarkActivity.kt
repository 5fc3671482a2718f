/*
 * Shows a two-button coach mark and reports whether the user chose to explore. Both buttons and
 * Back finish through finishWithResult, which always sets RESULT_OK and puts a Boolean under the
 * public EXTRA_SHOW_COACH_MARK_MORE_MENU_EXPLORE key. The value is true only for primaryButton and
 * false for actionButton or Back.
 */
package com.talnero.helpdesk.ui.user.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base2.BaseActivity
import app.ui.binding.CardActionBinding
import ui.tracking.ViewEventTracker

class OnCallShiftsMoreMenuCoachMarkActivity : BaseActivity() {
    companion object {
        private fun onDismissClicked(
            activity: OnCallShiftsMoreMenuCoachMarkActivity,
            ignored: View,
        ) {
            ViewEventTracker.onViewClick(ignored)
            activity.finishWithResult(false)
        }

        private fun onExploreClicked(
            activity: OnCallShiftsMoreMenuCoachMarkActivity,
            ignored: View,
        ) {
            ViewEventTracker.onViewClick(ignored)
            activity.finishWithResult(true)
        }

        /**
         * Carries no extras; the activity reads nothing from its intent.
         */
        fun buildLaunchIntent(context: Context): Intent =
            Intent(context, OnCallShiftsMoreMenuCoachMarkActivity::class.java)

        const val EXTRA_SHOW_COACH_MARK_MORE_MENU_EXPLORE = "EXTRA_KEY_SHOW_COACH_MARK_MORE_MENU_EXPLORE"
    }

    private lateinit var binding: CardActionBinding

    override fun getLayoutId(): Int = 0

    /**
     * Reads the lateinit binding, so it is valid only after onCreate has assigned it.
     */
    override fun getRootView(): View = binding.root

    private fun setUpListeners() {
        binding.actionButton.setOnClickListener { onDismissClicked(this@OnCallShiftsMoreMenuCoachMarkActivity, it) }
        binding.primaryButton.setOnClickListener { onExploreClicked(this@OnCallShiftsMoreMenuCoachMarkActivity, it) }
    }

    private fun finishWithResult(exploreClicked: Boolean) {
        val result = Intent()
        result.putExtra(EXTRA_SHOW_COACH_MARK_MORE_MENU_EXPLORE, exploreClicked)
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * Back is reported as a dismissal with RESULT_OK and false, not as a cancelled result.
     */
    override fun onBackPressed() {
        finishWithResult(false)
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CardActionBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        setUpListeners()
    }
}
