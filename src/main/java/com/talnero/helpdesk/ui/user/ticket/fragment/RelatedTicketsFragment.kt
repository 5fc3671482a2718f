/*
 * Shows the tickets related to one ticket and hands every user action to the injected presenter,
 * which calls back through the RelatedTicketsView methods to fill the list, toggle progress and
 * open dialogs or other screens. newInstance stores the arguments in a Bundle, and onCreate reads
 * them back. onCreateView then builds the injection component from those values, binds the views,
 * sets up the adapter, empty view and endless scroll listener, and attaches the presenter.
 * onViewCreated starts the first load. EventBus events are received only between onStart and
 * onStop, and the host activity must implement RelatedTicketsListener to receive relation state
 * changes.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment

import account.Option
import app.ticket.adapter.RemovableTicketListAdapter
import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseFragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import ui.card.SnackbarBuilder
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment
import com.talnero.helpdesk.ui.common.view.FSErrorView
import com.talnero.helpdesk.ui.common.view.FSRecyclerView
import com.talnero.helpdesk.ui.user.ticket.activity.AddChildTicketActivity
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActivity
import app.ticket.detail.RelatedTicketsView
import talnero.libraries.common.business.data.model.RelationMenuType
import injection.RelatedTicketsComponent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import java.util.Locale
import javax.inject.Inject
import app.action.model.FieldActionProvider.ActionFieldProperty
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.list.scroll.EndlessRecyclerViewScrollListener
import app.list.scroll.OnItemClickListener
import app.list.scroll.OnSelectionListener
import app.template.TemplateRenderer
import ticketmodel.TicketIdHolder
import ui.tracking.ViewEventTracker
import app.ui.TicketActionsView
import ticket.viewmodel.TicketListItemViewModel
import org.greenrobot.eventbus.ThreadMode

/**
 * A simple [Fragment] subclass.
 * Use the [RelatedTicketsFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class RelatedTicketsFragment : BaseFragment(), RelatedTicketsView, OnItemClickListener, OnSelectionListener {
    /**
     * ButterKnife fills these view fields in onCreateView, and onDestroyView unbinds them, so they
     * may only be touched while the view exists.
     */
    @BindView(2131365173)
    lateinit var ivDownArrow: ImageView

    @BindView(2131364414)
    lateinit var pbProgress: ProgressBar

    @BindView(2131365482)
    lateinit var rvRelatedTickets: FSRecyclerView

    @BindView(2131365948)
    lateinit var tvRelatedTicketsSelector: TextView

    @BindView(2131365956)
    lateinit var vgEmptyViewContainer: ViewGroup

    @BindView(2131363410)
    lateinit var vgRoot: ViewGroup

    /**
     * Created in setupViews; any view callback that reaches it before onCreateView would throw an
     * uninitialized-property error.
     */
    private lateinit var adapter: RemovableTicketListAdapter
    /**
     * Comes from the arguments; onCreateView dereferences it with !!, so the fragment must be
     * built through newInstance, which requires a non-null id.
     */
    private var ticketDisplayId: String? = null
    private var approvalStatus: String? = null
    /**
     * Read from the arguments and passed straight to the adapter constructor.
     */
    private var isDisableMoreAction: Boolean = false
    /**
     * Read from the arguments and handed to the injection component when it is created.
     */
    private var addChildTicketAction: ActionFieldProperty? = null

    /**
     * Controls the visibility of the down arrow next to the relation selector
     */
    private var isAddChildTicketEnabled: Boolean = false

    /**
     * Injected in onCreateView, so it is not available in onAttach or onCreate.
     */
    @Inject
    lateinit var presenter: TicketActionsView

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Null when the argument is missing or is not a RelationMenuType; it is passed as-is to
     * presenter.showRelationMenu on the first load and after ticket detail returns.
     */
    private var relationMenuType: RelationMenuType? = null

    /**
     * Created in setupViews; setEmptyMessage uses !!, so that call is only valid after the view is
     * created.
     */
    private var errorView: FSErrorView? = null

    private lateinit var layoutManager: LinearLayoutManager
    /**
     * The same instance is attached to the RecyclerView and reset in clearTickets, so its page
     * count starts over whenever the list is cleared.
     */
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener

    private var unbinder: Unbinder? = null

    //region: lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement RelatedTicketsListener; otherwise attaching throws
        // ClassCastException, which guarantees the lateinit listener is set before
        // onRelationStateChanged can use it.
        if (context is RelatedTicketsListener) {
            listener = context
        } else {
            throw ClassCastException(
                "To use this fragment Activity should " +
                        "implement RelatedTicketsFragmentListener interface"
            )
        }
    }

    override fun onStart() {
        ViewEventTracker.trackFragmentStart(this)
        super.onStart()
        // Registering here and unregistering in onStop means TicketIdHolder events are only
        // delivered while the fragment is started.
        eventBus.register(this)
    }

    override fun onStop() {
        ViewEventTracker.trackFragmentStop(this)
        super.onStop()
        eventBus.unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here so that every field onCreateView needs for the component is
        // already set.
        readArguments(getArguments())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_related_tickets, container, false)
        unbinder = ButterKnife.bind(this, view)

        // The component is built from the argument values; if the display id argument is missing,
        // ticketDisplayId!! throws a NullPointerException.
        val component: RelatedTicketsComponent = TalneRoApp.get(getContext())
            .appComponent()
            .relatedTicketsBuilder()
            .create(ticketDisplayId!!, approvalStatus, addChildTicketAction)
        component.inject(this)

        // setupViews must run before setupScrollListener because it creates the layoutManager the
        // listener needs. resetViews hides both the progress bar and the empty container until the
        // presenter calls showProgress or hideProgress.
        setupViews()
        resetViews()
        setupScrollListener()

        // Attached only after the views and adapter exist, so presenter callbacks find initialized
        // fields.
        presenter.attachView(this)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load is started once the view is fully created.
        fetchTickets()
    }

    override fun onDestroyView() {
        // unbinder is always set in onCreateView, so !! holds here. The presenter is disposed
        // before the view is torn down.
        unbinder!!.unbind()
        presenter.dispose()
        super.onDestroyView()
    }

    //endregion

    //region: Butter Knife

    @OnClick(2131365950)
    fun onRelatedTicketsTabClicked() {
        presenter.showRelations()
    }

    //endregion

    //region: EventBus

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveTicketEvent(removeTicketEvent: TicketIdHolder) {
        // The event's ticketId is passed on to removeTicketAt, which uses it as an adapter
        // position.
        removeTicketAt(removeTicketEvent.ticketId)
    }

    //endregion

    //region: OnItemClickListener

    override fun onItemClick(recyclerView: RecyclerView, view: View, position: Int) {
        // Positions whose item is null are ignored.
        val item: TicketListItemViewModel? = adapter.getItem(position) as TicketListItemViewModel?
        if (item != null) {
            presenter.updateItem(item)
        }
    }


    //endregion

    //region: Public methods

    fun loadNextPage() {
        presenter.hideRelationMenu()
    }

    fun refreshTickets() {
        presenter.refreshView()
    }

    //endregion

    //region: RelatedTicketsView

    override fun showTicketDetail(ticketDisplayId: String) {
        // The result comes back to onActivityResult and is matched by REQUEST_CODE_TICKET_DETAIL.
        startActivityForResult(
            TicketDetailActivity.createIntent(requireContext(), ticketDisplayId),
            REQUEST_CODE_TICKET_DETAIL
        )
    }

    override fun showAddChildTicket(ticketDisplayId: String) {
        startActivityForResult(
            AddChildTicketActivity.createIntent(requireContext(), ticketDisplayId),
            REQUEST_CODE_ADD_CHILD_TICKET
        )
    }

    /**
     * A non-empty list is appended to the adapter, not swapped in, so clearTickets must run first
     * for a fresh list. An empty list leaves the adapter untouched and only hides the selector and
     * the arrow. The arrow follows whatever isAddChildTicketEnabled holds at the time of this
     * call.
     */
    override fun showTickets(tickets: MutableList<TicketListItemViewModel>, trackingLabelId: String?) {
        if (tickets.isNotEmpty()) {
            adapter.addItems(tickets)
            tvRelatedTicketsSelector.visibility = View.VISIBLE
            ViewEventTracker.setTextValue(tvRelatedTicketsSelector, trackingLabelId)
            if (isAddChildTicketEnabled) {
                ivDownArrow.visibility = View.VISIBLE
            } else {
                ivDownArrow.visibility = View.GONE
            }
        } else {
            tvRelatedTicketsSelector.visibility = View.GONE
            ivDownArrow.visibility = View.GONE
        }
    }

    override fun showAllResultsLoaded() {
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED)
    }

    /**
     * The scroll listener is reset together with the items, so the next load-more trigger counts
     * pages from the start again.
     */
    override fun clearTickets() {
        adapter.clearItems()
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE)
        scrollListener.resetState()
    }

    override fun hideProgress() {
        // The presenter may call back after the fragment has been detached, so view changes are
        // skipped when isAdded is false.
        if (isAdded) {
            vgEmptyViewContainer.visibility = View.VISIBLE
            pbProgress.visibility = View.GONE

            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE)
        }
    }

    override fun showProgress() {
        if (isAdded) {
            vgEmptyViewContainer.visibility = View.GONE
            pbProgress.visibility = View.VISIBLE

            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING)
        }
    }

    override fun setEmptyMessage(message: String?) {
        // Valid only after setupViews, because errorView is dereferenced with !!.
        errorView!!.setMessage(message)
    }

    override fun showSnackbar(messageResId: Int) {
        SnackbarBuilder(vgRoot, getString(messageResId)).build()
            .show()
    }

    override fun removeTicketFromList(position: Int) {
        adapter.removeItemAt(position)
        // The whole list is redrawn after the single removal.
        adapter.notifyDataSetChanged()
    }

    override fun showRemoveRelationSuccess() {
        showMessageDialog(null, getString(R.string.ticket_remove_relation_success_message), false)
    }

    override fun showRemoveRelationConfirmation(position: Int, ticket: TicketListItemViewModel) {
        // The dialog's positive action later calls presenter.updateItemAt with the same position
        // and ticket.
        showActionMessage(position, ticket)
    }

    override fun setRelationSelectorVisible(visible: Boolean) {
        if (visible) {
            tvRelatedTicketsSelector.visibility = View.VISIBLE
        } else {
            tvRelatedTicketsSelector.visibility = View.GONE
        }
    }

    override fun showRelationOptions(options: MutableList<Option>) {
        // The chooser opens only with two or more options; for example, a single option shows
        // nothing.
        if (options.size > 1) {
            showSelvoLin(options)
        }
    }

    override fun setAddChildTicketEnabled(enable: Boolean) {
        this.isAddChildTicketEnabled = enable
    }

    override fun updateAddChildTicketButton(addChildTicketButtonStatus: Pair<*, *>) {
        // Intentionally left empty
    }

    override fun onRelationStateChanged(isOpen: Boolean, isClosed: Boolean) {
        // listener is guaranteed to be set by onAttach.
        listener.onStateChanged(isOpen, isClosed)
    }

    override fun onSessionExpired() {
        logoutUser(-1)
    }

    //endregion

    //region: OnSelectionListener

    override fun onSelected(option: Option) {
        // An option picked in the bottom-sheet chooser is handed to presenter.showDetail.
        presenter.showDetail(option)
    }

    //endregion

    //region: BaseFragment

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun getContentView(): View {
        // vgRoot exists only after binding, so this is valid only while the view exists.
        return vgRoot
    }

    //endregion

    //region: Action result

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The two request codes are distinct, so each result goes to its own handler; any other
        // code falls through to the base class.
        when (requestCode) {
            REQUEST_CODE_ADD_CHILD_TICKET -> handleAddChildResult(resultCode, data)
            REQUEST_CODE_TICKET_DETAIL -> handleTicketDetailResult(resultCode, data)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Handles the result from the add child ticket screen
     * and passes the success flag to the presenter
     */
    private fun handleAddChildResult(resultCode: Int, data: Intent?) {
        // The success flag defaults to false when the extra is missing, and is then passed to
        // presenter.setEnabled.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val status: Boolean = data!!.getBooleanExtra(
                "EXTRA_KEY_IS_ADD_CHILD_TICKET_SUCCESS",
                false
            )
            presenter.setEnabled(status)
        }
    }

    /**
     * Handles the result from the ticket detail screen
     * by reloading the related tickets
     */
    private fun handleTicketDetailResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The relation menu is reloaded with the same relationMenuType that was read from the
            // arguments.
            presenter.showRelationMenu(relationMenuType)
        }
    }

    //endregion

    //region:private methods

    private fun readArguments(bundle: Bundle?) {
        if (bundle != null) {
            // These keys must match the ones written in putArguments.
            ticketDisplayId = bundle.getString("EXTRA_KEY_TICKET_DISPLAY_ID")
            approvalStatus = bundle.getString("EXTRA_KEY_APPROVAL_STATUS")
            isDisableMoreAction = bundle.getBoolean("EXTRA_KEY_IS_DISABLE_MORE_ACTION")
            addChildTicketAction =
                bundle.getParcelable("EXTRA_KEY_ADD_CHILD_TICKET_ACTION_BR")

            // getSerializable returns an untyped value; the is check turns any other type into
            // null instead of failing on a cast.
            val relationMenuTypeCandidate: Any? =
                bundle.getSerializable("EXTRA_KEY_RELATION_MENU_TYPE")
            relationMenuType =
                if (relationMenuTypeCandidate is RelationMenuType) relationMenuTypeCandidate else null
        }
    }

    private fun putArguments(
        ticketId: String?,
        approvalStatus: String?,
        addChildAction: ActionFieldProperty?,
        isDisableMoreAction: Boolean,
        relationMenuType: RelationMenuType?
    ) {
        // Each key written here is read back by readArguments with the same name and type.
        val bundle: Bundle = Bundle()
        bundle.putString("EXTRA_KEY_TICKET_DISPLAY_ID", ticketId)
        bundle.putString("EXTRA_KEY_APPROVAL_STATUS", approvalStatus)
        bundle.putBoolean("EXTRA_KEY_IS_DISABLE_MORE_ACTION", isDisableMoreAction)
        bundle.putParcelable("EXTRA_KEY_ADD_CHILD_TICKET_ACTION_BR", addChildAction)
        bundle.putSerializable("EXTRA_KEY_RELATION_MENU_TYPE", relationMenuType)
        setArguments(bundle)
    }

    private fun setupViews() {
        // Setup recycler view.
        layoutManager = LinearLayoutManager(context)
        rvRelatedTickets.setLayoutManager(layoutManager)
        // The adapter starts empty and also receives the event bus and the isDisableMoreAction
        // flag.
        adapter = RemovableTicketListAdapter(
            requireContext(),
            ArrayList<TicketListItemViewModel>(), eventBus, isDisableMoreAction
        )

        val noTicketMsg: String = getString(R.string.ticket_no_ticket)
        // The empty-list description is passed through TemplateRenderer before it is shown.
        val emptyMsg: String = TemplateRenderer
            .render(getString(R.string.ticket_list_no_related_ticket_desc))
        errorView = FSErrorView(requireContext(), R.drawable.ill_empty_box, noTicketMsg, emptyMsg)
        // errorView is both the RecyclerView's empty view and a child of vgEmptyViewContainer,
        // whose visibility showProgress and hideProgress toggle.
        rvRelatedTickets.setEmptyView(errorView)
        vgEmptyViewContainer.addView(errorView)

        adapter.setOnItemClickListener(this)
        rvRelatedTickets.setAdapter(adapter)
    }

    private fun resetViews() {
        vgEmptyViewContainer.visibility = View.GONE
        pbProgress.visibility = View.GONE
    }

    /**
     * Setup scroll listener
     */
    private fun setupScrollListener() {
        // A local value is built and then stored in the field, so clearTickets can reset the same
        // listener that is attached to the RecyclerView.
        val scrollListener: EndlessRecyclerViewScrollListener =
            object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    presenter.showNoItems()
                }
            }

        rvRelatedTickets.addOnScrollListener(scrollListener)
        this.scrollListener = scrollListener
    }

    private fun showSelvoLin(options: List<Option>) {
        // ft stays null when there is no fragment manager; the ft!! passed to show would then
        // throw.
        var ft: FragmentTransaction? = null
        val manager: FragmentManager? = fragmentManager
        if (manager != null) {
            ft = manager.beginTransaction()
        }

        var oldSelvoLinFragment: Fragment? = null
        val ftManager: FragmentManager? = getFragmentManager()
        if (ftManager != null) {
            // Any chooser still shown under the same tag is removed in the same transaction that
            // shows the new one, so only one stays on screen.
            oldSelvoLinFragment = ftManager.findFragmentByTag(TAG_OPTION_CHOOSER_FRAGMENT)
        }
        if (oldSelvoLinFragment != null && ft != null) {
            ft.remove(oldSelvoLinFragment)
        }

        val title: String = TemplateRenderer
            .render(requireContext().getString(R.string.ticket_related_ticket_list_title_text))

        val fragment: DialogFragment =
            SelvoLinBottomSheetDialogFragment.newInstance(title, options, this, null, false, false)
        // show adds the dialog under the shared tag and commits the transaction.
        fragment.show(ft!!, TAG_OPTION_CHOOSER_FRAGMENT)
    }

    private fun showActionMessage(position: Int, item: TicketListItemViewModel?) {
        // Both button labels are uppercased with the default locale. The positive click is tracked
        // first and then passed to presenter.updateItemAt; the negative button has no listener.
        val message: String = TemplateRenderer
            .render(getString(R.string.related_ticket_remove_relation_dialog_message_text))
        showAlertDialog(
            message,
            getString(R.string.related_ticket_remove_relation_dialog_title_text),
            getString(R.string.related_ticket_remove_relation_dialog_positive_action_text)!!.uppercase(Locale.getDefault()), { v: View? ->
                ViewEventTracker.onViewClick(v)
                presenter.updateItemAt(position, item)
            },
            getString(R.string.related_ticket_remove_relation_dialog_negative_action_text)!!.uppercase(Locale.getDefault()),
            null, true
        )
    }

    private fun removeTicketAt(position: Int) {
        // Positions whose item is null are skipped, so the presenter is only asked to remove
        // existing items.
        val item: TicketListItemViewModel? = adapter.getItem(position) as TicketListItemViewModel?
        if (item != null) {
            presenter.removeItemAt(position, item)
        }
    }

    private fun fetchTickets() {
        // The initial load reuses the relation menu type from the arguments.
        presenter.showRelationMenu(relationMenuType)
    }

    fun getAddChildTicketButtonStatus(): Pair<*, *>? {
        // The value comes straight from the presenter's relations state and may be null.
        return presenter.getRelationsState()
    }

    //endregion

    //region: Listener

    interface RelatedTicketsListener {
        /**
         * Implemented by the host activity and checked in onAttach.
         */
        fun onStateChanged(isOpen: Boolean, isClosed: Boolean)
    }

    /**
     * Assigned in onAttach before any presenter callback can reach onRelationStateChanged.
     */
    private lateinit var listener: RelatedTicketsListener

    //endregion

    //region: Static members

    companion object {
        /**
         * Request codes are matched in onActivityResult to route each screen's result.
         */
        private const val REQUEST_CODE_ADD_CHILD_TICKET: Int = 1001

        private const val REQUEST_CODE_TICKET_DETAIL: Int = 1002

        /**
         * The same tag is used to find the old chooser and to show the new one.
         */
        private const val TAG_OPTION_CHOOSER_FRAGMENT: String = "FRAGMENT_TAG_OPTION_CHOOSER"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment RelatedTicketsFragment.
         */
        @JvmStatic
        fun newInstance(
            ticketDisplayId: String,
            approvalStatus: String?,
            addChildAction: ActionFieldProperty?,
            isDisableMoreAction: Boolean,
            relationMenuType: RelationMenuType?
        ): RelatedTicketsFragment {
            // Arguments go through putArguments, so they survive re-creation and are read again in
            // onCreate.
            val fragment: RelatedTicketsFragment = RelatedTicketsFragment()
            fragment.putArguments(
                ticketDisplayId,
                approvalStatus,
                addChildAction,
                isDisableMoreAction,
                relationMenuType
            )
            return fragment
        }
    }

    //endregion
}
