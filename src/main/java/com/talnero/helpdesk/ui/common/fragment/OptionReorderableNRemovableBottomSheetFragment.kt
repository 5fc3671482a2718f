/*
 * Shows a bottom sheet with two option lists: a top list the user can drag to reorder, and a list
 * of further options that can be moved up into it. newInstance packs the arguments into a Bundle,
 * onCreate unpacks them into fields, onCreateView builds the views with empty adapters, and
 * onActivityCreated fills those adapters, so these steps must run in that order. The fragment is
 * the callback for both adapters: onPosition moves a tapped extra option up, onPageChanged moves a
 * top option down, and onItemsLoaded swaps in the adapter's list. The field lists, not the
 * adapters, are what Done reports to the OptionsListener.
 */
package com.talnero.helpdesk.ui.common.fragment

import account.ModuleType2
import account.Option
import app.adapter2.ItemMoveCallback
import app.list.scroll.ListCallback
import app.list.scroll.OnPositionListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.common.adapter.OptionAdapter
import com.talnero.helpdesk.ui.common.adapter.ReorderableOptionAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ui.tracking.ViewEventTracker

class OptionReorderableNRemovableBottomSheetFragment : BottomSheetDialogFragment(),
    ListCallback,
    OnPositionListener {

    companion object {

        private const val OPTION_TITLE_KEY = "extras_key_option_title"
        private const val REORDERABLE_OPTIONS_KEY = "extras_key_reorderable_options"
        private const val MORE_OPTIONS_KEY = "extras_key_more_options_to_add"
        private const val MODULE_KEY = "EXTRAS_KEY_MODULE_BIENG_CUSTOMIZED"

        /**
         * Stores the arguments through initArguments; the listener goes only into a field and not
         * into the Bundle, so after the system recreates the fragment the listener is null and
         * doneClicked falls back to the parent fragment or the activity.
         */
        fun newInstance(
            moduleBeingCustomized: ModuleType2,
            optionTitle: String,
            reorderableOptions: List<Option>,
            moreOptionsToAdd: List<Option>,
            listener: OptionsListener,
        ): OptionReorderableNRemovableBottomSheetFragment {
            val optionReorderableNRemovableBottomSheetFragment =
                OptionReorderableNRemovableBottomSheetFragment()
            optionReorderableNRemovableBottomSheetFragment.initArguments(
                moduleBeingCustomized,
                optionTitle,
                reorderableOptions,
                moreOptionsToAdd,
                listener,
            )
            return optionReorderableNRemovableBottomSheetFragment
        }
    }

    @BindView(R.id.title)
    lateinit var tvTitle: TextView

    @BindView(R.id.cancel)
    lateinit var cancel: TextView

    @BindView(R.id.reorderable_options_rv)
    lateinit var reorderableOptionsRv: RecyclerView

    @BindView(R.id.more_options_to_add_rv)
    lateinit var moreOptionsToAddRv: RecyclerView

    private var optionTitle: String? = null
    /**
     * Working list for the top section, changed in place by onPosition and onPageChanged and
     * replaced by onItemsLoaded; it stays null until restoreArguments runs.
     */
    private var reorderableOptions: MutableList<Option>? = null
    private var moreOptionsToAdd: MutableList<Option>? = null

    private var listener: OptionsListener? = null
    private var unbinder: Unbinder? = null
    private var reorderableAdapter: ReorderableOptionAdapter? = null
    private var moreOptionsAdapter: OptionAdapter? = null
    private var itemTouchHelper: ItemTouchHelper? = null
    private var moduleBeingCustomized: ModuleType2? = null

    /**
     * Receives the module and both final lists when Done is pressed.
     */
    interface OptionsListener {
        fun onOptionsSaved(
            moduleBeingCustomized: ModuleType2,
            reorderableOptions: ArrayList<Option>,
            moreOptionsToAdd: ArrayList<Option>,
        )
    }

    /**
     * Reads back what initArguments stored; with a null Bundle every field stays null, and
     * bindTitleAndOptions then adds nothing to either list.
     */
    private fun restoreArguments(args: Bundle?) {
        if (args != null) {
            optionTitle = args.getString(OPTION_TITLE_KEY, "")
            reorderableOptions = args.getParcelableArrayList(REORDERABLE_OPTIONS_KEY)
            moreOptionsToAdd = args.getParcelableArrayList(MORE_OPTIONS_KEY)
            moduleBeingCustomized = args.getParcelable(MODULE_KEY)
        }
    }

    private fun setupRecyclerViews() {
        reorderableOptionsRv.layoutManager = LinearLayoutManager(context)
        // One divider decoration, drawn with R.drawable.separator, is shared by both
        // RecyclerViews.
        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL,
        )
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.separator,
            )!!,
        )
        reorderableOptionsRv.addItemDecoration(dividerItemDecoration)
        reorderableOptionsRv.itemAnimator = DefaultItemAnimator()
        // Starts empty and is filled later by bindTitleAndOptions.
        reorderableAdapter =
            ReorderableOptionAdapter(requireContext(), ArrayList(), this)
        reorderableOptionsRv.adapter = reorderableAdapter
        // An ItemTouchHelper built from a callback that wraps the adapter sends touch gestures on
        // the top list to that adapter.
        val callback: ItemTouchHelper.Callback = ItemMoveCallback(reorderableAdapter!!)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper!!.attachToRecyclerView(reorderableOptionsRv)

        moreOptionsToAddRv.layoutManager = LinearLayoutManager(context)
        moreOptionsToAddRv.addItemDecoration(dividerItemDecoration)
        moreOptionsToAddRv.itemAnimator = DefaultItemAnimator()
        // Both adapters report back to this fragment through the listener interfaces it
        // implements.
        moreOptionsAdapter = OptionAdapter(ArrayList(), this)
        moreOptionsToAddRv.adapter = moreOptionsAdapter

        cancel.setOnClickListener { view ->
            ViewEventTracker.onViewClick(view)
            dismiss()
        }
    }

    /**
     * Dereferences both adapters, so setupRecyclerViews, which runs in onCreateView, must have run
     * first.
     */
    private fun bindTitleAndOptions() {
        ViewEventTracker.setTextValue(tvTitle, optionTitle)
        if (reorderableOptions != null) {
            reorderableAdapter!!.addItems(reorderableOptions!!)
        }
        if (moreOptionsToAdd != null) {
            moreOptionsAdapter!!.addItems(moreOptionsToAdd!!)
        }
    }

    // Moves the option at position from the extra options into the reorderable list.
    override fun onPosition(position: Int) {
        //the reorderable list holds at most 4 options
        if (reorderableOptions!!.size < 4) {
            //remove from more options and add
            val option: Option = moreOptionsToAdd!!.removeAt(position)
            // The same index is removed from the field list and from the adapter so the two stay
            // in step; notifyItemRangeChanged then rebinds the rows from position onward, because
            // their indices have shifted down by one.
            moreOptionsAdapter!!.removeItemAt(position)
            moreOptionsAdapter!!.notifyItemRangeChanged(position, moreOptionsToAdd!!.size)
            reorderableOptions!!.add(option)
            // The top adapter is cleared and refilled from the field list rather than appended to,
            // so its contents match reorderableOptions exactly; for example, with three top
            // options, a tap on extra option 0 makes four, and the next tap shows the max-row
            // toast instead.
            reorderableAdapter!!.clearItems()
            reorderableAdapter!!.addItems(reorderableOptions!!)
        } else {
            Toast.makeText(context, R.string.max_row_reached, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * From here on, onPosition, onPageChanged and doneClicked work on the list handed back by the
     * adapter instead of the one restored from the arguments.
     */
    override fun onItemsLoaded(options: ArrayList<Option>) {
        reorderableOptions = options
    }

    @OnClick(R.id.done)
    fun doneClicked() {
        // The listener passed to newInstance takes priority; otherwise the parent fragment and
        // then the activity are used if they implement OptionsListener, and if none does the lists
        // are not reported but the sheet still closes.
        val optionsListener = listener
            ?: parentFragment as? OptionsListener
            ?: activity as? OptionsListener
        // Requires a non-null module and both field lists to be ArrayList instances; otherwise the
        // !! or the casts throw.
        optionsListener?.onOptionsSaved(
            moduleBeingCustomized!!,
            reorderableOptions as ArrayList<Option>,
            moreOptionsToAdd as ArrayList<Option>,
        )
        dismiss()
    }

    /**
     * The lists are cast to ArrayList for the Bundle, not copied, so callers must pass ArrayList
     * instances.
     */
    protected fun initArguments(
        moduleBeingCustomized: ModuleType2,
        optionTitle: String,
        reoderableOptions: List<Option>,
        moreOptionsToAdd: List<Option>,
        listener: OptionsListener,
    ) {
        val args = Bundle()
        args.putString(OPTION_TITLE_KEY, optionTitle)
        args.putParcelableArrayList(REORDERABLE_OPTIONS_KEY, reoderableOptions as ArrayList<Option>)
        args.putParcelableArrayList(MORE_OPTIONS_KEY, moreOptionsToAdd as ArrayList<Option>)
        args.putParcelable(MODULE_KEY, moduleBeingCustomized)
        arguments = args
        this.listener = listener
    }

    /**
     * Filling the lists here relies on onCreateView having already created the adapters.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindTitleAndOptions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreArguments(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.bottom_sheet_option_reoderable_removable, container, false)
        unbinder = ButterKnife.bind(this, root)
        setupRecyclerViews()
        return root
    }

    /**
     * Releases the ButterKnife bindings made in onCreateView before the view goes away.
     */
    override fun onDestroyView() {
        unbinder!!.unbind()
        super.onDestroyView()
    }

    // Moves the option at position from the reorderable list back to the extra options.
    override fun onPageChanged(position: Int) {
        // Works like onPosition in the other direction but has no size limit; the option is
        // appended to the end of both the extra list and its adapter.
        val option: Option = reorderableOptions!!.removeAt(position)
        reorderableAdapter!!.removeItemAt(position)
        reorderableAdapter!!.notifyItemRangeChanged(position, reorderableOptions!!.size)
        moreOptionsToAdd!!.add(option)
        moreOptionsAdapter!!.addItem(option)
    }
}
