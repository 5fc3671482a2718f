/*
 * Shows a search box above three tabbed pages, each a TicketMergeSearchFragment tied to one
 * SearchTicketsForMergeFilter: subject, display id and requester. Typed text goes out as a sticky
 * MergeFilterSelection on the default EventBus, carrying the filter of the current tab. Switching
 * tabs copies that tab's stored query back into the box. When a child page reports chosen tickets,
 * they are passed to the listener and the bottom sheet is dismissed. onCreateView must run
 * setupViews before addTabs, because addTabs fills the adapter that setupViews creates.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.talnero.helpdesk.R
import com.google.android.material.tabs.TabLayout

import app.adapter2.TabPagerAdapter
import app.base2.BaseFragment
import app.bottomsheet.BottomSheetContainer
import app.template.TemplateRenderer
import app.user.navigation.ViewUtils

import ticketmodel.MergeFilterSelection

import talnero.features.ticket.data.model.actions.SearchTicketsForMergeFilter

import org.greenrobot.eventbus.EventBus

import java.util.Locale

class TicketMergeSearchParentFragment : BaseFragment(), SearchView.OnQueryTextListener, ViewPager.OnPageChangeListener, TicketMergeSearchFragment.MergeSelectionListener {
    private var bottomSheet: BottomSheetContainer? = null

    @BindView(2131428416)
    lateinit var svSearch: SearchView

    @BindView(2131428215)
    lateinit var tlTabs: TabLayout

    @BindView(2131428723)
    lateinit var vgRoot: ViewGroup

    @BindView(2131428973)
    lateinit var vpPager: ViewPager
    private var unbinder: Unbinder? = null
    private var pagerAdapter: TabPagerAdapter? = null
    private var initialQuery: String? = null
    private var ticketIdsAlreadyAdded: List<*>? = null
    private var listener: OnTicketsSelectedListener? = null
    /**
     * Kept in step with the pages: index i holds the filter of page i, so publishSearchQuery can
     * look it up by vpPager.currentItem; addTabs rebuilds the list on each call.
     */
    private var filters = ArrayList<SearchTicketsForMergeFilter>()

    /**
     * bindListeners runs before addTabs, so the setQuery call there already reaches
     * onQueryTextChange.
     */
    private fun bindListeners() {
        svSearch.setOnQueryTextListener(this)
        vpPager.addOnPageChangeListener(this)
    }

    private fun storeArguments(
        initialQuery: String?,
        ticketIdsAlreadyAddedForMerge: List<*>?,
        listener: OnTicketsSelectedListener?
    ) {
        this.initialQuery = initialQuery
        ticketIdsAlreadyAdded = ticketIdsAlreadyAddedForMerge
        this.listener = listener
    }

    private fun setupViews() {
        svSearch.setIconifiedByDefault(false)
        svSearch.onActionViewExpanded()
        // With three pages, a limit of two keeps every page alive whichever one is showing.
        vpPager.offscreenPageLimit = 2
        // The adapter starts with no pages; addTabs adds them.
        pagerAdapter = TabPagerAdapter(childFragmentManager, ArrayList<BaseFragment>(), ArrayList<String>())
        vpPager.adapter = pagerAdapter
        tlTabs.setupWithViewPager(vpPager)
        // The keyboard is opened only for an empty start; with a query, addTabs fills the box
        // instead.
        if (initialQuery == null) {
            svSearch.requestFocus()
            ViewUtils.toggleKeyboard(requireContext())
        }
    }

    /**
     * Page order here fixes the filters index: 0 subject, 1 display id, 2 requester.
     */
    private fun addTabs() {
        filters = ArrayList<SearchTicketsForMergeFilter>()
        var filter = SearchTicketsForMergeFilter.SUBJECT
        var fragment = TicketMergeSearchFragment.newInstance(ticketIdsAlreadyAdded, filter, this)
        pagerAdapter!!.addFragment(fragment, getString(R.string.subject).uppercase(Locale.getDefault()))
        filters.add(filter)
        filter = SearchTicketsForMergeFilter.DISPLAY_ID
        fragment = TicketMergeSearchFragment.newInstance(ticketIdsAlreadyAdded, filter, this)
        pagerAdapter!!.addFragment(fragment, getString(R.string.new_ticket_id))
        filters.add(filter)
        filter = SearchTicketsForMergeFilter.REQUESTER
        fragment = TicketMergeSearchFragment.newInstance(ticketIdsAlreadyAdded, filter, this)
        pagerAdapter!!.addFragment(
            fragment, TemplateRenderer.render(getString(R.string.agent_or_caller))
                .uppercase(Locale.getDefault())
        )
        filters.add(filter)
        // After the three adds, fragment is the requester page, so a start query such as "printer"
        // lands on that tab. Setting the text then publishes it with filters[vpPager.currentItem].
        if (initialQuery != null) {
            vpPager.setCurrentItem(pagerAdapter!!.getItemPosition(fragment), true)
            svSearch.setQuery(initialQuery, true)
        }
    }

    /**
     * Null text is ignored. A sticky post stays on the bus, so a page that subscribes later still
     * receives the last selection. Example: typing "42" on page 1 posts
     * MergeFilterSelection(DISPLAY_ID, "42").
     */
    private fun publishSearchQuery(query: String?) {
        if (query != null) {
            val selectedFilter = filters[vpPager.currentItem]
            val selection = MergeFilterSelection(selectedFilter, query)
            EventBus.getDefault().postSticky(selection)
        }
    }

    /**
     * The listener is optional; the sheet is closed in either case.
     */
    override fun onTicketsSelected(ticketsAddedForMerge: List<*>) {
        Intent()
        if (listener != null) listener!!.onTicketsSelected(ticketsAddedForMerge)
        // Throws unless setBottomSheetDialog was called first or onAttach found the sheet.
        bottomSheet!!.dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment the system recreates gets its listener and sheet back from its hosts.
        if (listener == null) listener = context as? OnTicketsSelectedListener
        if (bottomSheet == null) bottomSheet = parentFragment as? BottomSheetContainer
    }

    override fun getLayoutResId(): Int = 0

    override fun getContentView(): View = vgRoot

    /**
     * Order matters: views are bound, the adapter is created, listeners are attached, and only
     * then are the pages added.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_search_for_merge_parent, container, false)
        unbinder = ButterKnife.bind(this, rootView)
        setupViews()
        bindListeners()
        addTabs()
        return rootView
    }

    override fun onDestroyView() {
        unbinder!!.unbind()
        super.onDestroyView()
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    /**
     * Each tab keeps its own query, so the box is reloaded on every page change.
     */
    override fun onPageSelected(position: Int) {
        syncSearchQuery(position)
    }

    /**
     * Returns false so SearchView handles submit itself; the query was already published as it was
     * typed.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * Every edit is published at once, so each page's results follow the typing.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        publishSearchQuery(newText)
        return true
    }

    /**
     * The cast holds for the pages addTabs creates. A null query shows as an empty box. Setting
     * the text still fires onQueryTextChange, which republishes it with the new tab's filter.
     */
    fun syncSearchQuery(position: Int) {
        val f = pagerAdapter!!.getItem(position) as TicketMergeSearchFragment
        val searchQuery = f.searchQuery
        svSearch.setQuery(if (searchQuery != null) searchQuery else "", false)
    }

    /**
     * Lets the hosting sheet hand itself in so onTicketsSelected can dismiss it.
     */
    fun setBottomSheetDialog(bottomSheet: BottomSheetContainer?) {
        this.bottomSheet = bottomSheet
    }

    interface OnTicketsSelectedListener {
        fun onTicketsSelected(ticketIds: List<*>?)
    }

    companion object {
        /**
         * These values are kept in fields, not in the arguments bundle, so a fragment the system
         * recreates has none of them; onAttach takes the listener back from the activity.
         */
        fun newInstance(
            initialQuery: String?,
            ticketIdsAlreadyAddedForMerge: List<*>,
            listener: OnTicketsSelectedListener
        ): TicketMergeSearchParentFragment {
            val fragment = TicketMergeSearchParentFragment()
            fragment.storeArguments(initialQuery, ticketIdsAlreadyAddedForMerge, listener)
            return fragment
        }
    }
}
