/*
 * Lets the user pick tickets to associate with a change, inside a bottom sheet: a searchable list
 * with multi-selection, a counted associate button and a cancel button. The change id, association
 * type and result listener arrive through setParams, which newInstance calls, and they must be set
 * before onCreateView. onCreateView uses them to inject the presenter, builds the views, attaches
 * itself to the presenter and asks for the first load. From then on, the presenter drives the
 * screen through the TicketAssociationView callbacks here, while each search edit, item tap and
 * associate press goes back to it. finishAssociation reports success to the listener and closes
 * the sheet, and onDestroyView unbinds the views and disposes the presenter.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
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
import com.talnero.helpdesk.domain.ticket.util.TicketDomainConstants
import com.talnero.helpdesk.ui.common.view.FSErrorView
import com.talnero.helpdesk.ui.common.view.FSRecyclerView
import com.talnero.helpdesk.ui.user.ticket.adapter.AddTicketListCommonAdapter
import app.ticket.detail.TicketAssociationView
import extensions.addTextWatcher
import extensions.setTextValue
import javax.inject.Inject
import app.list.scroll.OnItemClickListener
import ticket.viewmodel.TicketListItemViewModel
import app.ui.NoteComposerView
import app.template.TemplateRenderer
import app.user.navigation.ViewUtils

class AssociateTicketsFragment : BaseFragment(),
    TicketAssociationView,
    OnItemClickListener,
    TextWatcher {

    private val successKeyExtra = "EXTRA_KEY_IS_ASSOCIATE_TICKETS_SUCCESS"
    private val changeDisplayIdKeyExtra = "EXTRA_KEY_CHANGE_DISPLAY_ID"
    private val changeTypeKeyExtra = "EXTRA_KEY_ASSOCIATE_TICKET_TO_CHANGE_TYPE"

    /**
     * Created in setupViews, which runs before presenter.attachView, so presenter callbacks that
     * use the adapter find it ready.
     */
    private lateinit var adapter: AddTicketListCommonAdapter
    private var changeDisplayId: String? = null
    private var associateTicketType: TicketDomainConstants.AssociateTicketToChangeType? = null
    /**
     * Held only in memory; setParams is its single writer.
     */
    private var listener: AssociateTicketsListener? = null
    /**
     * Set through setBottomSheetFragment; if it is never set, cancel and finishAssociation close
     * nothing.
     */
    private var bottomSheetFragment: BottomSheetContainer? = null

    @BindView(R.id.vg_root)
    lateinit var vgRoot: ViewGroup

    @BindView(R.id.rv_list)
    lateinit var rvTickets: FSRecyclerView

    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.btn_cancel)
    lateinit var cancel: TextView

    @BindView(R.id.vg_empty_view_container)
    lateinit var vgEmptyViewContainer: ViewGroup

    @BindView(R.id.btn_associate_tickets)
    lateinit var bAssociateTickets: Button

    @BindView(R.id.et_search)
    lateinit var searchEt: EditText

    @BindView(R.id.pb_progress)
    lateinit var pbProgress: ProgressBar

    /**
     * Set before the early return in onCreateView, so onDestroyView can unbind on both paths.
     */
    private var unbinder: Unbinder? = null

    /**
     * Injected only on the full onCreateView path, which is why onDestroyView checks isInitialized
     * before disposing it.
     */
    @Inject
    lateinit var presenter: NoteComposerView

    /**
     * Zero because onCreateView inflates fragment_associate_tickets itself.
     */
    override fun getLayoutResId(): Int = 0

    override fun getContentView(): View = vgRoot

    /**
     * Hides the empty view, the associate button and the progress bar, so what appears first is
     * decided by the presenter's callbacks.
     */
    private fun resetViews() {
        vgEmptyViewContainer.visibility = View.GONE
        bAssociateTickets.visibility = View.GONE
        pbProgress.visibility = View.GONE
    }

    private fun requestTickets() {
        presenter.loadTickets()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_associate_tickets, container, false)

        // Bound before the early-return check, so the view fields and unbinder exist on both
        // paths.
        unbinder = ButterKnife.bind(this, view)
        // A sheet brought back after recreation has lost its change and listener, so it closes.
        if (changeDisplayId == null) {
            (parentFragment as? DialogFragment)?.dismiss()
            return view
        }
        val injector = TalneRoApp.get(context).userComponent().associateTicketsComponentFactory()
        // changeDisplayId and associateTicketType are kept in fields, not in the arguments bundle,
        // so setParams must have run before the view is created.
        injector.create(changeDisplayId!!, associateTicketType!!).inject(this)

        // Order matters: views and adapter come first, then attaching gives the presenter
        // something to update, and only then is the first request made.
        setupViews()
        resetViews()
        presenter.attachView(this)
        requestTickets()
        return view
    }

    private fun setupViews() {
        title.setTextValue(TemplateRenderer.render(getString(R.string.lbl_associate_tickets)))
        cancel.setTextValue(getString(R.string.cancel))
        val layoutManager = LinearLayoutManager(context)
        rvTickets.layoutManager = layoutManager
        rvTickets.itemAnimator = DefaultItemAnimator()
        // Starts empty; addTickets and clearAdapter fill and clear it as the presenter delivers
        // results.
        adapter = AddTicketListCommonAdapter(mutableListOf<TicketListItemViewModel>())
        val emptyView = FSErrorView(
            context!!,
            R.drawable.pic_empty_search,
            getString(R.string.emtpy_tickets_list),
            getString(R.string.emtpy_search_tickets_list_suggestion)
        )
        // The same empty view is given to the list and placed in vgEmptyViewContainer, whose
        // visibility hideLoading and showLoading switch.
        rvTickets.setEmptyView(emptyView)
        vgEmptyViewContainer.addView(emptyView)
        // Row taps arrive in onItemClick and are forwarded to the presenter rather than changing
        // the selection here.
        adapter.setOnItemClickListener(this)
        rvTickets.adapter = adapter
        bAssociateTickets.setTextValue(TemplateRenderer.render(getString(R.string.lbl_item_associate_notify_label)))
        searchEt.hint = TemplateRenderer.render(getString(R.string.lbl_associate_tickets))
        // Every text change reaches onTextChanged, which starts a search.
        searchEt.addTextWatcher(this)
    }

    private fun searchTickets(query: String?) {
        presenter.searchTickets(query)
    }

    override fun onDestroyView() {
        unbinder!!.unbind()
        if (::presenter.isInitialized) presenter.dispose()
        super.onDestroyView()
    }

    fun setBottomSheetFragment(bottomSheetFragment: BottomSheetContainer) {
        this.bottomSheetFragment = bottomSheetFragment
    }

    /**
     * Called by the presenter to flip the selection of the row at this position in the adapter.
     */
    override fun toggleItem(position: Int) {
        adapter.toggleSelection(position)
    }

    /**
     * Progress and the empty-view container are shown in turn: showLoading hides the container,
     * and hideLoading shows it again.
     */
    override fun showLoading() {
        vgEmptyViewContainer.visibility = View.GONE
        pbProgress.visibility = View.VISIBLE
    }

    override fun hideSearchBox() {
        searchEt.visibility = View.GONE
    }

    override fun onItemClick(recyclerView: RecyclerView?, view: View?, position: Int) {
        // A position with no item is ignored; otherwise the presenter receives both the position
        // and the item and decides what to toggle.
        val item = adapter.getItem(position)
        if (item != null) {
            presenter.toggleTicket(position, item as TicketListItemViewModel)
        }
    }

    override fun hideLoading() {
        vgEmptyViewContainer.visibility = View.VISIBLE
        pbProgress.visibility = View.GONE
    }

    // Returns null when no ticket is selected
    override fun getSelectedTickets(): List<TicketListItemViewModel?>? {
        val selectedIds = adapter.selectedIds
        var selectedTickets: MutableList<TicketListItemViewModel?>? = null
        if (selectedIds.isNotEmpty()) {
            selectedTickets = mutableListOf()
            // Each selected id is used as an adapter position. For selected ids 0 and 3, the
            // result holds the items at rows 0 and 3, in the order selectedIds gives.
            for (id in selectedIds) {
                selectedTickets.add(adapter.getItem(id as Int) as TicketListItemViewModel?)
            }
        }
        return selectedTickets
    }

    override fun finishAssociation() {
        // Always reports true; the listener is told before the sheet is dismissed.
        listener?.onAssociationDone(true)
        bottomSheetFragment?.dismiss()
    }

    override fun showLoadError() {
        // Shown through the base fragment's message dialog, with the common error text and no
        // title.
        showMessageDialog(null, getString(R.string.common_error_message), false)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The search icon shows at the start only while the field is empty and is removed as soon
        // as text is typed.
        val value = searchEt.text
        if (value.isNotEmpty()) {
            searchEt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            searchEt.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_search, 0, 0, 0
            )
        }
        // No delay or minimum length is applied here: every change, including clearing the field,
        // sends the text to the presenter.
        searchTickets(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {}


    override fun showSearchBox() {
        searchEt.visibility = View.VISIBLE
    }

    /**
     * Read from the adapter's own selection, the same source getSelectedTickets uses.
     */
    override fun getSelectedCount() = adapter.selectedCount

    override fun updateAssociateButtonCount(badgeCount: Int) {
        // Example: with three selected tickets, the button reads as the rendered label followed by
        // " (3)"; the button is also made visible.
        bAssociateTickets.setTextValue("${TemplateRenderer.render(getString(R.string.lbl_item_associate_notify_label))} ($badgeCount)")
        bAssociateTickets.visibility = View.VISIBLE
    }

    override fun clearAdapter() {
        adapter.clearItems()
    }

    override fun addTickets(tickets: List<TicketListItemViewModel?>) {
        adapter.addItems(tickets)
    }

    override fun hideLoadingIndicator() {
        // Hides the base fragment's progress dialog, which is separate from the pbProgress bar
        // that showLoading and hideLoading toggle.
        hideProgressDialog()
    }

    override fun hideAssociateButton() {
        bAssociateTickets.visibility = View.GONE
    }

    @OnClick(R.id.btn_associate_tickets)
    fun onAssociateTicketsClicked() {
        // The keyboard is closed before the presenter starts associating the selected tickets.
        ViewUtils.hideKeyboard(activity!!)
        presenter.associateSelectedTickets()
    }

    @OnClick(R.id.btn_cancel)
    fun onCancelClicked() {
        // Closes the sheet without calling the listener, so onAssociationDone is not reported on
        // cancel.
        bottomSheetFragment?.dismiss()
    }

    /**
     * Receives the outcome once association finishes; this fragment only ever passes true.
     */
    interface AssociateTicketsListener {
        fun onAssociationDone(anySuccess: Boolean)
    }

    /**
     * Must run before onCreateView; if changeDisplayId is still null there, the parent dialog is
     * dismissed instead of the screen being built.
     */
    fun setParams(
        changeDisplayId: String,
        associateTicketType: TicketDomainConstants.AssociateTicketToChangeType,
        listener: AssociateTicketsListener
    ) {
        this.changeDisplayId = changeDisplayId
        this.associateTicketType = associateTicketType
        this.listener = listener
    }

    companion object {
        /**
         * Calls setParams right after construction, so the fields are in place before the fragment
         * is shown.
         */
        fun newInstance(
            context: Context, changeDisplayId: String,
            associateTicketType: TicketDomainConstants.AssociateTicketToChangeType, listener: AssociateTicketsListener
        ) = AssociateTicketsFragment().apply {
            setParams(changeDisplayId, associateTicketType, listener)
        }
    }
}
