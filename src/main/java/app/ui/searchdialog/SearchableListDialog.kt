/*
 * Shows a full-screen dialog that lists ChangeWindowViewModel items and filters them by their
 * start time text as the user types. The caller builds it with newInstance and a Listener.
 * setItems touches the binding and the adapter, so it works only once the view exists, and
 * onViewReady marks that point. setItems swaps the progress bar for the list. Tapping a row passes
 * that item to onItemSelected and closes the dialog. The full list is kept apart from the adapter,
 * so each query filters the whole set and not the previous result.
 */
package app.ui.searchdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.form.ChangeWindowViewModel
import app.list.scroll.OnItemClickListener
import app.ui.binding.SearchListBinding
import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.common.view.FSErrorView
import ui.itemlist.ItemListAdapter
import ui.tracking.ViewEventTracker

class SearchableListDialog : DialogFragment(), SearchView.OnQueryTextListener, OnItemClickListener {
    /**
     * Created in setupViews, so until the view exists any call through it does nothing.
     */
    private var adapter: ItemListAdapter? = null

    private lateinit var binding: SearchListBinding

    /**
     * This is lateinit and is not saved in the Bundle, so a dialog recreated without it is
     * dismissed instead of calling onViewReady.
     */
    private lateinit var listener: Listener
    /**
     * The unfiltered list that onQueryTextChange filters from, while the adapter holds only the
     * rows on screen.
     */
    private var items: List<ChangeWindowViewModel>? = null

    interface Listener {

        fun onViewReady()

        fun onItemSelected(item: ChangeWindowViewModel?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is built, so it is set here and not in
        // onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.FSDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SearchListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        hideAll()
        setupListeners()
        // Shows the progress bar with the list hidden, and it stays that way until setItems calls
        // showList.
        showEmpty()
        // onViewReady fires only after the adapter exists, so the listener can call setItems from
        // inside it.
        if (::listener.isInitialized) listener.onViewReady() else dismissAllowingStateLoss()
    }

    override fun onStart() {
        ViewEventTracker.trackFragmentStart(this)
        super.onStart()
        val dialog = dialog
        if (dialog != null && dialog.window != null) {
            // Set after super.onStart, once the dialog window exists, so the dialog fills the
            // screen in both directions.
            dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestFocus()
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Returning false leaves the submit to the SearchView's default handling, since filtering
        // already runs on each text change.
        return false
    }

    override fun onQueryTextChange(searchTerm: String): Boolean {
        // Show only the items whose start time text contains the search term, ignoring case
        adapter?.items =
            items?.filter {
                // An empty term keeps every item, because any string contains it. A null start
                // text counts as empty, so it matches only an empty term. If items was never set,
                // the adapter gets null.
                it.startTimeDispStr.orEmpty().contains(searchTerm, ignoreCase = true)
            }
        return true
    }

    private fun showList() {
        binding.frameLayout.isVisible = true
        binding.progressBar.isVisible = false
    }

    private fun showEmpty() {
        binding.frameLayout.isVisible = false
        binding.progressBar.isVisible = true
    }

    private fun hideAll() {
        binding.frameLayout.isVisible = false
        binding.progressBar.isVisible = false
    }

    private fun setupListeners() {
        // Closing with the toolbar icon dismisses the dialog without calling onItemSelected.
        binding.toolbarInclude.toolbar.setNavigationOnClickListener {
            ViewEventTracker.onViewClick(it)
            dismissAllowingStateLoss()
        }
        binding.searchView.setOnQueryTextListener(this)
    }

    private fun setupViews() {
        binding.toolbarInclude.toolbar.apply {
            setNavigationIcon(R.drawable.ic_close)
            setTitle(R.string.title_maintenance_window_select)
        }
        binding.searchView.apply {
            setIconifiedByDefault(false)
            // Together with setIconifiedByDefault(false), this keeps the search field open instead
            // of collapsed to an icon.
            onActionViewExpanded()
        }

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager

        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding.recyclerView.addItemDecoration(divider)

        val emptyView =
            FSErrorView(
                requireContext(),
                R.drawable.ic_empty_screen_no_data,
                getString(R.string.err_desc_topic_no_result),
                null,
            )
        // The same FSErrorView is passed to the RecyclerView and added to frameLayout, so it shows
        // and hides with frameLayout.
        binding.recyclerView.setEmptyView(emptyView)
        binding.frameLayout.addView(emptyView)
        adapter = ItemListAdapter(requireContext())
        // Row clicks come back to this dialog's onItemClick.
        adapter?.listener = this
        binding.recyclerView.adapter = adapter
    }

    override fun onItemClick(
        parent: RecyclerView,
        view: View,
        position: Int,
    ) {
        // position indexes the adapter's current, possibly filtered, items and not the full list.
        // With no adapter or no items, the item is null and onItemSelected is still called.
        val item = adapter?.items?.get(position)
        listener.onItemSelected(item)
        // Unlike the dismissAllowingStateLoss used elsewhere, dismiss commits normally and throws
        // if state has already been saved.
        dismiss()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setItems(items: List<ChangeWindowViewModel>?) {
        this.items = items
        showList()
        // Shows the full list unfiltered, and any text already in the search field is not applied
        // again until it changes.
        adapter?.items = this.items
    }

    companion object {
        fun newInstance(listener: Listener): SearchableListDialog {
            val dialog = SearchableListDialog()
            dialog.setListener(listener)
            return dialog
        }
    }
}
