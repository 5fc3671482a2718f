/*
 * Shows the configuration items linked to one module record and lets the user open an item's
 * detail, dissociate it, or associate more items. create stores the module, record id, workspace,
 * requester and action rule in the arguments, and onCreate reads them back. onCreateView uses
 * those values to build the presenter, and onViewCreated sets up the list, attaches the presenter
 * and starts the load. The presenter then drives the screen through the view callbacks, and most
 * of them return early once the fragment is no longer added. Per-item "more" taps arrive as bus
 * events only between onStart and onStop.
 */
package com.talnero.helpdesk.ui.user.asset.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseFragment
import app.bottomsheet.BottomSheetContainer
import app.action.model.FieldActionProvider.ActionFieldProperty
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.domain.asset.model.AssetPropertiesResponse
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment
import com.talnero.helpdesk.ui.common.view.FSErrorView
import com.talnero.helpdesk.ui.common.view.FSRecyclerView
import com.talnero.helpdesk.ui.user.asset.activity.AssetDetailActivity
import com.talnero.helpdesk.ui.user.asset.activity.AssociateAssetActivity
import com.talnero.helpdesk.ui.user.asset.adapter.AssociatedCIListAdapter
import account.ModuleType2
import account.Option
import events.DissociateCIEvent
import javax.inject.Inject
import app.list.scroll.OnItemClickListener
import app.list.scroll.OnSelectionListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import asset.presenter.AssociatedCIsPresenter
import ui.card.SnackbarBuilder
import app.template.TemplateRenderer
import ui.tracking.ViewEventTracker
import app.args.UserItem
import asset.model.AssociatedCIListItemViewModel
import asset.model.AssetListItemViewModel
import app.view2.TicketPropertiesView

/**
 * Acts as the presenter's view and also receives list item clicks, the associate sheet's result
 * and choices from the associate chooser.
 */
