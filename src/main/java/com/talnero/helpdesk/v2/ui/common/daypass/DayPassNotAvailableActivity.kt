/*
 * A blank activity that shows a day-pass-not-available alert as soon as it is created. The alert's
 * single button records the click, then opens the common screen through IrisSetupLauncher and
 * closes this activity. Callers start it through createIntent, which carries no extras.
 */
package com.talnero.helpdesk.v2.ui.common.daypass

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import app.ui.binding.RootConstraintBinding
import javax.inject.Inject
import app.notifications.iris.IrisSetupLauncher
import common.CommonActivity
import app.template.TemplateRenderer
import ui.tracking.ViewEventTracker
import app.core.UserSessionHandler

class DayPassNotAvailableActivity : CommonActivity() {

    @Inject
    lateinit var userManager: UserSessionHandler

    @Inject
    lateinit var homeScreenLauncher: IrisSetupLauncher

    private lateinit var binding: RootConstraintBinding

    override fun getLayoutId(): Int = 0
    override fun getRootView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RootConstraintBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection comes before the dialog because the dialog's button handler uses the injected
        // userManager and homeScreenLauncher.
        TalneRoApp.getComponent(this).activityComponent().inject(this)
        showUnavailableDialog()
    }

    private fun showUnavailableDialog() {
        showAlertDialog(
            getString(R.string.release_freshchat_day_pass_not_available_title),
            TemplateRenderer.render(
                getString(R.string.release_freshchat_day_pass_not_available_title_body)
            ),
            getString(R.string.support_freshchat_got_it_button),
            { view ->
                ViewEventTracker.onViewClicked(view)
                // Tracking runs first, so the click is recorded before the activity finishes.
                logoutAndGoHome()
            },
            null,
            null,
            false
        )
    }

    private fun logoutAndGoHome() {
        userManager.isSessionActive()
        // Passes FLAG_ACTIVITY_NO_ANIMATION to the launcher; the finish after it removes this
        // screen, so back does not return to the alert.
        homeScreenLauncher.launchCommonScreen(this, Intent.FLAG_ACTIVITY_NO_ANIMATION)
        finish()
    }

    companion object Launcher {
        /**
         * Takes no extras because the activity needs nothing from its caller.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, DayPassNotAvailableActivity::class.java)
        }
    }
}
