/*
 * Shows a sheet where the user picks a CI type, searches and pages through CI items, selects some
 * of them, and then either hands the selection to a Listener or lets the presenter associate them.
 * newInstance turns the previously associated CIs into integer ids and calls initialize.
 * onCreateView then builds an injector component from those fields, injects the presenter and
 * adapter, wires up the views and asks the presenter for CI types. The presenter drives the screen
 * through the TicketFormView callbacks. The fragment keeps the page counter that decides between
 * the full progress bar for page 1 and the adapter's load-more footer for later pages.
 */
package com.talnero.helpdesk.ui.user.asset.fragment

import app.list.scroll.EndlessRecyclerViewScrollListener
import app.list.scroll.OnItemClickListener
import asset.model.AssetListItemViewModel
import asset.model.AssociatedCIListItemViewModel
import app.user.navigation.ViewUtils
import ui.card.SnackbarBuilder
import app.view2.TicketFormView
import app.template.TemplateRenderer
import app.base2.BaseFragment
import app.args.UserItem
import account.ModuleType2
import account.Option
import app.bottomsheet.BottomSheetContainer
import presentation.AssociateACIPresenter
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter
import com.talnero.helpdesk.ui.common.fragment.SectionSelvoLinFullScreenDialogFragment
import com.talnero.helpdesk.ui.common.view.FSErrorView
import com.talnero.helpdesk.ui.common.view.FSRecyclerView
import com.talnero.helpdesk.ui.user.asset.adapter.CIItemListAdapter
import ui.tracking.ViewEventTracker
import java.util.Locale
import javax.inject.Inject