class AssociatedCIsFragment : BaseFragment(),
    TicketPropertiesView,
    OnItemClickListener,
    AssociateACIFragment.Listener,
    OnSelectionListener {

    /**
     * These bound views are set by ButterKnife.bind in onCreateView and released in onDestroyView,
     * so they may only be touched while the view exists.
     */
    @BindView(R.id.pb_progress)
    lateinit var pbProgress: ProgressBar

    @BindView(R.id.rv_associated_CIs)
    lateinit var rvAssociatedCIs: FSRecyclerView

    @BindView(R.id.root)
    lateinit var vgRoot: ViewGroup

    @BindView(R.id.vg_empty_view_container)
    lateinit var vgEmptyViewContainer: ViewGroup

    /**
     * Injected in onCreateView from a component built with the restored arguments, so any
     * presenter call before that throws.
     */
    @Inject
    lateinit var presenter: AssociatedCIsPresenter

    /**
     * The same bus is handed to the adapter and is subscribed to in onStart, which is how per-item
     * option taps reach onAssociatedCiMoreOptionsClicked.
     */
    @Inject
    lateinit var eventBus: EventBus

    /**
     * Lets onActivityResult pick out the result of the associate screen started in
     * openAssociateAsset.
     */
    private val ASSOCIATE_REQUEST_CODE = 1001

    /**
     * These keys are shared by putArguments and restoreArguments, so a value written under one key
     * is read back under the same key.
     */
    private val moduleExtraKey = "EXTRA_KEY_MODULE"

    private val moduleIdExtraKey = "EXTRA_KEY_MODULE_ID"

    private val workspaceIdExtraKey = "EXTRA_KEY_MODULE_WORKSPACE_ID"

    private val requesterExtraKey = "EXTRA_KEY_REQUESTER"

    private val actionExtraKey = "EXTRA_KEY_ASSOCIATED_ASSET_ACTION_BR"

    private var unbinder: Unbinder? = null

    private var module: ModuleType2? = null

    private var moduleId: String? = null

    private var moduleWorkspaceId: String? = null

    private var requester: UserItem? = null

    /**
     * Comes from create's isEdited and is passed to the adapter only when the adapter is built.
     */
    private var disableMoreOption: Boolean = false

    private lateinit var adapter: AssociatedCIListAdapter

    /**
     * Stays null until setAssociatedCIs runs, and openAssociateAsset passes it on even while it is
     * still null.
     */
    private var associatedCIs: MutableList<AssociatedCIListItemViewModel>? = null

    /**
     * When the rule's disabled flag is true, both item clicks and per-item option events are
     * ignored; a null rule counts as enabled.
     */
    var associatedAssetAction: ActionFieldProperty? = null
        private set

    override fun getLayoutResId(): Int = R.id.content_layout

    override fun getContentView(): View = vgRoot

    /**
     * With null arguments every field keeps its default, and the non-null assertions in
     * onCreateView then throw.
     */
    private fun restoreArguments(args: Bundle?) {
        if (args != null) {
            // The cast is needed because putArguments stored the module as a Parcelable.
            module = args.getParcelable<Parcelable>(moduleExtraKey) as ModuleType2?
            moduleId = args.getString(moduleIdExtraKey)
            moduleWorkspaceId = args.getString(workspaceIdExtraKey)
            requester = args.getParcelable(requesterExtraKey)
            disableMoreOption = args.getBoolean("EXTRA_KEY_DISABLE_MORE_OPTION", false)
            associatedAssetAction = args.getParcelable(actionExtraKey)
        }
    }

    /**
     * Must run before the presenter is attached, because setAssociatedCIs and clearAssociatedCIs
     * use the adapter built here, and the adapter starts out empty.
     */
    private fun setUpRecyclerView() {
        val viewContext = context
        val layoutManager = LinearLayoutManager(viewContext)
        val data = ArrayList<AssociatedCIListItemViewModel>()
        rvAssociatedCIs.layoutManager = layoutManager
        rvAssociatedCIs.itemAnimator = DefaultItemAnimator()
        adapter = AssociatedCIListAdapter(eventBus, data, disableMoreOption)
        // The fragment is attached during onViewCreated, so the context is present here.
        val emptyViewContext = context!!
        val emptyView = FSErrorView(
            emptyViewContext,
            R.drawable.ic_no_associated_assets,
            getString(R.string.associated_configuration_items_empty_title),
            TemplateRenderer.render(getString(R.string.associated_configuration_items_empty_subtitle))
        )
        // The empty view is given to the list and also placed in the container, so its visibility
        // follows both the list and the show and hide list progress calls.
        rvAssociatedCIs.setEmptyView(emptyView)
        vgEmptyViewContainer.addView(emptyView)
        adapter.setOnItemClickListener(this)
        rvAssociatedCIs.adapter = adapter
    }

    /**
     * Only the confirm button reaches the presenter, with the index and item captured here. Cancel
     * has no listener and just closes the dialog.
     */
    private fun showDissociateConfirmation(index: Int, associatedCI: AssociatedCIListItemViewModel) {
        val title = TemplateRenderer.render(getString(R.string.wdl_button_disassociate))
        val messageContent = getString(R.string.alert_dissociate_asset_message)
        val confirmAction = getString(R.string.text_dialog_button_okay).uppercase()
        val confirmListener =
            View.OnClickListener { view ->
                ViewEventTracker.trackClick(view)
                presenter.dissociate(index, associatedCI)
            }

        val cancelAction = getString(R.string.text_dialog_button_cancel).uppercase()
        showAlertDialog(title, messageContent, confirmAction, confirmListener, cancelAction, null, true)
    }

    /**
     * Sets the starting state, with both the spinner and the empty view hidden, until the
     * presenter reports list progress.
     */
    private fun hideLoadingAndEmpty() {
        pbProgress.visibility = View.GONE
        vgEmptyViewContainer.visibility = View.GONE
    }

    private fun fetchAssociatedCIs() {
        presenter.loadAssociatedItems()
    }

    /**
     * Any result other than RESULT_OK with data is ignored, and a missing flag reads as false, so
     * a bare OK result sends (false, false).
     */
    private fun onAssociateActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val isSuccess = data.getBooleanExtra("EXTRA_KEY_IS_ASSOCIATE_A_ASSET_SUCCESS", false)
            val isAlreadyAdded = data.getBooleanExtra("EXTRA_KEY_ASSET_ALREADY_ADDED", false)
            presenter.onDissociateResult(isSuccess, isAlreadyAdded)
        }
    }

    /**
     * workspaceId and the action rule may be null, but the module must be Parcelable at run time
     * or the cast throws ClassCastException.
     */
    private fun putArguments(
        module: ModuleType2,
        moduleId: String,
        workspaceId: String?,
        requester: UserItem,
        associatedAssetAction: ActionFieldProperty?,
        disableMoreOption: Boolean
    ) {
        val args = Bundle()
        args.putParcelable(moduleExtraKey, module as Parcelable)
        args.putString(moduleIdExtraKey, moduleId)
        args.putString(workspaceIdExtraKey, workspaceId)
        args.putParcelable(requesterExtraKey, requester)
        args.putBoolean("EXTRA_KEY_DISABLE_MORE_OPTION", disableMoreOption)
        args.putParcelable(actionExtraKey, associatedAssetAction)
        arguments = args
    }

    /**
     * Like most callbacks below, this drops calls that arrive after the fragment has been removed.
     */
    override fun showDissociateProgress() {
        if (!isAdded) return
        showProgressDialog(null, getString(R.string.message_pleasewait_fetching), false)
    }

    override fun hideDissociateProgress() {
        if (!isAdded) return
        hideProgressDialog()
    }

    override fun hideActions() {
        if (!isAdded) return
    }

    /**
     * Builds a one-option sheet. The chosen option goes to presenter.onDissociateClicked with the
     * position and item captured at this point.
     */
    override fun showCIOptions(position: Int, associatedCI: AssociatedCIListItemViewModel) {
        if (!isAdded) return
        val options = java.util.ArrayList<Option>()
        options.add(
            Option(
                TemplateRenderer.render(TemplateRenderer.render(getString(R.string.wdl_button_disassociate))),
                "DISSOCIATE_ASSET"
            )
        )
        val transaction = childFragmentManager.beginTransaction()
        // Removing any sheet still shown under this tag in the same transaction keeps a single
        // copy on screen.
        val previous = childFragmentManager.findFragmentByTag("ASSOCIATED_ASSET_FRAGMENT_TAG")
        if (previous != null) {
            transaction.remove(previous)
        }
        val selvoLinBottomSheetDialogFragment: SelvoLinBottomSheetDialogFragment = SelvoLinBottomSheetDialogFragment.newInstance(
            "",
            options, OnSelectionListener { option ->
                presenter.onDissociateClicked(
                    position,
                    associatedCI,
                    option
                )
            }, null, false, false
        )
        selvoLinBottomSheetDialogFragment.show(transaction, "ASSOCIATED_ASSET_FRAGMENT_TAG")
    }

    override fun onItemClick(rv: RecyclerView, v: View, pos: Int) {
        // Items are not actionable while the business rule disables the associated asset action
        if (associatedAssetAction?.disabled == true) return
        // If the adapter returns null for the position, the click does nothing.
        val associatedCI = adapter.getItem(pos) as AssociatedCIListItemViewModel? ?: return
        presenter.loadAssetProperties(associatedCI)
    }

    override fun showActions() {
        if (!isAdded) return
    }

    override fun clearAssociatedCIs() {
        if (!isAdded) return
        adapter.clearItems()
    }

    override fun hidePropertiesProgress() {
        if (!isAdded) return
        hideProgressDialog()
    }

    override fun confirmDissociate(position: Int, associatedCI: AssociatedCIListItemViewModel) {
        if (!isAdded) return
        showDissociateConfirmation(position, associatedCI)
    }

    override fun finishWithResult(isCIsUpdated: Boolean) {
    }

    /**
     * The search key must be non-null here even though the parameter is nullable, because the
     * non-null assertion throws otherwise.
     */
    override fun openAssetDetail(
        assetPropertiesResponse: AssetPropertiesResponse,
        assetSearchKey: String?
    ) {
        if (!isAdded)
            return
        val viewContext = context!!
        val startIntent = AssetDetailActivity.createIntent(viewContext, assetPropertiesResponse, assetSearchKey!!)
        startActivity(startIntent)
    }

    override fun showError(error: String?) {
        if (!isAdded) return
        SnackbarBuilder(vgRoot, error!!).build().show()
    }

    override fun onItemsSelected(items: List<AssetListItemViewModel>?) {}

    /**
     * Needs the arguments restored in onCreate and passes the current list. The outcome returns
     * through onActivityResult under ASSOCIATE_REQUEST_CODE.
     */
    override fun openAssociateAsset() {
        if (!isAdded) return
        val viewContext = context!!
        val startIntent = AssociateAssetActivity.createModuleIntent(
            viewContext,
            module!!, moduleId!!, moduleWorkspaceId, requester!!, associatedCIs
        )
        startActivityForResult(startIntent, ASSOCIATE_REQUEST_CODE)
    }

    /**
     * Called by the associate sheet, which gets this fragment as its listener in
     * showAssociateCISheet. There is no isAdded check, so the result always reaches the presenter.
     */
    override fun onAssociationFinished(isSuccess: Boolean) {
        presenter.onAssetAssociated(isSuccess)
    }

    override fun showListProgress() {
        if (!isAdded) return
        pbProgress.visibility = View.VISIBLE
        vgEmptyViewContainer.visibility = View.GONE
    }

    /**
     * Option ids are compared with the enum names, because an enum's default toString returns its
     * name. "SCAN_AND_ADD" goes to onRetry, "ASSOCIATE_ASSET" goes to onAddCIClicked, and any
     * other id is ignored.
     */
    override fun onSelected(option: Option) {
        if (option.id == AssociatedCIAction.SCAN_AND_ADD.toString()) {
            presenter.onRetry()
        } else if (option.id == AssociatedCIAction.ASSOCIATE_ASSET.toString()) {
            presenter.onAddCIClicked()
        }
    }

    override fun showPropertiesProgress() {
        if (!isAdded) return
        showProgressDialog(null, getString(R.string.message_pleasewait_fetching), false)
    }

    /**
     * Passes the items the adapter holds now, so the sheet receives the current associations, and
     * passes this fragment as the listener for onAssociationFinished.
     */
    override fun showAssociateCISheet(module: ModuleType2, moduleId: String, requester: UserItem) {
        if (!isAdded) return
        val transaction = childFragmentManager.beginTransaction()
        val previousFragment = childFragmentManager.findFragmentByTag("ASSOCIATE_ASSET_FRAGMENT_TAG")
        if (previousFragment != null) {
            transaction.remove(previousFragment)
        }

        val viewContext = context!!

        // Unchecked cast: the adapter's items are assumed to all be AssociatedCIListItemViewModel.
        val clientViewModel = adapter.getItems() as List<AssociatedCIListItemViewModel>
        val bottomSheetFragment: AssociateACIFragment =
            AssociateACIFragment.newInstance(viewContext, module, moduleId, requester, clientViewModel, false, this)

        val bottomSheetContainer = BottomSheetContainer.newInstance(bottomSheetFragment)
        // The sheet and its container are linked in both directions before the container is shown.
        bottomSheetFragment.setBottomSheetFragment(bottomSheetContainer)
        bottomSheetContainer.show(transaction, "ASSOCIATE_ASSET_FRAGMENT_TAG")
    }

    /**
     * Only ASSOCIATE_REQUEST_CODE is handled here; every other request goes to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == ASSOCIATE_REQUEST_CODE) {
            onAssociateActivityResult(resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun setAssociatedCIs(
        associatedCIs: MutableList<Any?>
    ) {
        if (!isAdded) return
        // The cast keeps the presenter's own list instance. removeCIAt later removes
        // from it, so it must be mutable and must be set before any removal, or the `!!` there
        // throws.
        this.associatedCIs = associatedCIs as MutableList<AssociatedCIListItemViewModel>
        adapter.addItems(associatedCIs)
    }

    /**
     * Opens a two-option chooser with this fragment as its listener, so the tap lands in
     * onSelected.
     */
    fun onAssociateAssetClicked() {
        val options = java.util.ArrayList<Option>()
        options.add(
            Option(
                TemplateRenderer.render(getString(R.string.wdl_button_scan_and_add)),
                "SCAN_AND_ADD"
            )
        )
        options.add(
            Option(
                TemplateRenderer.render(getString(R.string.wdl_button_associate)),
                "ASSOCIATE_ASSET"
            )
        )

        val transaction = childFragmentManager.beginTransaction()
        // This tag is shared with the associate bottom sheet in showAssociateCISheet, so opening
        // either one removes whichever of the two is already showing. The per-item chooser uses a
        // different tag and is not affected.
        val previous = childFragmentManager.findFragmentByTag("ASSOCIATE_ASSET_FRAGMENT_TAG")
        if (previous != null) {
            transaction.remove(previous)
        }

        val selvoLinBottomSheetDialogFragment = SelvoLinBottomSheetDialogFragment.newInstance(
            TemplateRenderer.render(getString(R.string.wdl_button_associate)),
            options, this@AssociatedCIsFragment, null, false, false
        )
        selvoLinBottomSheetDialogFragment.show(transaction, "ASSOCIATE_ASSET_FRAGMENT_TAG")
    }

    /**
     * Delivered on the main thread and only while the fragment is registered between onStart and
     * onStop. The event's position indexes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssociatedCiMoreOptionsClicked(ciMoreActionsEvent: DissociateCIEvent) {
        if (associatedAssetAction?.disabled == true) return
        val associatedCI = adapter.getItem(ciMoreActionsEvent.position) as AssociatedCIListItemViewModel? ?: return
        presenter.onItemClicked(ciMoreActionsEvent.position, associatedCI)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, before onCreateView needs them to build the injection
        // component.
        restoreArguments(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_list_ticket_properties, container, false)
        unbinder = ButterKnife.bind(this, view)
        // Injection happens before onViewCreated, so the presenter exists when attachView and the
        // first load run.
        TalneRoApp.getAppComponent(context).userComponent().associatedCIsComponentFactory()
            .create(module!!, moduleId!!, moduleWorkspaceId, requester!!)
            .inject(this)
        return view
    }

    override fun onDestroyView() {
        // The presenter is detached before the views are unbound, so no later callback reaches
        // released views through this view reference.
        presenter.detachView()
        unbinder!!.unbind()
        super.onDestroyView()
    }

    override fun onStart() {
        ViewEventTracker.trackFragmentStart(this)
        super.onStart()
        // Registering after super.onStart and unregistering in onStop limits event delivery to the
        // started state.
        eventBus.register(this)
    }

    override fun onStop() {
        ViewEventTracker.trackFragmentStop(this)
        super.onStop()
        eventBus.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerView()
        hideLoadingAndEmpty()
        // Attaching before fetching means the load's callbacks already have a view to report to.
        presenter.attachView(this)
        fetchAssociatedCIs()
    }

    /**
     * Removes the same index from both the kept list and the adapter, so the two must stay in the
     * same order. For example, position 2 drops the third entry from each.
     */
    override fun removeCIAt(position: Int) {
        if (!isAdded) return
        // associatedCIs is null until setAssociatedCIs has run, and the non-null assertion throws
        // in that case.
        associatedCIs!!.removeAt(position)
        adapter.removeItemAt(position)
    }

    override fun hideListProgress() {
        if (!isAdded) return
        pbProgress.visibility = View.GONE
        // Showing the container here lets the empty view appear once loading ends.
        vgEmptyViewContainer.visibility = View.VISIBLE
    }

    companion object {

        /**
         * isEdited is stored as the disable-more-option flag and defaults to false, so the
         * per-item options stay enabled unless the caller sets it.
         */
        fun create(
            module: ModuleType2,
            moduleId: String,
            workspaceId: String?,
            userItemViewModel: UserItem,
            associatedAssetAction: ActionFieldProperty?,
            isEdited: Boolean = false
        ): AssociatedCIsFragment {
            val fragment = AssociatedCIsFragment()
            fragment.putArguments(module, moduleId, workspaceId, userItemViewModel, associatedAssetAction, isEdited)
            return fragment
        }
    }


    /**
     * The names double as option ids: onSelected matches the first two by name, and the id
     * "DISSOCIATE_ASSET" built in showCIOptions is handed to the presenter.
     */
    enum class AssociatedCIAction {
        SCAN_AND_ADD, ASSOCIATE_ASSET, DISSOCIATE_ASSET
    }
}
