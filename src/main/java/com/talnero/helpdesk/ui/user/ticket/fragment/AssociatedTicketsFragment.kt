/*
 * Shows the tickets associated with one change, identified by a display id, and hands every user
 * action to an injected presenter, which answers through the AssociatedTicketsView callbacks.
 * newInstance stores the id in the arguments. onCreateView binds the views, reads the id and
 * builds the injection component with it, which fills eventBus and presenter. It then builds the
 * list, attaches itself to the presenter and calls presenter.hideEmptyState(). Item taps,
 * TicketHolder events from the bus (received only between onStart and onStop) and choices from the
 * bottom sheets it opens all go back to the presenter.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseFragment
import app.bottomsheet.BottomSheetContainer
import app.list.scroll.OnItemClickListener
import app.list.scroll.OnSelectionListener
import app.template.TemplateRenderer
import app.ticket.adapter.AssociatedTicketListAdapter
import app.ticket.detail.AssociatedTicketsView
import ticketdetail.TicketDetailContract
import ticketdetail.TicketDetailArgs
import app.ui.TicketDetailView
import account.Option
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting
import com.talnero.helpdesk.domain.ticket.util.TicketDomainConstants
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment
import com.talnero.helpdesk.ui.common.view.FSErrorView
import com.talnero.helpdesk.ui.common.view.FSRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ticket.viewmodel.TicketListItemViewModel
import ticketmodel.TicketHolder
import ui.card.SnackbarBuilder
import ui.tracking.ViewEventTracker
import java.util.Locale

/**
 * Acts as the adapter's item-click listener, as the selection listener for the sheet from
 * showFilterChooser, and as the listener handed to AssociateTicketsFragment.
 */
