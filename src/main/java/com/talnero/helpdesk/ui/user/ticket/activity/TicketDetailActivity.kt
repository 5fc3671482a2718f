package com.talnero.helpdesk.ui.user.ticket.activity

import ticket.notes.TicketResolutionNotesArgs
import ui.ticket.resolutionnotes.TicketResolutionNotesFragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import account.ModuleType2
import account.Option
import app.adapter2.TabPagerAdapter
import app.approval.args.ApprovalChainScreenArgs
import app.approval.chain.ApprovalChainsFragment
import app.args.UserItem
import app.base2.BaseActivity
import app.core.AppSwitcherIntentStore
import app.list.scroll.OnSelectionListener
import app.rhs.RhsMenuItemViewModel
import app.routes.AppRoute
import app.template.TemplateRenderer
import app.ticket.detail.TicketDetailHost
import app.ui.ActionsView
import app.ui.TicketFormView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.material.tabs.TabLayout
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment
import com.talnero.helpdesk.ui.user.alert.fragment.AlertListFragment
import com.talnero.helpdesk.ui.user.approval.fragment.ModuleApprovalFragment
import com.talnero.helpdesk.ui.user.asset.fragment.AssociatedCIsFragment
import com.talnero.helpdesk.ui.user.note.fragment.NoteListFragment
import com.talnero.helpdesk.ui.user.task.fragment.ModuleTaskListFragment
import com.talnero.helpdesk.ui.user.ticket.fragment.RelatedTicketsFragment
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketDetailOverviewFragment
import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.common.business.data.model.RHSMenuItemType
import ticket.content.TicketUtils.TicketAction2
import ticket.viewmodel.TicketDetailViewModel

/**
 * Ticket detail host: a toolbar, tabs over a pager and an end drawer (rhs_nav) for the right-hand
 * menu. Every screen opens it through [createIntent] with the ticket's display id; a notification
 * adds the action it asked for (the overview hands it on to the properties form), and a public
 * ticket (deep link) comes through [startPublicTicket].
 * The first tab is the ticket's overview and conversation (TicketDetailOverviewFragment); once it
 * has loaded the ticket, the right-hand menu items of the ticket become the tabs after it.
 */
