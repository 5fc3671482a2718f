/*
 * Shows a single change record: a header with its status, dates, requester and workspace, a
 * horizontal status banner, and a tab pager whose action button changes with the selected tab.
 * onCreate reads the intent extras, injects the presenter for that display id and adds only the
 * details tab. The presenter then calls back into this view with onChangeDetailLoaded, which binds
 * the header and adds the approvals tab once, and with showMenuItems, which appends the tickets,
 * tasks, assets and notes tabs. Whenever the record changes, resetUiState and showOverview clear
 * every tab and rebuild from the details tab. On exit, an EXTRA_KEY_IS_CHANGE_UPDATED flag is
 * returned to the caller.
 */
package com.talnero.helpdesk.ui.user.change.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.domain.change.model.ChangeWindowMeta
import com.talnero.helpdesk.presentation.approval.util.ApprovalUiStatus
import com.talnero.helpdesk.presentation.approval.util.ApprovalUtils
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment
import com.talnero.helpdesk.ui.common.view.FSRecyclerView
import com.talnero.helpdesk.ui.common.view.UserAvatarView
import com.talnero.helpdesk.ui.login.activity.LoginDomainActivity
import com.talnero.helpdesk.ui.user.approval.fragment.ModuleApprovalFragment
import com.talnero.helpdesk.ui.user.asset.fragment.AssociatedCIsFragment
import com.talnero.helpdesk.ui.user.change.adapter.ChangeStatusBannerAdapter
import com.talnero.helpdesk.ui.user.change.fragment.ChangeDetailOverviewFragment
import com.talnero.helpdesk.ui.user.note.fragment.NoteListFragment
import com.talnero.helpdesk.ui.user.task.fragment.ModuleTaskListFragment
import com.talnero.helpdesk.ui.user.ticket.fragment.AssociatedTicketsFragment
import com.talnero.helpdesk.ui.user.timeentry.activity.TimeLogsActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.common.business.data.model.RHSMenuItemType
import talnero.libraries.user.data.model.account.Workspace
import java.util.LinkedList
import java.util.Locale
import java.util.Queue
import account.ModuleType2
import account.Option
import app.change2.ChangeAttachmentMapper.ChangeAction2
import app.approval.args.ApprovalChainScreenArgs
import app.approval.chain.ApprovalChainsFragment
import app.base2.BaseActivity
import app.action.model.FieldActionProvider.ActionFieldProperty
import app.action.model.FormFieldFactory
import change.ChangeCLStatusViewModel
import change.ChangeDetailViewModel
import change.ChangePlanningViewModel
import presentation.contract.ChangeFormView as ChangeDetailView
import app.user.navigation.ViewUtils
import app.intents.IntentHelper
import contracts.FlutterResultContract
import ui.tracking.ViewEventTracker
import app.logging.Logger2
import lantarix.LantaRixArgs
import lantarix.LantaRixContract
import lantarix.LantaRixResult
import app.form.ChangeWindowViewModel
import menu.ResponseUtil
import app.adapter2.TabPagerAdapter
import app.login.contract.WorkspaceLoginView
import app.rhs.RhsMenuItemViewModel
import app.routes.AppRoute
import app.routes.FSFlutterCommonArgs
import app.ui.searchdialog.SearchableListDialog
import app.list.scroll.OnSelectionListener
import ui.card.SnackbarBuilder
import app.text.StringUtils
import app.core.AppSwitcherIntentStore
import app.template.TemplateRenderer
import app.args.UserItem
import java.util.ArrayList
import kotlin.math.roundToInt

/**
 * Acts as the view for the injected presenter and as the callback target for the overview
 * fragment, the approval fragments, the maintenance-window search dialog and the bottom-sheet
 * action list. The flags below are cached from the latest onChangeDetailLoaded call and are read
 * later by the click handlers and the tab listener.
 */
@StabilityInferred(parameters = 0)
class ChangeDetailActivity : BaseActivity(), ChangeDetailOverviewFragment.ChangeDetailOverviewListener, ModuleApprovalFragment.ApprovalCallback, ChangeDetailView, SearchableListDialog.Listener, OnSelectionListener, ApprovalChainsFragment.Callbacks, ResponseUtil {
    /**
     * Stays null until the presenter delivers the first loaded record; several handlers check it
     * before acting.
     */
    private var changeDetailViewModel: ChangeDetailViewModel? = null
    /**
     * Comes from the EXTRA_KEY_CHANGE_DISPLAY_ID extra. It keys the injected component, every tab
     * fragment and the edit screen.
     */
    private var changeDisplayId: String? = null
    /**
     * Gets a success flag back from the approval-group creation route started by the tab action
     * button. It reloads the chains list only when the approvals tab currently holds an
     * ApprovalChainsFragment.
     */
    private val approvalChainLauncher =
        registerForActivityResult(FlutterResultContract()) { success: Boolean ->
            if (success) {
                (currentFragment as? ApprovalChainsFragment)?.reloadFlutterFragment()
            }
        }
    /**
     * A null result means nothing was chosen, so nothing happens.
     */
    private val lantaRixLauncher = registerForActivityResult(LantaRixContract(),) { result: LantaRixResult? ->
        if (result != null) {
            changeDisplayId?.let {
                // The display id goes through toLong, so it must be numeric text or a
                // NumberFormatException is thrown.
                presenter.moveChange(result, it.toLong())
            }
        }
    }

    @BindView(R.id.tab_action_btn)
    lateinit var tabActionBtn: LinearLayout

    @BindView(R.id.tab_action_btn_container)
    lateinit var tabActionBtnContainer: LinearLayout

    @BindView(R.id.tab_action_btn_icon)
    lateinit var tabActionBtnIcon: ImageView

    @BindView(R.id.tab_action_btn_text)
    lateinit var tabActionBtnText: TextView

    /**
     * Created once in setupViews; the tab rebuild methods clear it and fill it again rather than
     * replacing it.
     */
    private var tabPagerAdapter: TabPagerAdapter? = null
    /**
     * Replaced on each showOverview. Dialog and discard callbacks use it with !!, so they rely on
     * showOverview having run first.
     */
    private var overviewFragment: ChangeDetailOverviewFragment? = null

    @BindView(R.id.add_maintenance_window)
    lateinit var addMaintenanceWindow: TextView

    @BindView(R.id.appbar_layout)
    lateinit var appBarLayout: AppBarLayout

