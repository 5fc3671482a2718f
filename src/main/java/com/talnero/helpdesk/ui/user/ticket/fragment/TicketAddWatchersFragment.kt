/*
 * Lets the user pick agents to add as watchers on a ticket, inside a bottom sheet whose container
 * is passed in through setDialog. The caller must build the fragment with create before its view
 * exists. onCreateView then injects the presenter and event bus through a component built from the
 * ticket id and existing watchers, and attaches itself as the presenter's view. Search text,
 * whether typed or sent as StringPair events on the bus, goes to the presenter. The presenter
 * answers through showAgents, updateItemAt, showAddButton and onSelectionDone, and that last call
 * tells the listener and closes the sheet.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseFragment
import app.bottomsheet.BottomSheetContainer
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.user.ticket.adapter.TicketAddWatcherListAdapter
import app.common.pair.StringPair
import javax.inject.Inject
import app.list.scroll.OnItemClickListener
import org.greenrobot.eventbus.ThreadMode
import app.ui.SelectorView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.template.TemplateRenderer
import ui.tracking.ViewEventTracker
import app.args.UserItem
import app.user.navigation.ViewUtils
import view.TicketAddWatchersView

class TicketAddWatchersFragment : BaseFragment(),
    TicketAddWatchersView,
    OnItemClickListener, TextWatcher {
    @Inject
    lateinit var presenter: SelectorView

    @Inject
    lateinit var eventBus: EventBus

    @BindView(R.id.et_bottom_sheet_picker_search)
    lateinit var searchEt: EditText

    @BindView(R.id.rv_bottom_sheet_picker)
    lateinit var rvAddedWatchers: RecyclerView

    @BindView(R.id.vg_fragment_bottom_sheet_picker_root)
    lateinit var vgRoot: ViewGroup

    @BindView(R.id.bottom_sheet_picker_bAddAsWatchers)
    lateinit var bAddAsWatchers: Button

    private var unbinder: Unbinder? = null

    private lateinit var addWatcherAdapter: TicketAddWatcherListAdapter
    /**
     * Set only by initArguments, not from the arguments bundle. Both values must be set before
     * onCreateView, which dereferences them with !! and closes a recreated sheet that has lost them.
     */
    private var ticketDisplayId: String? = null
    private var alreadyAddedWatchers: List<UserItem>? = null

    /**
     * Receives the result when the presenter calls onSelectionDone. It is held only in memory, so
     * each new instance must get it through initArguments.
     */
    private var listener: SelectionListener? = null

    /**
     * Container hosting this fragment; cancel and onSelectionDone dismiss it, and while it is null
     * both leave the sheet open.
     */
    private var dialog: BottomSheetContainer? = null

    private val ticketDisplayIdKey = "EXTRA_KEY_TICKET_DISPLAY_ID"
    private val allAgentsKey = "EXTRA_KEY_ALL_AGENTS"
    private val alreadyAddedWatchersKey = "EXTRA_KEY_ALREADY_ADDED_WATCHERS"
    /**
     * Only StringPair events whose first value equals this id trigger a filter in onPerformFilter;
     * events with any other id are ignored.
     */
    private val autoCompleteFilterEventId = "AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_SEARCH_AGENTS"

    interface SelectionListener {
        fun onWatchersSelected(hasWatchersAdded: Boolean)
    }

    fun setDialog(dialog: BottomSheetContainer?) {
        this.dialog = dialog
    }

    private fun hideAddButton() {
        bAddAsWatchers.visibility = View.GONE
    }

    /**
     * The adapter starts empty and rows arrive later through showAgents. Registering this fragment
     * as the text watcher routes every edit of the search field to onTextChanged.
     */
    private fun setupRecyclerView() {
        rvAddedWatchers.layoutManager = LinearLayoutManager(context)
        addWatcherAdapter = TicketAddWatcherListAdapter(ArrayList<UserItem>(), eventBus)
        addWatcherAdapter.setOnItemClickListener { view, itemView, position ->
            onItemClick(view, itemView, position)
        }
        rvAddedWatchers.adapter = addWatcherAdapter
        searchEt.hint = TemplateRenderer.render(getString(R.string.search_by_name))
        ViewEventTracker.addTextChangedListener(searchEt, this)
    }

    /**
     * Typing, bus events and refresh requests all come through here to hand the query text to the
     * presenter.
     */
    private fun filterAgents(filterText: String) {
        presenter.showMessageDialog(filterText)
    }

    /**
     * Called back by the presenter for the row whose position onItemClick passed to showSelector,
     * so the adapter toggles that same row.
     */
    override fun updateItemAt(position: Int, item: UserItem?) {
        addWatcherAdapter.toggleWatcher(position, item)
    }

    override fun onItemClick(
        parent: RecyclerView?,
        view: View?,
        position: Int,
    ) {
        // A null item at the tapped position is ignored and never reaches the presenter.
        val item: UserItem? = addWatcherAdapter.getItem(position) as UserItem?
        if (item != null) {
            presenter.showSelector(position, item)
        }
    }

    override fun clearWatchers() {
        addWatcherAdapter.clearItems()
    }

    /**
     * The listener is asserted non-null, so reaching this with no listener set throws; from here
     * the flag is always true.
     */
    override fun onSelectionDone() {
        listener!!.onWatchersSelected(true)
        dialog?.dismiss()
    }

    /**
     * Re-runs the search with whatever is in the field, which may be an empty query.
     */
    override fun onRefreshRequested() {
        filterAgents(searchEt.text.toString())
    }

    override fun showError() {
        showMessageDialog(
            null,
            getString(R.string.generic_error),
            false
        )
    }

    override fun showAgents(agents: List<UserItem>) {
        addWatcherAdapter.addItems(agents)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The sheet takes 80% of the screen height
        vgRoot.layoutParams.height = (ViewUtils.getScreenHeight(activity!!) * 0.8).toInt()
    }

    /**
     * Hides the keyboard when an activity is attached, then hands completion to the presenter; the
     * sheet is dismissed later by onSelectionDone.
     */
    @OnClick(R.id.bottom_sheet_picker_bAddAsWatchers)
    fun onAddAsWatcherClicked() {
        activity?.let { ViewUtils.hideKeyboard(it) }
        presenter.hideSelector()
    }

    @OnClick(R.id.bottom_sheet_picker_bCancel)
    fun onCancelClicked() {
        dialog?.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bottom_sheet_picker, container, false)
        unbinder = ButterKnife.bind(this, view)
        // A sheet brought back after recreation has lost its ticket and listener, so it closes.
        if (ticketDisplayId == null) {
            (parentFragment as? DialogFragment)?.dismiss()
            return view
        }
        // Builds the injection component from the ticket id and already-added watchers; this fills
        // presenter and eventBus.
        TalneRoApp
            .from(context)
            .appComponent()
            .addWatchersComponentFactory()
            .create(ticketDisplayId!!, alreadyAddedWatchers!!)
            .inject(this)
        // The adapter is created before attachView, so a presenter callback such as showAgents
        // finds it initialized. The add button starts hidden until showAddButton.
        setupRecyclerView()
        hideAddButton()
        presenter.attachView(this)
        return view
    }

    override fun onDestroyView() {
        unbinder!!.unbind()
        // On the early-dismiss path of onCreateView injection never ran, so the presenter is
        // disposed only when it was set.
        if (::presenter.isInitialized) presenter.dispose()
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop, since registration
     * follows that window.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPerformFilter(onPerformFilterEvent: StringPair) {
        if (autoCompleteFilterEventId == onPerformFilterEvent.first) {
            filterAgents(onPerformFilterEvent.second)
        }
    }

    override fun onStart() {
        ViewEventTracker.trackFragmentStart(this)
        super.onStart()
        eventBus.register(this)
    }

    override fun onStop() {
        ViewEventTracker.trackFragmentStop(this)
        super.onStop()
        eventBus.unregister(this)
    }

    fun initArguments(
        ticketDisplayId: String,
        alreadyAddedWatchers: List<UserItem>?,
        listener: SelectionListener,
    ) {
        this.ticketDisplayId = ticketDisplayId
        this.alreadyAddedWatchers = alreadyAddedWatchers
        this.listener = listener
    }

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        newText: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // The search icon shows only while the field is empty. Filtering runs on every change
        // either way, including when the text becomes empty.
        if (searchEt.text.toString().isEmpty()) {
            searchEt.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_search_grey_16dp,
                0,
                0,
                0
            )
        } else {
            searchEt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        filterAgents(newText.toString())
    }

    override fun afterTextChanged(p0: Editable?) {
    }

    override fun getLayoutResId() = 0

    override fun getContentView() = vgRoot

    override fun showAddButton() {
        bAddAsWatchers.visibility = View.VISIBLE
    }

    /**
     * The adapter's list is cast to strings unchecked, so a non-string element fails only when it
     * is read.
     */
    override fun getSelectedWatchers(): List<String> {
        @Suppress("UNCHECKED_CAST")
        return addWatcherAdapter.getSelectedWatchers() as List<String>
    }

    /**
     * Counts the adapter's selected rows, not all listed agents.
     */
    override fun getWatcherCount(): Int = addWatcherAdapter.getSelectedCount()
    override fun hideActionButton() {
        bAddAsWatchers.visibility = View.GONE
    }

    /**
     * Creates the fragment and calls initArguments before it is added, which meets the requirement
     * on ticketDisplayId.
     */
    companion object FACTORY {
        @JvmStatic
        fun create(
            ticketDisplayId: String,
            alreadyAddedWatchers: List<UserItem>?,
            listener: SelectionListener,
        ) = TicketAddWatchersFragment().apply {
            initArguments(ticketDisplayId, alreadyAddedWatchers, listener)
        }
    }
}
