/*
 * Shows the details of one requested item as a list, using RequestedItemArgs read from the
 * fragment's arguments bundle. In onCreate, a component built from those args injects the
 * presenter, the image loader and the event bus. onCreateView binds the views, attaches the
 * presenter and asks it to refresh. The presenter then calls showProgress, hideProgress and
 * showRequestedItem, and the last of these builds a fresh list adapter. The fragment listens on
 * the bus only between onStart and onStop.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base2.BaseFragment
import app.bottomsheet.BottomSheetContainer
import ticketmodel.UserHolder
import app.ticket.detail.RequestedItemView
import app.ui.RefreshView

import assets.RequestedItemArgs

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.user.ticket.adapter.TicketRequestedItemDetailAdapter

import imageloader.ImageLoader

import javax.inject.Inject

import org.greenrobot.eventbus.ThreadMode

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import ticket.viewmodel.RequestedItemViewModel

import ui.tracking.ViewEventTracker

class TicketRequestedItemDetailFragment : BaseFragment(), RequestedItemView {

    @BindView(2131428999)
    lateinit var rvRequestedItemDetail: RecyclerView

    @BindView(2131428565)
    lateinit var ticketReqItemProgressBar: ProgressBar
    /**
     * Set only when an arguments bundle exists; finishIfNoArgs checks this with isInitialized.
     */
    private lateinit var args: RequestedItemArgs
    private var requestedItem: RequestedItemViewModel? = null
    private var inflatedView: View? = null
    /**
     * Kept in a field, not in the bundle, so a fragment the system recreates has no listener.
     */
    private var listener: OnRequestedItemListener? = null

    private var bottomSheet: BottomSheetContainer? = null

    @Inject
    lateinit var presenter: RefreshView

    @JvmField
    @Inject
    var resourceProvider: ImageLoader? = null

    @Inject
    lateinit var eventBus: EventBus

    private var unbinder: Unbinder? = null
    /**
     * Finishes the hosting activity when no args were read and the fragment is still attached.
     */
    private fun finishIfNoArgs() {
        if (!::args.isInitialized && activity != null) {
            requireActivity().finish()
        }
    }

    /**
     * Only args goes into the bundle; the listener cannot be stored there.
     */
    private fun storeArguments(args: RequestedItemArgs?, listener: OnRequestedItemListener?) {
        arguments = bundleOf(
            "KEY_ARGS" to args
        )
        this.listener = listener
    }

    private fun readArguments() {
        val arguments = arguments
        if (arguments != null) {
            args = RequestedItemArgs.fromBundle(arguments)
        }
    }

    /**
     * Only the layout manager is set here; the adapter comes later, from showRequestedItem.
     */
    private fun setupRecyclerView() {
        rvRequestedItemDetail.layoutManager = LinearLayoutManager(context)
    }

    private fun setupAdapter() {
        // Needs showRequestedItem to have stored requestedItem first. Every load replaces the
        // adapter.
        val detailAdapter = TicketRequestedItemDetailAdapter(resourceProvider!!, requestedItem!!, eventBus)
        rvRequestedItemDetail.adapter = detailAdapter
    }

    override fun showRequestedItem(requestedItem: RequestedItemViewModel) {
        this.requestedItem = requestedItem
        setupAdapter()
    }

    override fun hideProgress() {
        ticketReqItemProgressBar.visibility = View.GONE
    }

    override fun showProgress() {
        ticketReqItemProgressBar.visibility = View.VISIBLE
    }

    override fun getLayoutResId(): Int = 0

    override fun getContentView(): View = inflatedView!!

    /**
     * Does nothing when no sheet was given through setBottomSheetDialog.
     */
    @OnClick(2131427582)
    fun onCancelClicked() {
        if (bottomSheet != null) bottomSheet!!.dismiss()
    }

    /**
     * Arguments are read before injection because the component factory takes args.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
        finishIfNoArgs()
        TalneRoApp.from(context)
            .getAppComponent()
            .requestedItemDetailComponentFactory()
            .create(args)
            .inject(this)
    }

    /**
     * Views are bound before attachView so presenter callbacks, which touch the progress bar and
     * list, find them ready.
     */
    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        inflatedView = inflater.inflate(R.layout.fragment_ticket_requested_item_detail, container, false)
        unbinder = ButterKnife.bind(this, inflatedView!!)
        setupRecyclerView()
        presenter.attachView(this)
        presenter.refresh()
        return inflatedView
    }

    /**
     * The presenter is detached after unbinding, so it calls into this view no more.
     */
    public override fun onDestroyView() {
        unbinder!!.unbind()
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread, and only while the fragment is registered between onStart and
     * onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHelpdeskAttachmentClickedEvent(event: UserHolder) {
        if (listener != null) {
            // The listener declares no callback for attachment clicks.
            throw NullPointerException()
        }
    }

    override fun onStart() {
        ViewEventTracker.trackFragmentStart(this)
        super.onStart()
        // Registering in onStart and unregistering in onStop keeps the registrations paired on
        // each start.
        eventBus.register(this)
    }

    override fun onStop() {
        ViewEventTracker.trackFragmentStop(this)
        super.onStop()
        eventBus.unregister(this)
    }

    fun setBottomSheetDialog(bottomSheet: BottomSheetContainer?) {
        this.bottomSheet = bottomSheet
    }

    /**
     * Declares no methods; a caller only needs to pass an object of this type to newInstance.
     */
    interface OnRequestedItemListener

    companion object {
        /**
         * The args go into the arguments bundle and the listener into a field, through
         * storeArguments.
         */
        fun newInstance(args: RequestedItemArgs, listener: OnRequestedItemListener): TicketRequestedItemDetailFragment {
            val fragment = TicketRequestedItemDetailFragment()
            fragment.storeArguments(args, listener)
            return fragment
        }
    }
}
