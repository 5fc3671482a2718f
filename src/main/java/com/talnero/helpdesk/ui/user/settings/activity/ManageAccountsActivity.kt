/*
 * Lists the stored user accounts and lets the user switch to one, remove one or add one. onCreate
 * inflates the layout, injects the presenter and builds the toolbar and list, then attaches the
 * view and asks the presenter to load accounts. The presenter answers through showUsers, which
 * replaces the adapter's items. A row tap passes that row's view model to the presenter to switch
 * accounts, and a long press passes it for removal. The agent-click callback asks the presenter to
 * add an account, and each unread-state change triggers a fresh load.
 */
package com.talnero.helpdesk.ui.user.settings.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import account.UserAccountViewModel
import app.base2.BaseActivity
import app.handoff.list.HandoffAdapter
import app.ui.binding.RecyclerProgressBinding2
import ui.tracking.ViewEventTracker
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import javax.inject.Inject
import accounts.ManageAccountsPresenter
import user.view.UserListView

class ManageAccountsActivity : BaseActivity(), UserListView, HandoffAdapter.ActionListener {

    companion object {
        private val TAG = ManageAccountsActivity::class.java.name

        fun createIntent(context: Context): Intent {
            return Intent(context, ManageAccountsActivity::class.java)
        }
    }

    private lateinit var binding: RecyclerProgressBinding2
    private lateinit var adapter: HandoffAdapter

    @Inject
    lateinit var presenter: ManageAccountsPresenter

    // region - UserListView Contract Implementation Methods
    override fun getLayoutId(): Int = 0

    /**
     * The root comes from the binding, so it is only usable after onCreate has inflated it.
     */
    override fun getRootView(): View = binding.container

    override fun showUsers(userAccountVMs: List<*>?) {
        // Replaces the whole item list; the positions in the click handlers index into this list.
        adapter.items = userAccountVMs as List<UserAccountViewModel>
    }

    override fun showUnreadState(
        vendorId: Long,
        hasUnread: Boolean
    ) {
        super.showUnreadState(vendorId, hasUnread)
        // Reloads the full account list on every unread-state change, after the base class handles
        // it.
        presenter.loadAccounts()
    }

    override fun showRefresh() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showEmpty() {
        binding.progressBar.visibility = View.VISIBLE
    }
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerProgressBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection runs before attachView and loadAccounts below, which both need the presenter
        // field set.
        TalneRoApp.from(this).getAppComponent().manageAccountsComponentFactory().create().inject(this)
        initViews()
        presenter.attachView(this)
        presenter.loadAccounts()
    }

    private fun initViews() {
        with(binding.summary.toolbar) {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setSupportActionBar(this)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                title = getString(R.string.str_manage_accounts)
            }
            setNavigationOnClickListener { view ->
                ViewEventTracker.onViewClick(view)
                onBackPressed()
            }
        }
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        // The activity registers itself as listener, so row taps, long presses and agent clicks
        // reach the presenter through the handlers below.
        adapter = HandoffAdapter(
            this,
            true,
            false
        ).apply { listener = this@ManageAccountsActivity }
        binding.recyclerView.adapter = adapter
    }

    // region - HandoffAdapter.ActionListener Implementation Methods
    override fun onAgentClick(
        view: RecyclerView,
        position: View
    ) {
        // Both parameters are ignored, and any agent click starts adding an account.
        presenter.addAccount()
    }

    override fun onRequesterClick(
        view: RecyclerView,
        position: View
    ) {
    }

    override fun onActionClick(position: Int) {
    }

    override fun onItemClick(
        recyclerView: RecyclerView?,
        itemView: View?,
        position: Int
    ) {
        // position indexes adapter.items as last set by showUsers.
        presenter.switchAccount(adapter.items[position] as UserAccountViewModel)
    }

    override fun onItemLongClick(
        recyclerView: RecyclerView?,
        itemView: View?,
        position: Int
    ) {
        // A long press hands the row's account to the presenter for removal.
        presenter.removeAccount(adapter.items[position] as UserAccountViewModel)
    }
    // endregion
}
