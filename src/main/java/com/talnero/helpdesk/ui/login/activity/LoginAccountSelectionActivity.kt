/*
 * Shows a list of UserAccountViewModel items to choose one at login. onCreate inflates the list
 * binding, then injects presenter and homeScreenLauncher. It sets up an OptionAdapter with this
 * activity as the click listener, attaches itself to presenter and calls showEmpty. presenter
 * answers through the TicketWatchersView callbacks: showWatchers fills the adapter,
 * showFieldDialog opens LoginDomainActivity, and refreshWatchers launches the common screen
 * through homeScreenLauncher and closes this one.
 */
package com.talnero.helpdesk.ui.login.activity

import account.UserAccountViewModel
import list.adapter.OptionAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseLoggedInActivity
import com.talnero.helpdesk.app.TalneRoApp
import app.ui.binding.RecyclerListBinding2
import app.notifications.iris.IrisSetupLauncher
import deeplink.DeeplinkHost
import ui.contract.ItemDetailView
import ui.tracking.ViewEventTracker
import ticket.view.TicketWatchersView

@StabilityInferred(parameters = 0)
class LoginAccountSelectionActivity: BaseLoggedInActivity(), TicketWatchersView, OptionAdapter.OnItemClickListener {

    private lateinit var binding: RecyclerListBinding2

    lateinit var presenter: ItemDetailView

    private lateinit var accountAdapter: OptionAdapter

    lateinit var homeScreenLauncher: IrisSetupLauncher

    private fun setupRecyclerView() {
        val manager = LinearLayoutManager(this)
        binding.list.layoutManager = manager

        accountAdapter = OptionAdapter(this)
        accountAdapter.listener = this
        binding.list.adapter = accountAdapter

        // A tap on the title goes to presenter.showContent rather than straight to finish.
        binding.title.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View) {
        ViewEventTracker.onViewClick(view)
        presenter.showContent()
    }

    override fun onItemClick(parent: RecyclerView?, v: View?, position: Int) {
        // The cast would throw on any other item type, but showWatchers keeps only
        // UserAccountViewModel elements, so items set there always pass.
        val item = accountAdapter.items[position] as UserAccountViewModel
        presenter.showItem(item)
    }

    override fun showFieldDialog(showBackButton: Boolean, subDomain: String?, email: String?) {
        // Only the subdomain and email are passed; the other two DeeplinkHost arguments are null.
        val deeplinkUrl = DeeplinkHost(subDomain, email, null, null)
        val intent = LoginDomainActivity.newIntentWithBackButton(this, deeplinkUrl, showBackButton)
        startActivity(intent)
        // Without a back button this screen closes, so the domain screen replaces it. With one, it
        // stays on the stack to return to.
        if (!showBackButton) {
            finish()
        }
    }

    override fun showProgress() {
        binding.progress.visibility = View.GONE
    }

    override fun hideProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    override fun getLayoutId(): Int = 0

    override fun getRootView(): View {
        return binding.container
    }

    override fun showWatchers(userAccountVMs: List<*>) {
        // Elements of other types are dropped, so a list of three with one String becomes two
        // items.
        accountAdapter.items = userAccountVMs.filterIsInstance<UserAccountViewModel>()
    }

    override fun refreshWatchers() {
        homeScreenLauncher.launchCommonScreen(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RecyclerListBinding2.inflate(layoutInflater).apply {
            setContentView(root)
        }
        // Injection has to come before setupRecyclerView and attachView, which use the lateinit
        // presenter.
        TalneRoApp.from(this)
            .appComponent()
            .loginAccountSelectionComponentFactory()
            .create()
            .inject(this)

        setupRecyclerView()
        presenter.attachView(this)

        presenter.showEmpty()
    }

    companion object {

        fun createIntent(context: Context): Intent {
            val intent = Intent(context, LoginAccountSelectionActivity::class.java)
            return intent
        }

        @JvmStatic private val className = LoginAccountSelectionActivity::class.java.name
    }
}
