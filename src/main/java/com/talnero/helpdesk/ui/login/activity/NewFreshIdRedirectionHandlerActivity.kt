/*
 * Shows a progress screen while presenter handles the launching intent, then acts on its
 * callbacks. These publish app shortcuts through fsAppShortcutsUtil, hide the spinner, or restart
 * at the login screen. onCreate injects the fields and attaches the view before calling
 * handleIntent, so callbacks have a view to reach. presenter is disposed in onDestroy.
 */
package com.talnero.helpdesk.ui.login.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import app.base.BaseLoggedInActivity
import com.talnero.helpdesk.app.TalneRoApp
import app.ui.binding.ProgressBinding
import app.login2.LoginIntents
import ui.contract.IntentView
import app.user.navigation.AppShortcutPublisher
import ticket.view.TicketLoginNavigator

@StabilityInferred(parameters = 0)
class NewFreshIdRedirectionHandlerActivity: BaseLoggedInActivity(), TicketLoginNavigator {

    private lateinit var binding: ProgressBinding

    lateinit var presenter: IntentView

    lateinit var fsAppShortcutsUtil: AppShortcutPublisher

    override fun publishShortcuts() {
        fsAppShortcutsUtil.publishShortcuts()
    }

    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    override fun gotoLoginScreen(message: String?) {
        val loginIntent = LoginIntents.createIntent(this)
        // NEW_TASK together with CLEAR_TASK makes the login screen the only activity in a fresh
        // task, and NO_ANIMATION skips the transition.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // A null message simply skips the toast.
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
        startActivity(loginIntent)
        System.exit(0)
    }

    override fun getLayoutId(): Int = 0

    override fun getRootView(): View {
        return binding.contentLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ProgressBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }


        // Fills presenter and fsAppShortcutsUtil before any of the calls below use them.
        TalneRoApp.from(this)
            .appComponent()
            .newFreshIdRedirectionComponentFactory()
            .create()
            .inject(this)

        presenter.attachView(this)
        presenter.handleIntent(intent)

    }

    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }
}