class TicketDetailActivity : BaseActivity(), TicketDetailHost, RelatedTicketsFragment.RelatedTicketsListener,
    ModuleApprovalFragment.ApprovalCallback, OnSelectionListener {

    @JvmField
    var drawerLayout: DrawerLayout? = null

    @JvmField
    var flRhsNav: FrameLayout? = null

    @JvmField
    var toolbar: Toolbar? = null

    @JvmField
    var tlTabs: TabLayout? = null

    @JvmField
    var vpPager: ViewPager? = null

    lateinit var presenter: ActionsView

    private var unbinder: Unbinder? = null
    private var tabPagerAdapter: TabPagerAdapter? = null

    private var ticketId: String? = null
    private var notificationAction: String? = null
    var isPublicTicket = false
        private set
    private var isOutOfAppNotification = false
    private var accountId: String? = null
    private var ticketDetailViewModel: TicketDetailViewModel? = null
    private var overview: TicketFormView? = null
    private var isTabsInitialized = false

    override fun getLayoutId() = R.layout.activity_ticket_detail

    override fun getRootView(): View = drawerLayout!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_detail)
        unbinder = ButterKnife.bind(this)
        ticketId = intent.getStringExtra(EXTRA_KEY_TICKET_ID)
        notificationAction = intent.getStringExtra(EXTRA_KEY_NOTIFICATION_ACTION)
        isPublicTicket = intent.getBooleanExtra(EXTRA_KEY_IS_PUBLIC_TICKET, false)
        isOutOfAppNotification = intent.getBooleanExtra("isOutOfAppNotification", false)
        accountId = intent.getStringExtra("accountId")
        // Without a ticket id there is nothing to show.
        if (ticketId == null) {
            finish()
            return
        }
        TalneRoApp.getInstance(this).homeComponent.authBuilder.create(ticketId)
            .ticketDetailBuilder().create(ModuleType2.TICKETS, ticketId)
            .inject(this)
        clearStaleSwitchingIntent()
        // A notification of another account switches to it first; the screen opens again after.
        if (isOutOfAppNotification && accountId != null && presenter.onActivityResult(this, accountId, intent)) return
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "#$ticketId"
        tabPagerAdapter = TabPagerAdapter(supportFragmentManager, ArrayList<Fragment>(), ArrayList<String>())
        vpPager!!.adapter = tabPagerAdapter
        tlTabs!!.setupWithViewPager(vpPager)
        tlTabs!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTabAction(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        findViewById<View>(R.id.ll_tab_action_btn)!!.setOnClickListener {
            (tabPagerAdapter!!.getItem(vpPager!!.currentItem) as? ModuleApprovalFragment)?.requestApproval()
        }
        addOverviewTab()
        presenter.attachView(this)
    }

    /**
     * The intent kept for an account switch (AppSwitcherIntentStore) is cleared once it has opened
     * this screen on its account, as ChangeDetailActivity does, so home's router does not open it again.
     */
    private fun clearStaleSwitchingIntent() {
        val stored = AppSwitcherIntentStore.restoreIntent(this) ?: return
        val storedAccountId = stored.getStringExtra("accountId")
        if (!storedAccountId.isNullOrEmpty() && TicketDetailActivity::class.java.name == stored.component?.className
            && !presenter.showMessage(storedAccountId)) {
            AppSwitcherIntentStore.clearStoredIntent(this)
        }
    }

    /**
     * The overview loaded the ticket: its rights go to the right-hand menu presenter, and the menu
     * is loaded once for this screen (a refresh of the overview keeps the tabs).
     */
    override fun showTicket(ticketDetailViewModel: TicketDetailViewModel, overview: TicketFormView) {
        this.ticketDetailViewModel = ticketDetailViewModel
        this.overview = overview
        presenter.showDialog(ticketDetailViewModel)
        // A public link's ticket (its token in place of the id) has no right-hand menu.
        if (!isTabsInitialized && !isPublicTicket) {
            isTabsInitialized = true
            presenter.showEmptyState()
        }
    }

    /** Each right-hand menu item that has a tab here adds it, in the order the items arrive. */
    override fun showMenuItems(menuItems: List<RhsMenuItemViewModel>) {
        val detail = ticketDetailViewModel ?: return
        val workspaceId = detail.workspaceInfo?.id ?: presenter.label
        for (menuItem in menuItems) {
            when (menuItem.menuItemType) {
                RHSMenuItemType.APPROVALS -> addApprovalsTab(detail, workspaceId)
                RHSMenuItemType.RELATED_TICKETS -> tabPagerAdapter!!.addFragment(
                    RelatedTicketsFragment.newInstance(ticketId!!, overview?.approvalStatus, overview?.addChildTicketAction, false,
                        menuItem.relationMenuType),
                    getString(R.string.ticket_related_ticket_list_title_text)
                )
                RHSMenuItemType.NOTES -> tabPagerAdapter!!.addFragment(
                    NoteListFragment.newInstance(ModuleType2.TICKETS, ticketId!!), getString(R.string.notes))
                RHSMenuItemType.TASKS -> tabPagerAdapter!!.addFragment(
                    ModuleTaskListFragment.newInstance(ModuleType2.TICKETS, ticketId!!, workspaceId, detail.isStatusClosed,
                        presenter.isEnabled),
                    getString(R.string.tasks)
                )
                RHSMenuItemType.ASSETS -> addAssetsTab(detail, workspaceId)
                RHSMenuItemType.ALERTS -> tabPagerAdapter!!.addFragment(
                    AlertListFragment.newInstance(ModuleType2.TICKETS, ticketId!!), getString(R.string.title_alerts))
                RHSMenuItemType.RESOLUTION_NOTES -> tabPagerAdapter!!.addFragment(
                    TicketResolutionNotesFragment.newInstance(TicketResolutionNotesArgs(ticketId!!.toLong(), workspaceId.toLongOrNull(),
                        ticketId!!, detail.totalNoOfConversation == 0, overview?.resolutionNotesAction?.disabled == true,
                        overview?.resolutionNotesAction?.hidden == true, overview?.resolutionNotesAction?.isMandatory() == true)),
                    getString(R.string.resolution_notes_title)
                )
                else -> Unit
            }
        }
    }

    /** Approval groups' editors get the approval chain (Flutter's); others the ticket's approvals. */
    private fun addApprovalsTab(detail: TicketDetailViewModel, workspaceId: String) {
        val fragment = if (presenter.isEditable) {
            ApprovalChainsFragment.newInstance(ApprovalChainScreenArgs.TicketApprovalChainList(ticketId!!,
                AppRoute.ApprovalChainList(workspaceId, ModuleType.TICKETS, ticketId!!)))
        } else {
            ModuleApprovalFragment.newInstanceWithTicketSession(ModuleType2.TICKETS, ticketId, ticketId,
                !detail.isDeleted && !detail.isStatusClosed, notificationAction, this, workspaceId)
        }
        tabPagerAdapter!!.addFragment(fragment, getString(R.string.approvals))
    }

    /**
     * The native approvals tab of an open ticket offers a request for approval below it, as the
     * change detail's tab does; the other tabs have no action here.
     */
    private fun showTabAction(position: Int) {
        val detail = ticketDetailViewModel
        val request = tabPagerAdapter!!.getItem(position) is ModuleApprovalFragment && detail != null
            && !detail.isDeleted && !detail.isStatusClosed
        findViewById<View>(R.id.ll_tab_action_btn_container)!!.visibility = if (request) View.VISIBLE else View.GONE
    }

    /** The assets tab needs the ticket's requester, whom an associated asset is requested by. */
    private fun addAssetsTab(detail: TicketDetailViewModel, workspaceId: String) {
        val requester = detail.requesterDetail ?: return
        tabPagerAdapter!!.addFragment(
            AssociatedCIsFragment.create(ModuleType2.TICKETS, ticketId!!, workspaceId,
                UserItem(requester.name, requester.email, requester.id, requester.avatarUrl), overview?.associatedAssetAction),
            TemplateRenderer.render(getString(R.string.associated_assets))
        )
    }

    override fun onApprovalsUpdated() {
        reload()
    }

    override fun reload() {
        notificationAction = null
        isTabsInitialized = false
        tabPagerAdapter!!.clearFragments()
        addOverviewTab()
    }

    private fun addOverviewTab() {
        tabPagerAdapter!!.addFragment(
            TicketDetailOverviewFragment.newInstance(ticketId, null, false, false, null, false, notificationAction),
            getString(R.string.overview)
        )
    }

    /** The related tickets changed, as RelatedTicketsActivity reports it: the caller is told, and the screen closes. */
    override fun onStateChanged(isRelatedTicketsUpdated: Boolean, isAnyChildTicketClosed: Boolean) {
        val returnData = Intent()
        returnData.putExtra("EXTRA_KEY_IS_RELATED_TICKETS_UPDATED", isRelatedTicketsUpdated)
        returnData.putExtra("EXTRA_KEY_IS_ALL_CHILD_TICKET_CLOSED", isAnyChildTicketClosed)
        setResult(RESULT_OK, returnData)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.generic_options_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        if (item.itemId == R.id.action_options) {
            showActions()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The ticket's actions in the options sheet, led by reply and forward where their flags allow them;
     * until they have loaded, the options item does nothing.
     */
    private fun showActions() {
        val action = overviewFragment()?.ticketDetailAction ?: return
        val options = ArrayList<Any?>(action.actionsAsOptions ?: emptyList<Any>())
        if (action.canForward) options.add(0, Option(getString(R.string.common_forward), TicketAction2.FORWARD.actionName, -1))
        if (action.canReply) options.add(0, Option(getString(R.string.phrase_reply), TicketAction2.REPLY.actionName, -1))
        if (options.isNotEmpty()) {
            val sheet = SelvoLinBottomSheetDialogFragment.newInstance(TemplateRenderer.render(getString(R.string.select_action)),
                options, this, null, false, false)
            sheet.show(supportFragmentManager, sheet.tag)
        }
    }

    override fun onSelected(option: Option) {
        overviewFragment()?.onActionSelected(TicketAction2.valueOf(option.id))
    }

    private fun overviewFragment() = tabPagerAdapter?.takeIf { it.count > 0 }?.getItem(0) as? TicketDetailOverviewFragment

    /** A menu action changed the ticket: the caller refreshes its list; a ticket gone for good closes the screen. */
    fun onTicketUpdated(closeScreen: Boolean) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_KEY_IS_TICKET_UPDATED, true))
        if (closeScreen) finish()
    }

    override fun onBackPressed() {
        // An open right-hand menu closes first.
        if (drawerLayout?.isDrawerOpen(GravityCompat.END) == true) {
            drawerLayout!!.closeDrawer(GravityCompat.END)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.dispose()
        unbinder?.unbind()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_KEY_TICKET_ID = "EXTRA_KEY_TICKET_ID"
        const val EXTRA_KEY_NOTIFICATION_ACTION = "EXTRA_KEY_NOTIFICATION_ACTION"
        const val EXTRA_KEY_IS_PUBLIC_TICKET = "EXTRA_KEY_IS_PUBLIC_TICKET"
        const val EXTRA_KEY_IS_TICKET_UPDATED = "EXTRA_KEY_IS_TICKET_UPDATED"

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, ticketId: String, notificationAction: String? = null): Intent =
            Intent(context, TicketDetailActivity::class.java)
                .putExtra(EXTRA_KEY_TICKET_ID, ticketId)
                .putExtra(EXTRA_KEY_NOTIFICATION_ACTION, notificationAction)

        @JvmStatic
        fun startPublicTicket(context: Context, ticketId: String): Intent =
            createIntent(context, ticketId).putExtra(EXTRA_KEY_IS_PUBLIC_TICKET, true)
    }
}
