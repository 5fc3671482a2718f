/*
 * Bottom-sheet picker that lists options grouped in sections and hands the chosen option to a
 * listener. newInstance stores the title, sections, current selection and search flag in the
 * arguments, and it keeps the listener in a field. onCreate reads these back. onCreateView binds
 * the views and creates an empty adapter. onActivityCreated then loads the sections into that
 * adapter, so it must run after the view exists. When search is enabled, each edit of the search
 * box rebuilds the visible sections from the full list. Tapping a row reports it, unless it is
 * already selected, and closes the sheet.
 */
package com.talnero.helpdesk.ui.common.fragment

import account.Option
import account.OptionsSection
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.SectionOptionAdapter
import app.list.scroll.OnItemClickListener
import app.list.scroll.OnSelectionListener
import app.logging.Logger2
import app.user.navigation.ViewUtils
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.talnero.helpdesk.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.tracking.ViewEventTracker
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

class SelvoLinBottomSheetWithSectionFragment : BottomSheetDialogFragment(),
    OnItemClickListener {

    @BindView(R.id.rv_options)
    lateinit var rvOptions: RecyclerView
    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView
    @BindView(R.id.search_et)
    lateinit var searchEt: EditText
    @BindView(R.id.title_bar)
    lateinit var titleBar: LinearLayout
    @BindView(R.id.ll_search)
    lateinit var searchContainer: LinearLayout
    @BindView(R.id.vg_root)
    lateinit var vgRoot: View

    /**
     * Set only through newInstance and cleared in onDetach, so callbacks stop once the fragment is
     * detached.
     */
    private var listener: OnSelectionListener? = null
    private var adapter: SectionOptionAdapter? = null
    /**
     * The full, unfiltered sections; search always filters from this list, so successive queries
     * do not narrow each other.
     */
    private var optionSections: List<OptionsSection>? = null
    private var title: String? = null
    private var selectedOption: Option? = null
    private var searchable = false
    private var unbinder: Unbinder? = null

    private fun putArguments(
        title: String?,
        optionSections: List<OptionsSection>,
        listener: OnSelectionListener,
        selectedOption: Option?,
        searchable: Boolean
    ) {
        val args = Bundle()
        // The cast requires the caller's list to be an ArrayList at runtime; any other List type
        // throws ClassCastException here.
        args.putParcelableArrayList(
            "extra_key_options_section",
            optionSections as ArrayList<OptionsSection?>
        )
        args.putBoolean("extra_is_searchable", searchable)
        args.putString("extra_key_title", title)
        args.putParcelable("extra_selected_option", selectedOption)
        arguments = args
        // The listener is held only in this field, not in the bundle. A recreated fragment
        // therefore has no listener and closes in onCreate.
        this.listener = listener
    }

    /**
     * A null bundle leaves every field at its default, and setupHeader would then fail on the null
     * sections.
     */
    private fun readArguments(args: Bundle?) {
        args?.let {
            this.optionSections = args.getParcelableArrayList("extra_key_options_section")
            this.title = args.getString("extra_key_title")
            this.selectedOption = args.getParcelable("extra_selected_option")
            this.searchable = args.getBoolean("extra_is_searchable")
        }
    }

    /**
     * Runs inside onCreateView, after ButterKnife has bound the views, because it touches them
     * directly.
     */
    private fun setupList() {
        if (title != null) {
            titleBar.visibility = View.VISIBLE
            ViewEventTracker.setTextValue(tvTitle, title)
        } else titleBar.visibility = View.GONE
        val linearLayoutManager = LinearLayoutManager(context)
        // The adapter starts empty; setupHeader adds the sections later in the lifecycle.
        adapter = SectionOptionAdapter(
                requireContext(),
                arrayListOf(),
                selectedOption
        )
        rvOptions.layoutManager = linearLayoutManager
        adapter!!.setOnItemClickListener(this)
        rvOptions.adapter = adapter
        if (searchable) {
            setupSearch()
        } else {
            // Without the search box, keep the list clear of the title bar
            searchContainer.visibility = View.GONE
            val params =
                (rvOptions.layoutParams as LinearLayout.LayoutParams)
            // setMargins takes pixels, so this top gap changes in size with screen density.
            params.setMargins(0, 45, 0, 0)
            rvOptions.layoutParams = params
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments(arguments)
        // A sheet brought back after recreation has lost its listener, so it closes.
        if (savedInstanceState != null && listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(
            R.layout.fragment_option_chooser_with_section,
            container,
            false
        )
        // The Unbinder is kept so onDestroyView can release the bindings made for this view.
        unbinder = ButterKnife.bind(this, v)
        setupList()
        return v
    }

    override fun getTheme(): Int {
        return R.style.FsBottomSheetDialog
    }

    /**
     * Runs after onCreateView, so the adapter and views that setupHeader needs already exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupHeader()
    }

    override fun onDestroyView() {
        // Unbinds before the parent tears the view down; this relies on onCreateView having set
        // unbinder.
        unbinder!!.unbind()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    @OnClick(R.id.iv_cancel)
    fun onCancelClicked() {
        dismiss()
    }

    /**
     * Fills the adapter with every section and stretches the root view to the full screen height.
     */
    private fun setupHeader() {
        title?.let {
            tvTitle.visibility = View.VISIBLE
            ViewEventTracker.setTextValue(tvTitle, it)
        } ?: run { tvTitle.visibility = View.GONE }
        adapter!!.addSections(optionSections!!)
        vgRoot.layoutParams.height = ViewUtils.getScreenHeight(requireActivity())
    }

    private fun setupSearch() {
        ViewEventTracker.addTextChangedListener(searchEt, object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {}
            // The filtered result replaces the adapter's contents entirely on each change,
            // including when the text is cleared again.
            override fun afterTextChanged(editable: Editable) {
                val searchText: String = editable.toString()
                val filteredList = ArrayList<OptionsSection>()
                try {
                    // The search text is matched literally, ignoring case. Empty text matches
                    // every option.
                    val pattern = Pattern.compile(Pattern.quote(searchText), Pattern.CASE_INSENSITIVE)
                    // Keep only the sections that still have matching options
                    for (section in optionSections!!) {
                        // Matching checks each option's name, anywhere in the text: "ab" matches
                        // "Tab" and "ABC".
                        val options = section.options.filter {
                            pattern.matcher(it.name).find()
                        } as ArrayList

                        // Sections left with no matches are dropped, so their headers vanish from
                        // the list.
                        if (options.isNotEmpty()) {
                            filteredList.add(OptionsSection(section.sectionName, options))
                        }
                    }
                } catch (e: PatternSyntaxException) {
                    Logger2.logError("SelvoLinBottomSheetWithSectionFragment", e)
                }
                adapter!!.clearSections()
                adapter!!.addSections(filteredList)
            }
        })
    }

    /**
     * Positions come from the adapter, so they refer to the currently filtered list.
     */
    override fun onItemClick(parent: RecyclerView, v: View, position: Int) {
        val option = adapter!!.getOptionAt(position)
        // Re-choosing the already selected option, or a position with no option, just closes the
        // sheet without a callback.
        if (option != null && !option.isSelected) listener?.onSelected(option)
        dismiss()
    }

    companion object {

        /**
         * The only intended way to create the sheet, since this is the only place where both the
         * arguments and the listener are supplied.
         */
        @JvmStatic
        fun newInstance(
                title: String?,
                optionSections: List<OptionsSection>,
                listener: OnSelectionListener,
                selectedOption: Option?,
                searchable: Boolean
        ): SelvoLinBottomSheetWithSectionFragment {
            val fragment = SelvoLinBottomSheetWithSectionFragment()
            fragment.putArguments(
                title,
                optionSections,
                listener,
                selectedOption,
                searchable
            )
            return fragment
        }
    }
}