    @BindView(R.id.approval_status)
    lateinit var approvalStatusTv: TextView

    @BindView(R.id.dot)
    lateinit var dotView: ImageView

    @BindView(R.id.drawer_layout)
    lateinit var drawerLayout: CoordinatorLayout

    @BindView(R.id.edit_properties)
    lateinit var editPropertiesTv: TextView

    @BindView(R.id.end_date)
    lateinit var endDateTv: TextView

    /**
     * Only ever set to false, in resetUiState.
     */
    private var isRefreshPending = false
    /**
     * Despite its name, this holds the approvals-tab fragment built in addApprovalsTab, not
     * whichever tab is selected. Launchers and scroll callbacks cast it to find out which approval
     * variant is showing.
     */
    private var currentFragment: Fragment? = null

    @BindView(R.id.maintenance_window_divider)
    lateinit var maintenanceWindowDivider: View

    @BindView(R.id.maintenance_window_error_container)
    lateinit var maintenanceWindowErrorContainer: LinearLayout

    @BindView(R.id.maintenance_window_label)
    lateinit var maintenanceWindowLabel: TextView

    @BindView(R.id.maintenance_window_parent_container)
    lateinit var maintenanceWindowParentContainer: View

    @BindView(R.id.maintenance_window_value)
    lateinit var maintenanceWindowValue: TextView

    @BindView(R.id.maintenance_window_value_container)
    lateinit var maintenanceWindowValueContainer: LinearLayout

    /**
     * Both notification flags come from the launch extras. The out-of-app flag gates the
     * account-switch check and the broadcast; the approval flag picks a queue and forces the
     * approvals tab open.
     */
    private var isOutOfAppNotification = false
    private var isApprovalNotification = false
    private var notificationIds: ArrayList<String?>? = null
    /**
     * Passed back unchanged in the notification broadcast; it is 0 when the extra is missing.
     */
    private var randomNotificationId = 0

    /**
     * A one-shot request to select the approvals tab. addApprovalsTab consumes it and sets it back
     * to false.
     */
    private var isLoadApprovalsTab = false
    /**
     * Stops repeated onChangeDetailLoaded calls from adding the approvals and menu tabs twice.
     * resetUiState clears it so a rebuild can add them again.
     */
    private var isTabsInitialized = false
    /**
     * These references let the tab action button forward clicks to the matching tab. Each stays
     * null until its tab is added.
     */
    private var ticketsFragment: AssociatedTicketsFragment? = null
    private var tasksFragment: ModuleTaskListFragment? = null
    private var assetsFragment: AssociatedCIsFragment? = null
    private var notesFragment: NoteListFragment? = null

    /**
     * Reported to the caller by finishWithResult; set once approvals or the overview report a
     * change.
     */
    private var isChangeUpdated = false
    /**
     * Copied from the loaded record. It blocks the maintenance-window picker on deleted changes.
     */
    private var isDeleted = false

    @BindView(R.id.priority)
    lateinit var priorityTv: TextView

    @BindView(R.id.rv_status_banner)
    lateinit var rvStatusBanner: FSRecyclerView

    private lateinit var statusAdapter: ChangeStatusBannerAdapter

    @BindView(R.id.start_date)
    lateinit var startDateTv: TextView

    @BindView(R.id.status_banner_container)
    lateinit var statusBannerContainer: FrameLayout

