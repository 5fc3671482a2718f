/*
 * Routes a launcher shortcut to the screen it names. createIntent stores the shortcut's type
 * string as an extra. onCreate inflates the binding, injects the navigator and launcher, then
 * parses the extra back into an AppShortCutType. The matching screen intent is handed to
 * ScreenLauncher, and only ticket creation passes withHomeStack as true.
 */
package com.talnero.helpdesk.v2.ui.others.appshortcut.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.base2.BaseActivity
import com.talnero.helpdesk.app.TalneRoApp
import app.ui.binding.LottieOnlyBinding
import app.approval.nav.ApprovalNavigator
import javax.inject.Inject
import ui.launcher.ScreenLauncher

@StabilityInferred(parameters = 0)
class AppShortCutActivity : BaseActivity() {

    companion object {
        private const val SHORT_CUT_EXTRA = "AppShortCutType"

        fun createIntent(context: Context, appShortCutType: AppShortCutType) =
            Intent(context, AppShortCutActivity::class.java).apply {
                // Stores the enum's string type rather than the enum itself; fromType parses it
                // back in onCreate.
                putExtra(SHORT_CUT_EXTRA, appShortCutType.type)
            }
    }

    @Inject
    lateinit var commonScreenIntentProvider: ApprovalNavigator

    @Inject
    lateinit var commonNavigationUtils: ScreenLauncher

    private lateinit var binding: LottieOnlyBinding

    override fun getLayoutId(): Int = 0
    /**
     * binding is lateinit, so calling this before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    override fun getRootView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LottieOnlyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must come before handleShortCutType, because every open method reads the
        // injected lateinit fields and would throw if they were unset.
        injectDependencies()
        // A missing or unmatched extra resolves to TICKETS. For example, null or "foo" both open
        // the tickets screen.
        handleShortCutType(AppShortCutType.fromType(intent.getStringExtra(SHORT_CUT_EXTRA)))
    }

    private fun injectDependencies() {
        TalneRoApp.from(this)
            .appComponent
            .appShortCutSubComponent
            .create()
            .inject(this)
    }

    private fun handleShortCutType(shortCutType: AppShortCutType?) {
        when (shortCutType) {
            AppShortCutType.TICKETS -> openTickets()
            AppShortCutType.SERVICE_CATALOG -> openServiceCatalog()
            AppShortCutType.SEARCH -> openSearch()
            AppShortCutType.TICKET_CREATE -> openTicketCreate()
            else -> openDefaultScreen()
        }
    }

    private fun openTickets() {
        launchIntent(commonScreenIntentProvider.getTicketsIntent(this, null, true), false)
    }

    private fun openServiceCatalog() {
        launchIntent(commonScreenIntentProvider.getRequestItemIntent(this, true), false)
    }

    private fun openSearch() {
        launchIntent(commonScreenIntentProvider.getSearchIntent(this), false)
    }

    private fun openTicketCreate() {
        // The only shortcut that passes withHomeStack = true.
        launchIntent(commonScreenIntentProvider.getHybridViewIntent(this, true), true)
    }

    private fun openDefaultScreen() {
        launchIntent(commonScreenIntentProvider.getHomeIntent(this), false)
    }

    /**
     * Every shortcut target goes through this one call, so ScreenLauncher alone decides how the
     * back stack is built from withHomeStack.
     */
    private fun launchIntent(intent: Intent, withHomeStack: Boolean) {
        commonNavigationUtils.launch(intent, this, withHomeStack)
    }
}