class AssociatedTicketsFragment
	:
	BaseFragment(),
	AssociatedTicketsView,
	OnItemClickListener,
	OnSelectionListener,
	AssociateTicketsFragment.AssociateTicketsListener {
	// The bound views are set by ButterKnife.bind in onCreateView and may be used only until
	// unbind in onDestroyView.
	@BindView(R.id.tvFilterName)
	lateinit var tvFilterName: TextView

	@BindView(R.id.vgFilterLayout)
	lateinit var vgFilterLayout: LinearLayout

	@BindView(R.id.rvAssociatedTickets)
	lateinit var rvAssociatedTickets: FSRecyclerView

	@BindView(R.id.vgEmptyViewContainer)
	lateinit var vgEmptyViewContainer: ViewGroup

	@BindView(R.id.vgRoot)
	lateinit var vgRoot: View

	@BindView(R.id.pbProgress)
	lateinit var pbProgress: ProgressBar
	// Both fields are filled by inject() in onCreateView; reading either one earlier throws
	// UninitializedPropertyAccessException.
	lateinit var eventBus: EventBus
	lateinit var presenter: TicketDetailView
	private var unbinder: Unbinder? = null

	// Stays null until readDisplayId finds a bundle; onCreateView needs it to be non-null.
	private var changeDisplayId: String? = null
	private lateinit var adapter: AssociatedTicketListAdapter
	private var errorView: FSErrorView? = null

	// Both filter choosers use this tag, so showFilterChooser can find and remove an earlier sheet
	// by the same tag before adding a new one.
	private val selvoLinTag: String? = "FRAGMENT_TAG_OPTION_CHOOSER"
	// Registered while the fragment is being constructed, as the Activity Result API requires.
	// When the detail screen reports true, the presenter gets the same hideEmptyState() call that
	// refreshTickets makes.
	private val refreshLauncher: ActivityResultLauncher<TicketDetailArgs> =
		registerForActivityResult(TicketDetailContract()) { isRefresh: Boolean ->
			if (isRefresh) {
				presenter.hideEmptyState()
			}
		}

	// Replaces the whole arguments bundle, so any other arguments set earlier are lost.
	private fun setDisplayIdArgument(displayId: String?) {
		arguments = bundleOf(
			Pair(CHANGE_DISPLAY_ID_KEY, displayId)
		)
	}

	// A null bundle leaves changeDisplayId as it was.
	private fun readDisplayId(arguments: Bundle?) {
		if (arguments != null) {
			changeDisplayId = arguments.getString(CHANGE_DISPLAY_ID_KEY)
		}
	}

	// Must run after injection, because the adapter is built with eventBus. The error view is set
	// as the list's empty view and is also added to vgEmptyViewContainer.
	private fun setupList() {
		val layoutManager = LinearLayoutManager(context)
		rvAssociatedTickets.layoutManager = layoutManager

		adapter = AssociatedTicketListAdapter(eventBus)
		adapter.setOnItemClickListener(this)

		rvAssociatedTickets.adapter = adapter
		errorView = FSErrorView(
			requireContext(),
			R.drawable.ic_search_empty,
			"",
			TemplateRenderer.render(getString(R.string.no_tickets_available))
		)
		rvAssociatedTickets.setEmptyView(errorView)
		vgEmptyViewContainer.addView(errorView)
	}

	// The selected option goes to presenter.hideOption. The sheet is shown on
	// childFragmentManager, without first removing an earlier one.
	override fun showFilterOptions(options: List<Option>) {
		val selvoLin = SelvoLinBottomSheetDialogFragment.newInstance(
			TemplateRenderer.render(getString(R.string.filter_by)),
			options,
			OnSelectionListener { option: Option -> presenter.hideOption(option) },
			null,
			false,
			false
		)
		selvoLin.show(childFragmentManager, selvoLinTag)
	}

	override fun showFilterLayout() {
		vgFilterLayout.visibility = View.VISIBLE
	}

	// Called by the sheet from showFilterChooser, which passes this as its listener.
	override fun onSelected(option: Option) {
		presenter.showOption(option)
	}

	override fun showFilterDialog(options: List<Option>) {
		showFilterChooser(options)
	}

	// Uses the parent fragmentManager, not the child one. It removes any earlier sheet and shows
	// the new one in a single transaction. The fragment must be attached, or the !! on the null
	// transaction throws.
	private fun showFilterChooser(options: List<Option?>?) {
		var fragmentTransaction = fragmentManager?.beginTransaction()
		val prev = fragmentManager?.findFragmentByTag(selvoLinTag)
		if (prev != null) {
			fragmentTransaction?.remove(prev)
		}
		val selvoLin = SelvoLinBottomSheetDialogFragment.newInstance(
			TemplateRenderer.render(getString(R.string.affected_entity)),
			options,
			this,
			null,
			false,
			false
		)
		selvoLin.show(fragmentTransaction!!, selvoLinTag)
	}

	override fun hideFilterLayout() {
		vgFilterLayout.visibility = View.GONE
	}

	// The dropdown icon and click handler are set only when showFilterDropDown is true, and the
	// else branch clears both. With 0 tickets the empty container is shown; with 3 it is hidden.
	override fun showTickets(
		header: String,
		showFilterDropDown: Boolean,
		tickets: List<TicketListItemViewModel>,
		customizedListViewSetting: GenericListItemFieldCustomizationSetting
	) {
		ViewEventTracker.setTextValue(tvFilterName, header)
		if (showFilterDropDown) {
			tvFilterName.setCompoundDrawablesWithIntrinsicBounds(
				0,
				0,
				R.drawable.ic_dropdown_list,
				0
			)
			vgFilterLayout.setOnClickListener { view: View? ->
				ViewEventTracker.onViewClick(view)
				presenter.showEmptyState()
			}
		} else {
			tvFilterName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
			vgFilterLayout.setOnClickListener(null)
		}
		vgEmptyViewContainer.visibility = if (tickets.isEmpty()) View.VISIBLE else View.GONE
		adapter.updateItems(
			tickets,
			customizedListViewSetting
		)
	}

	// The isAdded checks skip view changes while the fragment is not added. hideLoading always
	// shows the empty container, and a later showTickets sets it again from the list size.
	override fun showLoading() {
		if (isAdded) {
			vgEmptyViewContainer.visibility = View.GONE
			pbProgress.visibility = View.VISIBLE
		}
	}

	override fun hideLoading() {
		if (isAdded) {
			vgEmptyViewContainer.visibility = View.VISIBLE
			pbProgress.visibility = View.GONE
		}
	}

	override fun showGenericError() {
		showMessageDialog(
			null,
			getString(R.string.generic_error),
			false
		)
	}

	// The result comes back through the refreshLauncher callback.
	override fun openTicketDetails(ticketDisplayId: String) {
		refreshLauncher.launch(TicketDetailArgs(ticketDisplayId))
	}

	// Offers a single option whose value is the enum name "DISSOCIATE_TICKET". Choosing it calls
	// presenter.showItemDialog with this ticket. Any earlier sheet with the same tag is removed in
	// the same transaction.
	override fun showDissociateOptions(ticket: TicketListItemViewModel) {
		val associatedTicketsActionModels = ArrayList<Option>()
		associatedTicketsActionModels.add(
			Option(
				TemplateRenderer.render(getString(R.string.disassociate_ticket)),
				DissociateAction.DISSOCIATE_TICKET.name
			)
		)
		var fragmentTransaction = childFragmentManager.beginTransaction()
		val prev = childFragmentManager.findFragmentByTag(
			ASSOCIATED_TICKET_FRAGMENT_TAG
		)
		if (prev != null) {
			fragmentTransaction.remove(prev)
		}
		val selvoLin = SelvoLinBottomSheetDialogFragment.newInstance(
			"",
			associatedTicketsActionModels,
			OnSelectionListener { option: Option ->
				presenter.showItemDialog(
					ticket,
					option
				)
			},
			null,
			false,
			false
		)
		selvoLin.show(fragmentTransaction, ASSOCIATED_TICKET_FRAGMENT_TAG)
	}

	// Only the confirm button calls presenter.removeItem; the cancel button has no listener.
	// Button labels are upper-cased using the default locale.
	private fun showDissociateDialog(ticket: TicketListItemViewModel) {
		showAlertDialog(
			TemplateRenderer.render(getString(R.string.dissociate_ticket_dialog_title)),
			getString(R.string.dissociate_ticket_dialog_msg),
			getString(R.string.yes).uppercase(Locale.getDefault()),
			View.OnClickListener { v: View? ->
				ViewEventTracker.onViewClick(v)
				presenter.removeItem(ticket)
			},
			getString(R.string.cancel).uppercase(Locale.getDefault()),
			null,
			true
		)
	}

	// A null item at the position is ignored. The cast assumes every adapter item is a
	// TicketListItemViewModel.
	override fun onItemClick(parent: RecyclerView, view: View, position: Int) {
		val item = this.adapter.getItem(position)
		if (item != null) {
			presenter.updateItem(item as TicketListItemViewModel)
		}
	}

	override fun showErrorMessage(message: String) {
		SnackbarBuilder(vgRoot, message)
			.build().show()
	}

	// Delivered on the main thread, and only while registered, which is between onStart and
	// onStop.
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onAssociatedTicketMoreOptionClicked(removeTicketEvent: TicketHolder) {
		presenter.showItemMenu(removeTicketEvent.ticket)
	}

	// Called back by AssociateTicketsFragment, which receives this fragment as its listener in
	// showAssociateTicketsDialog.
	override fun onAssociationDone(refresh: Boolean) {
		presenter.setRefreshing(refresh)
	}

	override fun onAccountSwitched() {
	}

	override fun logoutUser(id: Long) {
		super<BaseFragment>.logoutUser(id)
	}

	override fun getLayoutResId(): Int {
		return 2131296791
	}

	override fun getContentView(): View {
		return vgRoot
	}

	override fun onRetry() {
		hideProgressDialog()
	}

	override fun onDissociateTicketClicked(ticket: TicketListItemViewModel) {
		showDissociateDialog(ticket)
	}

	// The order matters. Binding comes before any view use, the id is read before the component is
	// built, injection comes before setupList needs eventBus, and attachView comes before
	// refreshTickets calls the presenter. If the fragment was created with a null id,
	// build(changeDisplayId!!) throws.
	public override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val v = inflater.inflate(R.layout.fragment_associated_tickets, container, false)
		unbinder = ButterKnife.bind(this, v)
		readDisplayId(arguments)
		TalneRoApp.getComponent(context)
			.getAppComponent()
			.associatedTicketsBuilder()
			.build(changeDisplayId!!)
			.inject(this)
		setupList()
		presenter.attachView(this)
		refreshTickets()
		return v
	}

	// unbinder was set in onCreateView, which always runs before onDestroyView.
	override fun onDestroyView() {
		unbinder!!.unbind()
		super.onDestroyView()
	}

	// Registration runs after super.onStart and is undone in onStop, so bus events reach this
	// fragment only while it is started.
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

	fun onAssociateTicketsClicked() {
		presenter.hideProgress()
	}

	// Removes any earlier sheet with this tag, wraps the AssociateTicketsFragment content in a
	// BottomSheetContainer, and gives the content a reference back to its container before showing
	// both in one transaction.
	override fun showAssociateTicketsDialog(
		changeDisplayId: String,
		type: TicketDomainConstants.AssociateTicketToChangeType
	) {
		var fragmentTransaction = childFragmentManager.beginTransaction()
		val prev = childFragmentManager.findFragmentByTag(
			ASSOCIATE_TICKET_FRAGMENT_TAG
		)
		if (prev != null) {
			fragmentTransaction.remove(prev)
		}
		val content = AssociateTicketsFragment.newInstance(
			requireContext(),
			changeDisplayId,
			type,
			this
		)
		val fragment =
			BottomSheetContainer.newInstance(content)
		content.setBottomSheetFragment(fragment)
		fragment.show(fragmentTransaction, ASSOCIATE_TICKET_FRAGMENT_TAG)
	}

	private fun refreshTickets() {
		presenter.hideEmptyState()
	}

	enum class DissociateAction {
		DISSOCIATE_TICKET
	}

	companion object {
		@JvmStatic
		val KEY_IS_ASSOCIATED_TICKETS_UPDATED = "EXTRA_KEY_IS_ASSOCIATED_TICKETS_UPDATED"
		private const val CHANGE_DISPLAY_ID_KEY = "EXTRA_KEY_CHANGE_DISPLAY_ID"
		private const val ASSOCIATED_TICKET_FRAGMENT_TAG = "ASSOCIATED_TICKET_FRAGMENT_TAG"
		private const val ASSOCIATE_TICKET_FRAGMENT_TAG = "ASSOCIATE_TICKET_FRAGMENT_TAG"

		/**
		 * The id is stored in the arguments, so it is read again after the fragment is recreated.
		 */
		fun newInstance(changeDisplayId: String?): AssociatedTicketsFragment {
			val fragment = AssociatedTicketsFragment()
			fragment.setDisplayIdArgument(changeDisplayId)
			return fragment
		}
	}
}
