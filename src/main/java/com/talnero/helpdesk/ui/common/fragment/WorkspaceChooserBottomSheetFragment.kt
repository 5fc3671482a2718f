/*
 * Shows a bottom sheet with a title and one list of options, and reports the option the user taps.
 * newInstance puts the title and options into the arguments Bundle and keeps the listener in a
 * field; onCreate reads the Bundle back, onCreateView inflates the layout and installs an empty
 * adapter, and onActivityCreated fills it. A tap on a row or on Cancel closes the sheet.
 */
package com.talnero.helpdesk.ui.common.fragment

import account.Option
import app.list.scroll.OnItemClickListener
import app.list.scroll.OnSelectionListener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.common.adapter.OptionListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ui.tracking.ViewEventTracker

class WorkspaceChooserBottomSheetFragment : BottomSheetDialogFragment(), OnItemClickListener {
    companion object {

        private const val OPTION_TITLE_KEY = "extras_key_option_title"
        private const val OPTIONS_KEY = "extras_key_options"

        /**
         * The listener is not part of the Bundle, so after the system recreates the fragment it is
         * null and taps only dismiss the sheet.
         */
        fun newInstance(
            optionTitle: String,
            options: List<Option>,
            listener: OnSelectionListener,
        ): WorkspaceChooserBottomSheetFragment {
            val optionReorderableNRemovableBottomSheetFragment =
                WorkspaceChooserBottomSheetFragment()
            optionReorderableNRemovableBottomSheetFragment.initArguments(
                optionTitle,
                options,
                listener,
            )
            return optionReorderableNRemovableBottomSheetFragment
        }
    }

    @BindView(R.id.title)
    lateinit var tvTitle: TextView

    @BindView(R.id.options)
    lateinit var rvOptions: RecyclerView

    private var optionTitle: String? = null
    /**
     * Null when no arguments or no list were given; bindTitleAndOptions then leaves the adapter
     * empty.
     */
    private var options: List<Option>? = null

    private var listener: OnSelectionListener? = null
    private var unbinder: Unbinder? = null
    private var optionsAdapter: OptionListAdapter? = null

    private fun restoreArguments(args: Bundle?) {
        if (args != null) {
            optionTitle = args.getString(OPTION_TITLE_KEY, "")
            options = args.getParcelableArrayList(OPTIONS_KEY)
        }
    }

    private fun setupRecyclerView() {
        rvOptions.layoutManager = LinearLayoutManager(context)
        rvOptions.itemAnimator = DefaultItemAnimator()
        // The adapter starts empty, and this fragment registers itself as its click listener.
        optionsAdapter = OptionListAdapter(context!!, ArrayList())
        optionsAdapter!!.setOnItemClickListener(this)
        rvOptions.adapter = optionsAdapter
    }

    private fun bindTitleAndOptions() {
        ViewEventTracker.setTextValue(tvTitle, optionTitle)
        if (options != null) {
            optionsAdapter!!.addItems(options!!)
        }
    }

    /**
     * Looks up the tapped row in the adapter; only an option not already marked selected is passed
     * to onSelected, so tapping the current choice simply closes the sheet, and the sheet is
     * dismissed in every case.
     */
    override fun onItemClick(parent: RecyclerView?, view: View?, position: Int) {
        val selectedOption = optionsAdapter!!.getItem(position) as Option?
        if (selectedOption != null && !selectedOption.isSelected()) {
            if (listener != null) {
                listener!!.onSelected(selectedOption)
            }
        }
        dismiss()
    }

    /**
     * Makes the dialog use R.style.BottomSheetDialogTheme.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Every parameter may be null: a null list is stored as null, and restoreArguments later
     * yields null options; a non-null list must be an ArrayList for the cast to succeed.
     */
    protected fun initArguments(
        optionTitle: String?,
        options: List<Option>?,
        listener: OnSelectionListener?,
    ) {
        val args = Bundle()
        args.putString(OPTION_TITLE_KEY, optionTitle)
        args.putParcelableArrayList(OPTIONS_KEY, options as ArrayList<Option>?)
        arguments = args
        this.listener = listener
    }

    /**
     * Relies on onCreateView having created optionsAdapter, which bindTitleAndOptions
     * dereferences.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindTitleAndOptions()
    }

    @OnClick(R.id.cancel)
    fun onCancelClicked() {
        dismiss()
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
        val root = inflater.inflate(R.layout.bottom_sheet_workspace_chooser, container, false)
        unbinder = ButterKnife.bind(this, root)
        setupRecyclerView()
        return root
    }

    /**
     * Releases the ButterKnife bindings made in onCreateView before the view is destroyed.
     */
    override fun onDestroyView() {
        unbinder!!.unbind()
        super.onDestroyView()
    }
}