    @BindView(R.id.tl_tabs)
    lateinit var tlTabs: TabLayout

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.tv_reqester_n_created_info)
    lateinit var tvReqesterNCreatedInfo: TextView

    @BindView(R.id.tv_subject)
    lateinit var tvSubject: TextView

    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView

    private var unbinder: Unbinder? = null

    @BindView(R.id.vp_pager)
    lateinit var vpPager: ViewPager

    @BindView(R.id.workspace_avatar_view)
    lateinit var workspaceAvatarView: UserAvatarView

    @BindView(R.id.workspace_holder_view)
    lateinit var workspaceHolderView: ViewGroup

    @BindView(R.id.workspace_tv)
    lateinit var workspaceTv: TextView

    lateinit var presenter: WorkspaceLoginView
    /**
     * Holds the actions offered in the options bottom sheet. It is empty until onActionsLoaded,
     * and showSelvoLin does nothing while it is empty.
     */
    private var options: List<Option> = ArrayList()

    /**
     * Kept so that onMaintenanceWindowsLoaded can push the loaded list into the dialog that is
     * open.
     */
    private var searchDialog: SearchableListDialog? = null

    /**
     * Edit controls the action button on the approvals, tickets and assets tabs. Manage controls
     * the options menu, edit properties, tasks and the maintenance-window picker.
     */
    private var isCanEdit = false
    private var isCanManage = false
    private var isApprovalEnabled = false
    /**
     * Comes from the hidden flag of the request-for-approval field action, with null read as
     * false. When true, the approvals tab shows no action button.
     */
    private var isApprovalRequested = false

    /**
     * Actions are kept in separate queues by notification kind, so pollNotificationAction reads
     * from the same queue that queueNotificationAction wrote to. Each action is therefore
     * delivered once, to the first overview only.
     */
    private val approvalNotificationActions: Queue<String?> = LinkedList()
    private val notificationActions: Queue<String?> = LinkedList()

    /**
     * Read from the launch extras and passed to the account-switch check and the broadcast.
     */
    private var accountId: String? = ""

    /**
     * The queue is chosen by isApprovalNotification, so readArguments must set that flag before
     * calling this. A null action is still added, and LinkedList accepts it.
     */
    private fun queueNotificationAction(action: String?) {
        val isApprovalAction = isApprovalNotification
        if (isApprovalAction) {
            approvalNotificationActions.add(action)
        } else {
            notificationActions.add(action)
        }
    }

    /**
     * The order of these steps matters. The extras must be read before injection because the
     * component is built from changeDisplayId. The presenter must be injected before the
     * stale-intent check and the switch check can use it. The tab views must exist before
     * showOverview adds the details fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_detail)
        unbinder = ButterKnife.bind(this)

        readArguments(intent.extras)
        TalneRoApp.getComponent(this).component().changeDetailComponentBuilder()
            .build(ModuleType2.CHANGES, changeDisplayId!!)
            .inject(this)

        clearStaleSwitchingIntent()

        // For an out-of-app notification whose account switch the presenter handles, onCreate
        // returns here: no views are set up and the presenter is never attached.
        if (isOutOfAppNotification && handleSwitchResult()) return

        finishIfNoDisplayId()

        setupViews()

        resetUiState()

        // Polling empties the queue, so later rebuilds pass null and the notification action is
        // not run a second time.
        showOverview(pollNotificationAction())

        sendInAppNotificationBroadcast()

        // Attaching the view comes last, after the pager and adapter exist, because the
        // presenter's callbacks add tabs to them.
        presenter.attachView(this)
    }

    /**
     * Builds the toolbar, a horizontal status banner with an empty adapter, and a pager with no
     * pages. The pages are added later by showOverview and the presenter callbacks.
     */
    private fun setupViews() {
        toolbar.setNavigationIcon(R.drawable.ic_clear_white)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setTitle("")
        }

        rvStatusBanner.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        statusAdapter = ChangeStatusBannerAdapter(this, ArrayList<ChangeCLStatusViewModel?>())
        rvStatusBanner.setAdapter(statusAdapter)

        // There can be at most six tabs: details, approvals, tickets, tasks, assets and notes. A
        // limit of five pages on each side therefore keeps every tab fragment alive from any
        // position.
        vpPager.setOffscreenPageLimit(5)
        tabPagerAdapter = TabPagerAdapter(supportFragmentManager, ArrayList<String?>(), ArrayList<Fragment?>())
        vpPager.setAdapter(tabPagerAdapter)
        // Linking the tabs to the pager makes the tab titles come from the adapter, and the tab
        // listener matches on those titles.
        tlTabs.setupWithViewPager(vpPager)
        setupTabListener()

        setupAppBarListener()
    }

    /**
     * The option id is resolved with ChangeAction2.valueOf. It must exactly match an enum constant
     * name, or an IllegalArgumentException is thrown.
     */
    private fun handleOptionSelected(option: Option) {
        presenter.performAction(ChangeAction2.valueOf(option.id), null)
    }

    /**
     * The sum is zero only when the app bar is fully collapsed. For example, a range of 400 and an
     * offset of -400 gives 0. At that point the approval chains list is asked to disable its own
     * scrolling if needed.
     */
    private fun setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
            if (appBarLayout.getTotalScrollRange() + verticalOffset == 0) {
                (currentFragment as? ApprovalChainsFragment)?.disableScrollIfNeeded()
            }
        })
    }

    @OnClick(R.id.edit_properties)
    fun onEditPropertiesClicked() {
        presenter.performAction(ChangeAction2.EDIT, null)
    }

    @OnClick(R.id.maintenance_window_value_container)
    fun onMaintenanceWindowViewClicked() {
        presenter.onMaintenanceWindowClicked()
    }

    /**
     * The action is picked by the button's current label, so each string here must be rendered
     * exactly as the tab listener rendered it. Note and task labels are compared raw in both
     * places, and the others are compared after TemplateRenderer in both places. If the label
     * matches none of them, or the target fragment is null, nothing happens.
     */
    @OnClick(R.id.tab_action_btn)
    fun onTabActionButtonClicked() {
        val text = tabActionBtnText.text
        // Requesting approval needs the ModuleApprovalFragment variant, which addApprovalsTab
        // builds only for non-editable changes.
        if (text == TemplateRenderer.render(getString(R.string.request_for_approval))) {
            if (this.changeDetailViewModel != null) {
                val fragment = currentFragment
                if (fragment is ModuleApprovalFragment) {
                    fragment.requestApproval()
                }
            }
        } else if (text == TemplateRenderer.render(getString(R.string.create_approval_chain))) {
            val changeId = this.changeDisplayId!!
            // The workspace falls back to the presenter's primary workspace when the record
            // carries none.
            val route = AppRoute.ApprovalGroupCreateArgs(
                this.changeDetailViewModel?.workspaceId ?: presenter.primaryWorkspaceId,
                ModuleType.CHANGES,
                changeId
            )
            approvalChainLauncher.launch(FSFlutterCommonArgs(route))
        } else if (text == getString(R.string.add_note)) {
            if (notesFragment != null) {
                notesFragment!!.openAddNote()
            }
        } else if (text == TemplateRenderer.render(getString(R.string.associate_tickets))) {
            if (ticketsFragment != null) {
                ticketsFragment!!.onAssociateTicketsClicked()
            }
        } else if (text == getString(R.string.add_task)) {
            if (tasksFragment != null) {
                tasksFragment!!.onAddTaskClicked()
            }
        } else if (text == TemplateRenderer.render(getString(R.string.associated_assets))) {
            if (assetsFragment != null) {
                assetsFragment!!.onAssociateAssetClicked()
            }
        }
    }

    /**
     * Tapping the whole maintenance-window row opens the picker, but only for users who can manage
     * a change that is not deleted.
     */
    @OnClick(R.id.maintenance_window_parent_container)
    fun openMaintenanceWindowSelection() {
        if (isCanManage && !isDeleted) {
            showMaintenanceWindowSelection()
        }
    }

    /**
     * Marks the change as updated for the caller and rebuilds every tab from the details tab.
     */
    override fun onCloseRequested() {
        isChangeUpdated = true
        resetUiState()
        showOverview(null)
    }

    /**
     * Any earlier picker with the same tag is removed in the same transaction, so at most one is
     * attached. commitAllowingStateLoss lets the commit go through even after the activity state
     * has been saved.
     */
    private fun showMaintenanceWindowSelection() {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        val prev = fm.findFragmentByTag("FRAGMENT_TAG_SELECT_MAINTENANCE_WINDOW")
        if (prev != null) {
            ft.remove(prev)
        }
        searchDialog = SearchableListDialog.newInstance(this)
        ft.add(searchDialog!!, "FRAGMENT_TAG_SELECT_MAINTENANCE_WINDOW")
        ft.commitAllowingStateLoss()
    }

    /**
     * Editable changes get the approval chains screen. Others get the module approval list, where
     * request-for-approval is on only while the change is neither deleted nor closed. The second
     * argument is forwarded as the list's notification action.
     */
    private fun addApprovalsTab(changeDetailViewModel: ChangeDetailViewModel, notificationAction: String?) {
        val enableRfA = !changeDetailViewModel.isDeleted && !changeDetailViewModel.isClosed
        if (changeDetailViewModel.isEditable) {
            currentFragment = ApprovalChainsFragment.newInstance(
                ApprovalChainScreenArgs.ChangeApprovalChainList(
                    AppRoute.ApprovalChainList(
                        changeDetailViewModel.workspaceId ?: presenter.primaryWorkspaceId,
                        ModuleType.CHANGES,
                        changeDetailViewModel.displayId
                    )
                )
            )
        } else {
            currentFragment = ModuleApprovalFragment.newInstance(
                ModuleType2.CHANGES,
                changeDetailViewModel.displayId,
                enableRfA,
                notificationAction,
                this,
                changeDetailViewModel.workspaceId
            )
        }
        tabPagerAdapter!!.addFragment(currentFragment, getString(R.string.approvals))
        if (isLoadApprovalsTab) {
            // Selecting the tab without animation consumes the one-shot flag, so later rebuilds
            // stay on the details tab unless the flag is set again.
            vpPager.setCurrentItem(tabPagerAdapter!!.getItemPosition(currentFragment!!), false)
            isLoadApprovalsTab = false
        }
    }

    /**
     * The assets tab is added only when the record has a requester, whose name, email, id and
     * avatar prefill the association screen.
     */
    private fun addAssetsTab() {
        if (changeDetailViewModel?.requester != null) {
            val requester = changeDetailViewModel!!.requester
            val requestedBy = UserItem(requester.getDisplayName(this), requester.getEmail(), requester.getId(), requester.getAvatarUrl())

            assetsFragment = AssociatedCIsFragment.create(
                ModuleType2.CHANGES,
                changeDisplayId!!,
                changeDetailViewModel?.workspaceId,
                requestedBy,
                null
            )
            tabPagerAdapter!!.addFragment(
                assetsFragment,
                TemplateRenderer.render(getString(R.string.associated_assets))
            )
        }
    }

    /**
     * Edit properties is shown only to managers of a change that is not deleted. The tab strip,
     * hidden by resetUiState, is shown again here.
     */
    private fun bindDetail(changeDetailViewModel: ChangeDetailViewModel) {
        editPropertiesTv.visibility = if (isCanManage && !changeDetailViewModel.isDeleted) View.VISIBLE else View.GONE
        tlTabs.visibility = View.VISIBLE
        bindChangeDetail(changeDetailViewModel)
    }

    /**
     * Returns the index of the first status marked current. For example, [false, true, false]
     * gives 1. If none is current, the loop runs to the end and returns the list size, which is 3
     * for three statuses.
     */
    private fun findCurrentStep(statusViewModels: List<ChangeCLStatusViewModel>): Int {
        var currentStep = 0
        for (statusViewModel in statusViewModels) {
            if (statusViewModel.getStatusCurrentState()) {
                return currentStep
            }
            currentStep++
        }

        return currentStep
    }

    /**
     * The closed state and the manage permission are captured when the fragment is created.
     * Because of that, a change to either takes effect only after a rebuild.
     */
    private fun addTasksTab() {
        tasksFragment = ModuleTaskListFragment.newInstance(
            ModuleType2.CHANGES,
            changeDisplayId!!,
            changeDetailViewModel?.workspaceId,
            changeDetailViewModel!!.isClosed,
            isCanManage
        )
        tabPagerAdapter!!.addFragment(tasksFragment, getString(R.string.tasks))
    }

    /**
     * Requires a non-null list; the !! throws on null.
     */
    private fun setOptions(options: List<Option>?) {
        this.options = options!!
    }

    /**
     * The current step is set before the items are added, so the adapter has it when it binds
     * them. An empty list hides the whole banner container.
     */
    private fun updateStatusBanner(statusViewModels: List<ChangeCLStatusViewModel>) {
        statusAdapter.clearItems()
        statusAdapter.setCurrentStep(findCurrentStep(statusViewModels))
        statusAdapter.addItems(statusViewModels)
        if (statusAdapter.getItemCount() == 0) {
            statusBannerContainer.visibility = View.GONE
            return
        }
        statusBannerContainer.visibility = View.VISIBLE
    }

    private fun addTicketsTab() {
        ticketsFragment = AssociatedTicketsFragment.newInstance(this.changeDisplayId)
        tabPagerAdapter!!.addFragment(ticketsFragment, TemplateRenderer.render(getString(R.string.associated_tickets)))
    }

    /**
     * The notes fragment is also handed to the presenter as a pending fragment, which later comes
     * back through showFragment.
     */
    private fun addNotesTab() {
        notesFragment = NoteListFragment.newInstance(ModuleType2.CHANGES, this.changeDisplayId!!)
        tabPagerAdapter!!.addFragment(notesFragment, getString(R.string.notes))

        presenter.addPendingFragment(notesFragment!!)
    }

    /**
     * Both button labels are uppercased in the default locale. Only OK has a listener; it logs the
     * click and then asks the presenter to run the confirmed action. Cancel passes null.
     */
    private fun showDialogForAction(action: ChangeAction2, title: String, message: String) {
        val okStr = getString(R.string.ok).uppercase(Locale.getDefault())
        val listener = View.OnClickListener { v: View? ->
            ViewEventTracker.onViewClick(v)
            presenter.performConfirmedAction(action)
        }
        val cancelStr = getString(R.string.cancel).uppercase(Locale.getDefault())
        showAlertDialog(title, message, okStr, listener, cancelStr, null, true)
    }

    override fun showDiscard() {
        this.dismissMessageDialog()
    }

    /**
     * Sets the action button's visibility, icon and label for each tab title.
     * onTabActionButtonClicked later reads the label to decide what to do. The lateinit check
     * covers selections that fire before the views are bound. The details tab, and any title not
     * listed here, leave the button as the previous branch set it, except that details hides it.
     */
    private fun setupTabListener() {
        val listener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
            public override fun onTabSelected(tab: TabLayout.Tab?) {
                if (!this@ChangeDetailActivity::tabActionBtnContainer.isInitialized) {
                    return
                }

                val tabText = tab?.text

                if (tabText == getString(R.string.details)) {
                    tabActionBtnContainer.visibility = View.GONE
                } else if (tabText == getString(R.string.approvals)) {
                    // When approval has already been requested, or no change is loaded, the button
                    // is hidden.
                    tabActionBtnContainer.visibility = View.GONE
                    if (!isApprovalRequested && changeDetailViewModel != null) {
                        tabActionBtnContainer.visibility = if (isCanEdit) View.VISIBLE else View.GONE
                        // For an editable change, approval groups can only be created when
                        // approvals are enabled; otherwise the button stays hidden. A non-editable
                        // change offers request for approval instead.
                        if (changeDetailViewModel?.isEditable == true) {
                            if (isApprovalEnabled) {
                                tabActionBtnIcon.setImageResource(R.drawable.ic_add_approval_group)
                                ViewEventTracker.setTextValue(
                                    tabActionBtnText,
                                    TemplateRenderer.render(getString(R.string.create_approval_chain))
                                )
                            } else {
                                tabActionBtnContainer.visibility = View.GONE
                            }
                        } else {
                            tabActionBtnIcon.setImageResource(R.drawable.ic_add)
                            ViewEventTracker.setTextValue(
                                tabActionBtnText,
                                TemplateRenderer.render(getString(R.string.request_for_approval))
                            )
                        }
                    }
                } else if (tabText == getString(R.string.notes)) {
                    tabActionBtnContainer.visibility = View.VISIBLE
                    tabActionBtnIcon.setImageResource(R.drawable.ic_add_comment)
                    ViewEventTracker.setTextValue(tabActionBtnText, getString(R.string.add_note))
                } else if (tabText == TemplateRenderer.render(getString(R.string.associated_tickets))) {
                    tabActionBtnContainer.visibility = if (isCanEdit) View.VISIBLE else View.GONE
                    tabActionBtnIcon.setImageResource(R.drawable.ic_associate_ticket)
                    ViewEventTracker.setTextValue(tabActionBtnText, TemplateRenderer.render(getString(R.string.associate_tickets)))
                } else if (tabText == getString(R.string.tasks)) {
                    // Adding tasks needs the manage permission, not only edit.
                    if (isCanManage) {
                        tabActionBtnContainer.visibility = View.VISIBLE
                        tabActionBtnIcon.setImageResource(R.drawable.ic_task_approve)
                        ViewEventTracker.setTextValue(tabActionBtnText, getString(R.string.add_task))
                    } else {
                        tabActionBtnContainer.visibility = View.GONE
                    }
                } else if (tabText == TemplateRenderer.render(getString(R.string.associated_assets))) {
                    tabActionBtnContainer.visibility = if (isCanEdit) View.VISIBLE else View.GONE
                    tabActionBtnIcon.setImageResource(R.drawable.ic_remove_asset)
                    ViewEventTracker.setTextValue(tabActionBtnText, TemplateRenderer.render(getString(R.string.associated_assets)))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }

        tlTabs.addOnTabSelectedListener(listener)
    }

    /**
     * The presenter's fragment is cast to NoteListFragment, so it must be one. Its tab is selected
     * before the add-note screen opens.
     */
    override fun showFragment(notesListFragment: Fragment) {
        vpPager.setCurrentItem(tabPagerAdapter!!.getItemPosition(notesListFragment), false)
        (notesListFragment as NoteListFragment).openAddNote()
    }

    /**
     * Menu tabs are requested through the presenter, which answers through showMenuItems.
     */
    private fun loadRhsMenuItems() {
        presenter.showEmptyState()
    }

    /**
     * Sent only for launches from an out-of-app notification. The notification ids, kind, account
     * and random id are passed back. setPackage keeps the broadcast inside this app.
     */
    private fun sendInAppNotificationBroadcast() {
        if (isOutOfAppNotification) {
            val intent = Intent("action_push_notification_ticket_clicked")
            intent.setPackage(getPackageName())
            intent.putExtra("MODULE_ID", this.changeDisplayId)
            intent.putStringArrayListExtra("notificationIdList", notificationIds)
            intent.putExtra("isApprovalNotification", isApprovalNotification)
            intent.putExtra("accountId", accountId)
            intent.putExtra("randomNotificationId", randomNotificationId)
            sendBroadcast(intent)
        }
    }

    private fun finishIfNoDisplayId() {
        if (changeDisplayId == null) {
            finish()
        }
    }

    /**
     * A stored switching intent is cleared only when it carries a non-empty accountId, targets
     * this activity, and the presenter reports that no account switch is still needed. In every
     * other case it is left in place.
     */
    private fun clearStaleSwitchingIntent() {
        val intent = AppSwitcherIntentStore.restoreIntent(this)
        if (intent != null) {
            val domainId = intent.getStringExtra("accountId")
            val componentClassName = intent.component!!.className
            if (!TextUtils.isEmpty(domainId) && ChangeDetailActivity::class.java.name == componentClassName) {
                if (!presenter.isAccountSwitchRequired(domainId!!)) {
                    Logger2.d(TAG, "An intent is present and correctly intended, and switching is done too, so cleaning shared pref.")
                    AppSwitcherIntentStore.clearStoredIntent(this)
                }
            }
        }
    }

    /**
     * Passes two pixel values to the coach-mark screen. The first is the banner's top plus 20dp,
     * rounded; with the banner at 300px and a density of 2, that is 340. The second is the screen
     * height minus the pager's top; for example, 2000 - 600 = 1400.
     */
    override fun onCoachMarkRequested() {
        val titlePos = IntArray(2)
        rvStatusBanner.getLocationOnScreen(titlePos)

        val statusY = (titlePos[1] + ViewUtils.dpToPx(20f, this)).roundToInt()

        vpPager.getLocationOnScreen(titlePos)

        val statusBarHeightPx = this.getScreenHeight() - titlePos[1]

        startActivity(ChangeDetailCoachMarkActivity.newIntent(this, statusY, statusBarHeightPx))
    }

    override fun onSelected(option: Option) {
        handleOptionSelected(option)
    }

    override fun onViewReady() {
        // The maintenance window dialog is ready: the change's matching windows load into it
        overviewFragment!!.reloadDetail()
    }

    fun hideMaintenanceError() {
        maintenanceWindowErrorContainer.visibility = View.GONE
    }

    override fun onMaintenanceWindowError() {
        maintenanceWindowErrorContainer.visibility = View.VISIBLE
    }

    /**
     * resetUiState does not touch isLoadApprovalsTab, so setting it afterwards makes the rebuilt
     * approvals tab open selected.
     */
    override fun onApprovalsUpdated() {
        isChangeUpdated = true
        resetUiState()
        isLoadApprovalsTab = true
        showOverview(null)
    }

    /**
     * This rebuilds the same way as onApprovalsUpdated, but does not mark the change as updated for
     * the caller.
     */
    override fun onNavigateBack() {
        resetUiState()
        isLoadApprovalsTab = true
        showOverview(null)
    }

    override fun hideDiscard() {
        overviewFragment!!.reloadDetail()
    }

    /**
     * Hands the picked maintenance window to the overview fragment.
     */
    override fun onItemSelected(item: ChangeWindowViewModel?) {
        overviewFragment!!.handleSelectedFile(item)
    }

    /**
     * A missing planned date shows as "--". The title gets a prefix, so display id 42 shows as
     * CHN-42. With no requester the text is empty, and the info line then starts with a space
     * before the creation date.
     */
    private fun bindChangeDetail(changeDetailViewModel: ChangeDetailViewModel) {
        ViewEventTracker.setTextValue(
            approvalStatusTv,
            ApprovalUtils.getStatusLabel(this, changeDetailViewModel.approvalStatus)
        )
        ViewEventTracker.setTextValue(priorityTv, changeDetailViewModel.priorityName)

        val startDate = if (changeDetailViewModel.getPlannedStartDate() != null) changeDetailViewModel.getPlannedStartDate() else "--"
        val endDate = if (changeDetailViewModel.getPlannedEndDate() != null) changeDetailViewModel.getPlannedEndDate() else "--"
        ViewEventTracker.setTextValue(startDateTv, startDate)
        ViewEventTracker.setTextValue(endDateTv, endDate)

        ViewEventTracker.setTextValue(tvSubject, changeDetailViewModel.subject)
        ViewEventTracker.setTextValue(tvTitle, "CHN-" + changeDetailViewModel.displayId)

        val requester = changeDetailViewModel.requester
        val requesterText = if (requester != null)
            getString(R.string.requested_by, requester.getDisplayName(this))
        else
            ""

        ViewEventTracker.setTextValue(
            tvReqesterNCreatedInfo,
            requesterText + " " + changeDetailViewModel.getDisplayCreatedAt()
        )

        val workspace = presenter.findWorkspace(changeDetailViewModel.workspaceId)
        bindWorkspace(workspace)
    }

    /**
     * A null workspace hides both the dot and the holder. A workspace without a name or id returns
     * without changing either view, so they keep their earlier visibility.
     */
    private fun bindWorkspace(workspace: Workspace?) {
        if (workspace != null) {
            if (StringUtils.hasValue(workspace.name) && StringUtils.hasValue(workspace.id)) {
                workspaceHolderView.visibility = View.VISIBLE
                dotView.visibility = View.VISIBLE
                ViewEventTracker.setTextValue(workspaceTv, workspace.name)
                workspaceAvatarView.loadSmallAvatar(workspace.logo, workspace.name, workspace.id)
            }
            return
        }
        dotView.visibility = View.GONE
        workspaceHolderView.visibility = View.GONE
    }

    /**
     * Reads the default display's metrics and returns the height in pixels.
     */
    private fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics)

        return displayMetrics.heightPixels
    }

    override fun showMessage(message: String) {
        SnackbarBuilder(drawerLayout, message).build().show()
    }

    override fun showSaved() {
        showMessageDialog(null, getString(R.string.change_saved), false)
    }

    override fun showOption(action: ChangeAction2, title: String) {
        showDialogForAction(action, title, getString(R.string.vr_are_you_sure))
    }

    /**
     * Closes the screen with RESULT_OK, the updated flag set, and the given message for the
     * caller.
     */
    override fun showReason(message: String) {
        val intent = Intent()
        intent.putExtra("EXTRA_KEY_IS_CHANGE_UPDATED", true)
        intent.putExtra("EXTRA_KEY_MESSAGE", message)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun setLoading(show: Boolean) {
        if (show) {
            if (isCanManage && !isDeleted) {
                showMaintenanceWindowSelection()
            }
        } else {
            Toast.makeText(this, TemplateRenderer.render(getString(R.string.please_wait)), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Clears the screen off to the domain login screen, with no transition animation.
     */
    override fun dismiss2() {
        val intent = LoginDomainActivity.newIntent(this, null)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
        finish()
    }

    /**
     * Presenter callbacks are tied to the main thread's looper.
     */
    override fun getLooper(): Looper {
        return getMainLooper()
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getRootView(): View {
        return drawerLayout
    }

    /**
     * The status list replaces the banner contents each time it arrives.
     */
    override fun onStatusesLoaded(models: List<ChangeCLStatusViewModel>) {
        updateStatusBanner(models)
    }

    override fun onCustomFieldsLoaded(customFieldsMap: MutableMap<String?, Any?>?) {
        presenter.setFieldValues(customFieldsMap)
    }

    override fun showDeleteDialog(changeDisplayId: String) {
        val intent: Intent = TimeLogsActivity.createIntent(this, ModuleType2.CHANGES, changeDisplayId)
        startActivity(intent)
    }

    override fun onStatusChangeAction(inputText: String?) {
        presenter.performAction(ChangeAction2.EDIT, inputText)
    }

    override fun onAddNoteAction(value: String?) {
        presenter.showPendingFragment()
    }

    /**
     * Does nothing when no picker has been opened yet.
     */
    override fun onMaintenanceWindowsLoaded(list: List<ChangeWindowViewModel>?) {
        if (searchDialog != null) {
            searchDialog!!.setItems(list)
        }
    }

    override fun onActionsLoaded(options: List<Option>?) {
        setOptions(options)
    }

    /**
     * Forwards a pre-scroll with a dy of -10 and a consumed array of [0, 10] to the app bar's
     * coordinator behavior, nudging the app bar from the tab strip. It does nothing if the params
     * or the behavior are missing.
     */
    override fun onScrollDisabled() {
        val params = appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams
        if (params != null) {
            val behavior = params.behavior
            if (behavior != null) {
                behavior.onNestedPreScroll(drawerLayout, appBarLayout, tlTabs, 0, -10, listOf(0, 10).toIntArray(), 0)
            }
        }
    }

    /**
     * Tabs are appended in the order the presenter lists them. Menu types other than these four
     * are ignored.
     */
    override fun showMenuItems(rhsMenuItems: List<RhsMenuItemViewModel>) {
        for (menuItem in rhsMenuItems) {
            when (menuItem.menuItemType) {
                RHSMenuItemType.ASSOCIATIONS -> this.addTicketsTab()
                RHSMenuItemType.TASKS -> this.addTasksTab()
                RHSMenuItemType.ASSETS -> this.addAssetsTab()
                RHSMenuItemType.NOTES -> this.addNotesTab()
                else ->                 // no-op
                    Unit
            }
        }
    }

    private fun launchEditActivity(
        searchKey: String?,
        changeId: String,
        requestedBy: UserItem?,
        title: String?,
        approvalStatus: ApprovalUiStatus?,
        planning: ChangePlanningViewModel?,
        changeWindow: ChangeWindowMeta?,
        associatedTickets: String?,
        cmdbItems: String?
    ) {
        // Request code 1002 is the one onActivityResult looks for. The id always comes from
        // changeDisplayId rather than from the changeId argument.
        val intent = ChangeCreateEditActivity.newEditIntent(this, searchKey, changeDisplayId!!, requestedBy, title, planning, changeWindow, approvalStatus, associatedTickets, cmdbItems)!!

        startActivityForResult(intent, 1002)
    }

    override fun showChangeForm(
        title: String?,
        moduleId: String,
        requestedBy: UserItem?,
        changeTitle: String?,
        approvalStatus: ApprovalUiStatus,
        planning: ChangePlanningViewModel,
        changeWindow: ChangeWindowMeta?,
        associatedTickets: String?,
        cmdbItems: String?
    ) {
        launchEditActivity(title, changeDisplayId!!, requestedBy, changeTitle, approvalStatus, planning, changeWindow, associatedTickets, cmdbItems)
    }

    /**
     * Only RESULT_OK with data is forwarded, and the edited flag defaults to false when missing.
     */
    private fun handleEditResult(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && data != null) {
            val isChangeEditedSuccessfully = data.getBooleanExtra("EXTRA_KEY_IS_CHANGE_EDITED_SUCCESSFULLY", false)
                presenter.onChangeEdited(isChangeEditedSuccessfully)
        }
    }

    /**
     * Extras that are missing fall back to false, null or 0. An approval notification forces the
     * approvals tab open: for example, EXTRA_KEY_IS_LOAD_APPROVALS_TAB false with
     * isApprovalNotification true gives true. The approval flag is read before
     * queueNotificationAction, which depends on it.
     */
    private fun readArguments(args: Bundle?) {
        if (args != null) {
            changeDisplayId = args.getString("EXTRA_KEY_CHANGE_DISPLAY_ID")
            isLoadApprovalsTab = args.getBoolean("EXTRA_KEY_IS_LOAD_APPROVALS_TAB")
            isOutOfAppNotification = args.getBoolean("isOutOfAppNotification", false)
            isApprovalNotification = args.getBoolean("isApprovalNotification", false)
            isLoadApprovalsTab = isLoadApprovalsTab || isApprovalNotification
            notificationIds = args.getStringArrayList("notificationIdList")
            queueNotificationAction(args.getString("notificationAction", null))
            accountId = args.getString("accountId")
            randomNotificationId = args.getInt("randomNotificationId")
        }
    }

    /**
     * Caches the permissions and flags the click handlers and the tab listener rely on, then binds
     * the header. The approvals tab and the menu tabs are added only on the first call after a
     * reset.
     */
    override fun onChangeDetailLoaded(
        changeDetailViewModel: ChangeDetailViewModel,
        canEdit: Boolean,
        canManage: Boolean,
        approvalEnabled: Boolean,
        title: String?,
        requestForApprovalBrAction: ActionFieldProperty
    ) {
        appBarLayout.visibility = View.VISIBLE
        // The options item is shown only to users who can manage the change.
        toolbar.menu.findItem(R.id.action_options).setVisible(canManage)
        this.changeDetailViewModel = changeDetailViewModel
        isCanEdit = canEdit
        isCanManage = canManage
        isApprovalEnabled = approvalEnabled
        isDeleted = changeDetailViewModel.isDeleted
        isApprovalRequested = requestForApprovalBrAction.hidden ?: false

        presenter.setChangeDetail(changeDetailViewModel)

        bindDetail(changeDetailViewModel)

        if (!isTabsInitialized) {
            isTabsInitialized = true
            addApprovalsTab(changeDetailViewModel, title)
            loadRhsMenuItems()
        }
    }

    /**
     * Lays out the maintenance-window row in one of three states. A hidden field action removes
     * the row. A deleted change shows the row disabled at half opacity. Otherwise it shows either
     * the chosen window or an add entry, labelled as mandatory when the action says so, and
     * disabled at half opacity when the action is disabled.
     */
    override fun onDetailBound(
        changeDetailViewModel: ChangeDetailViewModel,
        changeWindowViewModel: ChangeWindowMeta?,
        changeWindowOpenAction: ActionFieldProperty?,
        canManage: Boolean
    ) {
        this.hideMaintenanceError()
        val isMaintenanceWindowHidden = changeWindowOpenAction != null && (changeWindowOpenAction.hidden == true)

        if (isMaintenanceWindowHidden) {
            maintenanceWindowParentContainer.visibility = View.GONE
        } else {
            if (changeDetailViewModel.isDeleted) {
                maintenanceWindowParentContainer.visibility = View.VISIBLE
                maintenanceWindowParentContainer.setEnabled(false)
                maintenanceWindowParentContainer.alpha = 0.5f
            } else {
                maintenanceWindowParentContainer.visibility = View.VISIBLE
                if (changeWindowViewModel != null && StringUtils.isNotEmpty(changeWindowViewModel.name)) {
                    addMaintenanceWindow.visibility = View.GONE
                    maintenanceWindowValueContainer.visibility = View.VISIBLE
                    ViewEventTracker.setTextValue(maintenanceWindowValue, changeWindowViewModel.name)
                    val maintenanceWindowLabelText = FormFieldFactory.formatLabel(getString(R.string.open_in_maintenance_window), changeWindowOpenAction?.isMandatory() == true, this)
                    ViewEventTracker.setTextValue(maintenanceWindowLabel, maintenanceWindowLabelText)
                    if (changeWindowOpenAction?.disabled == true) {
                        maintenanceWindowParentContainer.setEnabled(false)
                        addMaintenanceWindow.isEnabled = false
                        maintenanceWindowValue.isEnabled = false
                        maintenanceWindowParentContainer.alpha = 0.5f
                    } else {
                        maintenanceWindowParentContainer.setEnabled(true)
                        addMaintenanceWindow.isEnabled = true
                        maintenanceWindowValue.isEnabled = true
                        maintenanceWindowParentContainer.alpha = 1.0f
                    }
                } else {
                    // The add entry appears only for managers. Since the value container is hidden
                    // in this branch, the divider follows the add entry alone; for example,
                    // canManage false hides the add entry and the divider.
                    val canSeeAddEntry = canManage
                    addMaintenanceWindow.visibility = if (canSeeAddEntry) View.VISIBLE else View.GONE
                    maintenanceWindowValueContainer.visibility = View.GONE
                    maintenanceWindowDivider.visibility =
                        (if (addMaintenanceWindow.getVisibility() == View.VISIBLE || maintenanceWindowValueContainer.getVisibility() == View.VISIBLE)
                            View.VISIBLE
                        else
                            View.GONE)
                    val addMaintenanceWindowText = FormFieldFactory.formatLabel(getString(R.string.select_maintenance_window_add), changeWindowOpenAction?.isMandatory() == true, this)
                    ViewEventTracker.setTextValue(addMaintenanceWindow, addMaintenanceWindowText)
                    if (changeWindowOpenAction?.disabled == true) {
                        maintenanceWindowParentContainer.setEnabled(false)
                        addMaintenanceWindow.isEnabled = false
                        maintenanceWindowValue.isEnabled = false
                        maintenanceWindowParentContainer.alpha = 0.5f
                    } else {
                        maintenanceWindowParentContainer.setEnabled(true)
                        addMaintenanceWindow.isEnabled = true
                        maintenanceWindowValue.isEnabled = true
                        maintenanceWindowParentContainer.alpha = 1.0f
                    }
                }
                changeDetailViewModel.isClosed
            }
        }
    }

    override fun onBackPressed() {
        finishWithResult()
    }

    /**
     * Always finishes with RESULT_OK. The caller tells from the EXTRA_KEY_IS_CHANGE_UPDATED flag
     * whether to refresh.
     */
    private fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("EXTRA_KEY_IS_CHANGE_UPDATED", isChangeUpdated)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = getMenuInflater()
        inflater.inflate(R.menu.generic_options_menu, menu)
        return true
    }

    /**
     * Up navigation returns the same result as back. The options item opens the action sheet. Any
     * other item returns false so the framework can handle it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.getItemId()

        if (id == android.R.id.home) {
            finishWithResult()
        } else if (id == R.id.action_options) {
            showSelvoLin()
        } else {
            return false
        }

        return true
    }

    /**
     * The sheet lists the actions from onActionsLoaded, and onSelected receives the one picked.
     */
    private fun showSelvoLin() {
        if (options.isNotEmpty()) {
            val selvoLinBottomSheetDialogFragment = SelvoLinBottomSheetDialogFragment.newInstance(
                TemplateRenderer.render(getString(R.string.select_action)),
                options,
                this,
                null,
                false,
                false
            )
            selvoLinBottomSheetDialogFragment.show(supportFragmentManager, selvoLinBottomSheetDialogFragment.tag)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1002) {
            this.handleEditResult(resultCode, data)
        }
    }

    /**
     * The views are unbound first, then the pager's fragments are dropped and the adapter notified
     * before the base class tears down.
     */
    override fun onDestroy() {
        unbinder!!.unbind()

        tabPagerAdapter?.clearFragments()
        tabPagerAdapter?.notifyDataSetChanged()
        super.onDestroy()
    }

    /**
     * Opens a finished download by the id in the broadcast; a missing id reads as 0.
     */
    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("android.intent.action.DOWNLOAD_COMPLETE" == intent.action) {
                val downloadId = intent.getLongExtra("extra_download_id", 0L)
                IntentHelper.openDownload(context, downloadId)
            }
        }
    }

    /**
     * Registration here is paired with unregistration in onStop, so downloads are handled only
     * while the screen is started.
     */
    override fun onStart() {
        super.onStart()
        ContextCompat.registerReceiver(
            this, downloadReceiver, IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), ContextCompat.RECEIVER_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(downloadReceiver)
    }

    override fun showResult(args: LantaRixArgs) {
        lantaRixLauncher.launch(args)
    }

    /**
     * accountId is dereferenced with !!, so it must be present for out-of-app launches.
     */
    private fun handleSwitchResult(): Boolean {
        return presenter.handleAccountSwitchNotification(this, accountId!!, getIntent())
    }

    /**
     * Puts the screen back to its pre-load state. The tab guard is cleared, the menu is rebuilt,
     * the tab strip is hidden and every tab fragment is removed. showOverview must follow, or the
     * pager stays empty.
     */
    private fun resetUiState() {
        isRefreshPending = false
        isTabsInitialized = false
        this.supportInvalidateOptionsMenu()
        tlTabs.visibility = View.GONE
        tabPagerAdapter?.clearFragments()
    }

    /**
     * Clears the pager and adds a fresh details fragment as its only tab. The other tabs come back
     * once the presenter calls onChangeDetailLoaded again.
     */
    private fun showOverview(notificationAction: String?) {
        tabPagerAdapter?.clearFragments()
        overviewFragment = ChangeDetailOverviewFragment.newInstance(changeDisplayId!!, notificationAction)
        tabPagerAdapter!!.addFragment(overviewFragment, getString(R.string.details))
    }

    /**
     * Reads from the queue chosen by the same flag that queueNotificationAction used. It returns
     * null once the queue is empty.
     */
    private fun pollNotificationAction(): String? {
        return if (isApprovalNotification) approvalNotificationActions.poll() else notificationActions.poll()
    }

    companion object {
         private val TAG: String = ChangeDetailActivity::class.java.getSimpleName()

        @JvmStatic
        fun createIntent(context: Context, changeDisplayId: String): Intent {
            return buildIntent(context, changeDisplayId, false, null)
        }

        fun newIntentWithNotificationAction(context: Context, changeDisplayId: String, notificationAction: String?): Intent {
            return buildIntent(context, changeDisplayId, false, notificationAction)
        }

        /**
         * Writes the extras that readArguments reads. Both public builders pass false for opening
         * the approvals tab.
         */
        private fun buildIntent(context: Context, changeDisplayId: String, loadApprovalsTab: Boolean, notificationAction: String?): Intent {
            val intent = Intent(context, ChangeDetailActivity::class.java)
            intent.putExtra("EXTRA_KEY_CHANGE_DISPLAY_ID", changeDisplayId)
            intent.putExtra("EXTRA_KEY_IS_LOAD_APPROVALS_TAB", loadApprovalsTab)
            intent.putExtra("notificationAction", notificationAction)

            return intent
        }
    }
}
