/*
 * Shows a bottom-sheet list of ticket sort options and reports the one the user taps. newInstance
 * puts the module, current sort field, sort order and option list into the arguments bundle, and
 * keeps the listener in a field. onCreate reads the bundle back before onViewCreated builds the
 * list, so sortBy is set by the time setupViews uses it. A tap turns the option's id into a
 * TicketSortOrderBy, sends it to the listener with DESCENDING order and the option's name, then
 * closes the sheet.
 */
package com.talnero.helpdesk.ui.user.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.list.scroll.OnItemClickListener
import app.ui.binding.RecyclerTextBinding

import butterknife.OnClick

import account.ModuleType2
import account.Option

import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.common.adapter.SelectedOptionIdAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy
import talnero.libraries.ticket.lib.data.model.TicketSortOrderType

import ui.tracking.ViewEventTracker

@StabilityInferred(parameters = 0)
class SortFragment : BottomSheetDialogFragment(), OnItemClickListener {
    private lateinit var module: ModuleType2
    private lateinit var sortBy: TicketSortOrderBy
    private lateinit var sortOrder: TicketSortOrderType
    /**
     * Stays null when the bundle has no option list, and then bindSortOptions adds nothing.
     */
    private var options: List<Option>? = null
    private var adapter: SelectedOptionIdAdapter? = null
    /**
     * Set only by putArguments and never stored in the bundle, so onItemClick checks that it is
     * initialized before using it.
     */
    private lateinit var listener: SortOptionListener
    private lateinit var binding: RecyclerTextBinding

    override fun getTheme(): Int = R.style.SearchAndFilterBottomSheetDialogTheme

    @OnClick
    fun onCancelClicked() {
        dismiss()
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(
            module: ModuleType2,
            sortBy: TicketSortOrderBy,
            sortOrder: TicketSortOrderType,
            options: List<Option>,
            listener: SortOptionListener
        ): SortFragment {
            return SortFragment().apply {
                putArguments(module, sortBy, sortOrder, options, listener)
            }
        }
    }

    /**
     * Enums are stored by their name strings, and restoreArguments turns them back with valueOf,
     * so both sides must use the same keys.
     */
    private fun putArguments(
        module: ModuleType2,
        sortBy: TicketSortOrderBy,
        sortOrder: TicketSortOrderType,
        options: List<Option>,
        listener: SortOptionListener
    ) {
        Bundle().apply {
            putParcelable("EXTRA_KEY_MODULE", module)
            putString("EXTRA_KEY_SORT_BY", sortBy.name)
            putString("EXTRA_KEY_SORT_ORDER", sortOrder.name)
            // The cast needs the caller's list to be an ArrayList at runtime.
            putParcelableArrayList("EXTRA_KEY_SORT_OPTIONS", options as ArrayList<Option>)
            arguments = this
        }
        // The listener is kept outside the bundle because an interface instance is not a bundle
        // value.
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreArguments(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindSortOptions()
    }

    /**
     * Does nothing when args is null.
     */
    private fun restoreArguments(args: Bundle?) = args?.run {
        // TICKETS is used when no module was stored.
        module = getParcelable("EXTRA_KEY_MODULE") ?: ModuleType2.TICKETS
        // The stored strings must be present and must name existing constants, as putArguments
        // writes them.
        sortBy = TicketSortOrderBy.valueOf(getString("EXTRA_KEY_SORT_BY")!!)
        sortOrder = TicketSortOrderType.valueOf(getString("EXTRA_KEY_SORT_ORDER")!!)
        options = getParcelableArrayList("EXTRA_KEY_SORT_OPTIONS")
        // An assignment is not an expression in Kotlin, so Unit gives the run block its result.
        Unit
    }

    private fun setupViews() {
        binding.titleView.setOnClickListener { view ->
            ViewEventTracker.trackClick(view)
            dismiss()
        }
        val linearLayoutManager = LinearLayoutManager(context)
        binding.listView.layoutManager = linearLayoutManager
        binding.listView.itemAnimator = DefaultItemAnimator()
        // The adapter starts empty and gets the current sort field's name, the same string form
        // that option ids are parsed from in onItemClick.
        adapter = SelectedOptionIdAdapter(requireContext(), ArrayList(), sortBy.name)
        adapter!!.setOnItemClickListener(this)
        binding.listView.adapter = adapter
    }

    private fun bindSortOptions() {
        if (options != null) adapter?.addItems(options!!)
    }

    override fun onItemClick(parent: RecyclerView, view: View, position: Int) {
        // The result is null if the adapter was never set up, and then the click is ignored.
        val option = adapter?.getItem(position) as Option?
        if (this::listener.isInitialized && option != null) {
            // The option's id must be exactly the name of a TicketSortOrderBy constant.
            val sortBy = TicketSortOrderBy.valueOf(option.id)
            listener.onSortSelected(
                sortBy,
                TicketSortOrderType.DESCENDING,
                option.name
            )
            dismiss()
        }
    }

    interface SortOptionListener {
        fun onSortSelected(sortBy: TicketSortOrderBy, sortType: TicketSortOrderType, name: String)
    }
}