class AssociateACIFragment : BaseFragment(), TicketFormView, OnItemClickListener,
    TextWatcher {

    private var unbinder: Unbinder? = null
    private lateinit var module: ModuleType2
    private lateinit var moduleId: String
    private lateinit var userItemViewModel: UserItem
    /**
     * Ids of the CIs already associated, handed to the component builder; newInstance fills it by
     * converting each assetId with toInt.
     */
    private lateinit var previousAssociatedCIs: List<Int>

    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Stays null until setupScrollListener runs, so it is still null for a sheet that closes early
     * in onCreateView; showFormBack dereferences it with !!.
     */
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    private var isSelectMode = false
    /**
     * Receives the selection in select mode and the finished signal from showFormRetry; every call
     * on it is null-safe.
     */
    private var listener: Listener? = null
    private var bottomSheetFragment: BottomSheetContainer? = null
    private var isSearchVisible: Boolean = false

    /**
     * Tag under which the CI type chooser is added to the child fragment manager, so
     * showCITypeChooser can find and replace an earlier chooser.
     */
    private val fragmentTag = "FRAGMENT_TAG_OPTION_CHOOSER"

    private var searchQuery: String = ""
    /**
     * Page of CI items last requested: fetchCITypes and search set it to 1, loadNextPage raises it
     * before requesting, and showFormSubmit and showFormProgress compare it with 1.
     */
    private var page: Int = 0

    @BindView(R.id.vg_ci_type_container)
    lateinit var vgCITypeContainer: ViewGroup

    @BindView(R.id.vg_root)
    lateinit var vgRoot: ViewGroup

    @BindView(R.id.vg_empty_view_container)
    lateinit var vgEmptyViewContainer: ViewGroup

    @BindView(R.id.tv_ci_type)
    lateinit var tvCIType: TextView

    @BindView(R.id.rv_ci_items)
    lateinit var rvCIItems: FSRecyclerView

    @BindView(R.id.btn_associate)
    lateinit var bAssociateACI: Button

    @BindView(R.id.cancel)
    lateinit var cancel: TextView

    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.search_et)
    lateinit var searchEt: EditText

    @BindView(R.id.pb_progress)
    lateinit var pbProgress: ProgressBar

    @BindView(R.id.search_container)
    lateinit var searchContainer: LinearLayout

    @Inject lateinit var presenter: AssociateACIPresenter

    @Inject lateinit var adapter: CIItemListAdapter

    /**
     * Must run before the fragment's view is created, because onCreateView reads these lateinit
     * fields to build the injector. The values are held only in fields, not in fragment arguments,
     * so a fragment that the system recreates closes its sheet.
     */
    fun initialize(
        module: ModuleType2,
        moduleId: String,
        userItemViewModel: UserItem,
        previousAssociatedCIs: ArrayList<Int>,
        isSelectMode: Boolean,
        listener: Listener
    ) {
        this.module = module
        this.moduleId = moduleId
        this.userItemViewModel = userItemViewModel
        this.previousAssociatedCIs = previousAssociatedCIs
        this.isSelectMode = isSelectMode
        this.listener = listener
    }

    fun setBottomSheetFragment(bottomSheetFragment: BottomSheetContainer) {
        this.bottomSheetFragment = bottomSheetFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_associate_a_ci, container, false)
        // Binding runs before the initialization check, so the views and unbinder exist even when
        // the sheet dismisses itself; onDestroyView calls unbind with !!.
        unbinder = ButterKnife.bind(this, view)
        // A sheet brought back by the system after recreation was never initialized, so it closes.
        if (!::module.isInitialized) {
            (parentFragment as? DialogFragment)?.dismiss()
            return view
        }

        val builder = TalneRoApp.from(context).component().associateACIBuilder()
        builder.build(module, moduleId, userItemViewModel, previousAssociatedCIs).inject(this)

        // setupViews must run before setupScrollListener because it creates the layoutManager that
        // the scroll listener is built with.
        setupViews()
        resetViews()
        setupScrollListener()

        // The view is attached before fetchCITypes, so the presenter can call back into it with
        // the result.
        presenter.attachView(this)
        fetchCITypes()

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val layoutParams = vgRoot.layoutParams
        // The root is sized to 80 percent of the screen height, so a 2000 px screen gives 1600 px;
        // activity!! throws if the fragment is not attached.
        layoutParams.height = (ViewUtils.getScreenHeight(activity!!) * 0.8).toInt()
    }

    @OnClick(R.id.btn_associate)
    fun onAssociateACIClicked() {
        // In select mode the chosen items go straight to the listener and the presenter is not
        // asked to associate them.
        if (isSelectMode) {
            notifySelectionAndDismiss()
        } else {
            presenter.onAssociateClicked()
        }
    }

    @OnClick(R.id.vg_ci_type_container)
    fun onCITypeContainerClicked() {
        ViewUtils.hideKeyboard(activity!!)
        presenter.onCITypeClicked()
    }

    @OnClick(R.id.cancel)
    fun onCancelClicked() {
        bottomSheetFragment?.dismiss()
    }

    override fun onDestroyView() {
        unbinder!!.unbind()
        // presenter is injected only when onCreateView got past the initialization check, so
        // detaching is skipped otherwise.
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroyView()
    }

    override fun showFormLoading() {
        bAssociateACI.visibility = View.GONE
    }

    override fun hideFormLoading() {
        isSearchVisible = false
        searchContainer.visibility = View.GONE
    }

    override fun showFormTitle(ciTypeText: String) {
        ViewEventTracker.setText(tvCIType, ciTypeText)
    }

    override fun showFormError() {
        vgCITypeContainer.visibility = View.GONE
    }

    override fun showFormNoNetwork() {
        pbProgress.visibility = View.GONE
    }

    override fun showFormSaved() {
        pbProgress.visibility = View.VISIBLE
    }

    override fun showFormEmpty() {
        vgCITypeContainer.visibility = View.VISIBLE
    }

    override fun showFormStep(step: Int) {
        // The label is the associate text in upper case for the default locale, followed by the
        // count in parentheses; step 3 makes it end in " (3)".
        bAssociateACI.visibility = View.VISIBLE
        val associateText = getString(R.string.associate_asset).uppercase(Locale.getDefault())
        ViewEventTracker.setText(bAssociateACI, TemplateRenderer.render(associateText + " (" + step + ")"))
    }

    override fun showFormReset() {
        isSearchVisible = true
        searchContainer.visibility = View.VISIBLE
    }

    override fun showFormDiscard() {
        // Tells the adapter that every result is loaded, so no footer loader appears for further
        // pages.
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED)
    }

    override fun showFormBack() {
        // Starts a fresh list: the page goes back to 1, items and footer state are cleared, and
        // the scroll listener's counters are reset so endless loading can fire again.
        page = 1
        adapter.clearItems()
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE)
        scrollListener!!.resetState()
    }

    override fun showFormRetry() {
        // Reports true to onAssociationFinished and then closes the sheet.
        listener?.onAssociationFinished(true)
        bottomSheetFragment?.dismiss()
    }

    override fun showFormCancel() {
        hideProgressDialog()
    }

    override fun showFormSubmit() {
        vgEmptyViewContainer.visibility = View.GONE
        // The first page shows the full progress bar, while later pages show the loading footer
        // inside the list so the loaded items stay visible.
        if (page == 1) {
            pbProgress.visibility = View.VISIBLE
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING)
        }
    }

    override fun showFormProgress() {
        // The empty view container is shown and the indicator that showFormSubmit chose for the
        // current page is hidden.
        vgEmptyViewContainer.visibility = View.VISIBLE
        if (page == 1) {
            pbProgress.visibility = View.GONE
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE)
        }
    }

    override fun showFormPosition(position: Int) {
        adapter.toggleSelection(position)
    }

    override fun showFormOptions(ciItems: MutableList<Any?>) {
        adapter.addItems(ciItems)
    }

    override fun showError(error: String?) {
        // error!! throws a NullPointerException when null is passed.
        SnackbarBuilder(vgRoot, error!!).build().show()
    }

    override fun showFormValidation() {
        ViewEventTracker.setText(searchEt, "")
    }

    override fun showFormFields(ciTypeSections: MutableList<Any?>) {
        showCITypeChooser(ciTypeSections as List<Option>)
    }

    override fun showFormNext() {
        showProgressDialog(null, getString(R.string.loading), false)
    }

    private fun setupViews() {
        //Set texts
        ViewEventTracker.setText(bAssociateACI, TemplateRenderer.render(getString(R.string.associate_asset)))
        ViewEventTracker.setText(title, TemplateRenderer.render(getString(R.string.find_ci_items)))
        ViewEventTracker.setText(cancel, getString(R.string.cancel))

        layoutManager = LinearLayoutManager(context)
        rvCIItems.layoutManager = layoutManager
        rvCIItems.itemAnimator = DefaultItemAnimator()

        val emptyView = FSErrorView(context!!, R.drawable.asset_list_empty,
            "", getString(R.string.cannot_find_information))
        rvCIItems.setEmptyView(emptyView)
        vgEmptyViewContainer.addView(emptyView)
        adapter.setOnItemClickListener(this)
        rvCIItems.adapter = adapter
        searchEt.setHint(TemplateRenderer.render(getString(R.string.find_ci_items)))
        ViewEventTracker.addTextChangedListener(searchEt, this)
    }

    private fun showCITypeChooser(ciTypeSections: List<Option>) {
        // Removing an earlier chooser and showing the new one share one transaction, so at most
        // one chooser with this tag is added.
        val ft = childFragmentManager.beginTransaction()
        val prev = childFragmentManager.findFragmentByTag(fragmentTag)
        if (prev != null) {
            ft.remove(prev)
        }

        // The chooser reports the picked option through onSectionOptionSelected.
        val sectionSelvoLinFullScreenDialogFragment = SectionSelvoLinFullScreenDialogFragment.newInstance(
            TemplateRenderer.render(getString(R.string.select_ci_type)),
            ciTypeSections,
            { onSectionOptionSelected(it) }
        )

        sectionSelvoLinFullScreenDialogFragment.show(ft, fragmentTag)
    }

    private fun setupScrollListener() {
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            // The listener's page argument is ignored; the fragment's own counter decides which
            // page is requested.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                loadNextPage()
            }
        }
        rvCIItems.addOnScrollListener(scrollListener!!)
    }

    /**
     * Hides the type row, empty view, button and progress bar, and clears the type text, until
     * presenter callbacks show them.
     */
    private fun resetViews() {
        isSearchVisible = false
        vgCITypeContainer.visibility = View.GONE
        ViewEventTracker.setText(tvCIType, "")
        vgEmptyViewContainer.visibility = View.GONE
        bAssociateACI.visibility = View.GONE
        pbProgress.visibility = View.GONE
    }

    private fun fetchCITypes() {
        // The item list starts at page 1, so the first scroll-triggered load asks for page 2.
        page = 1
        presenter.getCITypes()
    }

    private fun loadNextPage() {
        // Raised before the request: after page 1 is shown, the first load-more asks for page 2
        // with the saved search query.
        page++
        presenter.loadCIItems(searchQuery, page)
    }

    private fun onSectionOptionSelected(selectedOption: Option?) {
        // A null option from the chooser is ignored.
        selectedOption?.let {
            presenter.selectCIType(it)
        }
    }

    private fun notifySelectionAndDismiss() {
        // getFormItems returns null when nothing is selected, so the listener can receive null
        // rather than an empty list.
        listener?.onItemsSelected(getFormItems())
        bottomSheetFragment?.dismiss()
    }

    override fun onItemClick(parent: RecyclerView?, v: View?, position: Int) {
        // View type 1 is a CI item row
        if (adapter.getItemViewType(position) == 1) {
            (adapter.getItem(position) as AssetListItemViewModel?)?.let {
                presenter.onItemClicked(position, it)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val editText = searchEt
        // The leading search icon shows only while the field is empty; any text removes all
        // compound drawables.
        if (editText.getText().length > 0) {
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search, 0, 0, 0)
        }
        // Every text change starts a new search, so each keystroke sends a request.
        search(s.toString())
    }

    private fun search(searchTerm: String) {
        // The term is saved so that loadNextPage keeps paging the same query, and resetSearch runs
        // before the page 1 request.
        searchQuery = searchTerm
        page = 1
        presenter.resetSearch()
        presenter.loadCIItems(searchTerm, page)
    }

    override fun getContentView(): android.view.View {
        return vgRoot
    }

    override fun getFormItems(): List<AssetListItemViewModel>? {
        // Each selected id is passed to adapter.getItem; entries that come back null are skipped.
        val ids = adapter.selectedIds as List<Int>
        if (ids.isNotEmpty()) {
            val result = ArrayList<AssetListItemViewModel>()
            for (id in ids) {
                val item = adapter.getItem(id) as AssetListItemViewModel?
                item?.let {
                    result.add(it)
                }
            }
            return result
        }

        return null
    }

    /**
     * Count of selected items as reported by the adapter.
     */
    override fun getFormCount(): Int = adapter.selectedCount

    /**
     * Returns 0; the layout is inflated directly in onCreateView.
     */
    override fun getLayoutResId() = 0

    companion object {
        @JvmStatic
        fun newInstance(
            context: Context,
            module: ModuleType2,
            moduleId: String,
            requester: UserItem,
            previousAssociatedCIs: List<AssociatedCIListItemViewModel>,
            isSelectMode: Boolean,
            listener: Listener
        ): AssociateACIFragment {
            val previouslyAssociatedCIIds = ArrayList<Int>()
            for (associatedCI in previousAssociatedCIs) {
                previouslyAssociatedCIIds.add(associatedCI.assetId.toInt())
            }

            val fragment = AssociateACIFragment()
            fragment.initialize(
                module,
                moduleId,
                requester,
                previouslyAssociatedCIIds,
                isSelectMode,
                listener
            )
            return fragment
        }
    }

    /**
     * onItemsSelected gets the selection, possibly null, in select mode; onAssociationFinished
     * gets true from showFormRetry.
     */
    interface Listener {
        fun onItemsSelected(items: List<AssetListItemViewModel>?)
        fun onAssociationFinished(cancelled: Boolean)
    }
}
