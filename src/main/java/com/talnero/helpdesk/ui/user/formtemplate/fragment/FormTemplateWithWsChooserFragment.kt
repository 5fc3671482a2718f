/*
 * Bottom sheet where the user picks a form template grouped by workspace, with a search field.
 * newInstance stores the module and the template converter in the arguments Bundle. onCreate reads
 * them back and passes them to a callback factory from the app component. onCreateView binds the
 * views, builds the adapter and attaches the presenter, which then drives the sheet through the
 * FormTemplateChooserView callbacks: loading, refreshed lists, search results and errors. Row taps
 * arrive as TemplateClickEvent on the EventBus while the sheet is started and go back to the
 * presenter. onTemplateChosen passes the pick to the listener and closes the sheet. onDestroyView
 * disposes the presenter and unbinds the views.
 */
package com.talnero.helpdesk.ui.user.formtemplate.fragment

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.talnero.helpdesk.R
import account.ModuleType2
import account.Option
import com.talnero.helpdesk.app.TalneRoApp
import app.contract2.FormView
import app.templates.AccessibleFormTemplatesConverter
import app.templates.FormTemplateItemViewModel
import ui.card.SnackbarBuilder
import com.talnero.helpdesk.ui.common.view.FSErrorView
import com.talnero.helpdesk.ui.common.view.FSRecyclerView
import events.TemplateClickEvent
import ui.tracking.ViewEventTracker
import com.talnero.helpdesk.ui.user.formtemplate.FormTemplateChooserView
import com.talnero.helpdesk.ui.user.formtemplate.adapter.TemplateWithWorkspaceListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FormTemplateWithWsChooserFragment : BottomSheetDialogFragment(), FormTemplateChooserView, SearchView.OnQueryTextListener {
    @Inject
    lateinit var presenter: FormView

    @Inject
    lateinit var eventBus: EventBus

    @BindView(R.id.cancel)
    lateinit var cancel: TextView

    @BindView(R.id.pb_progress)
    lateinit var pbProgress: ProgressBar

    @BindView(R.id.rv_templates)
    lateinit var rvTemplates: FSRecyclerView

    @BindView(R.id.sv_search)
    lateinit var svSearch: SearchView

    private lateinit var adapter: TemplateWithWorkspaceListAdapter
    /**
     * Kept only in memory, not in the arguments Bundle, so it is set only through initArguments.
     * If it is null, onTemplateChosen just dismisses the sheet.
     */
    private var listener: TemplateSelectionListener? = null
    private var module: ModuleType2? = null

    @BindView(R.id.vg_empty_view_container)
    lateinit var vgEmptyViewContainer: ViewGroup

    @BindView(R.id.vg_root)
    lateinit var vgRoot: ViewGroup
    /**
     * Read from the arguments in onCreate; it stays null if that key is absent.
     */
    private var accessibleTemplates: AccessibleFormTemplatesConverter? = null
    private var unbinder: Unbinder? = null

    companion object {
        private const val EXTRA_KEY_MODULE = "EXTRA_KEY_MODULE"
        private const val EXTRA_KEY_ACCESSIBLE_TEMPLATES = "EXTRA_KEY_ACCESSIBLE_TEMPLATES"

        @JvmStatic
        fun newInstance(
            module: ModuleType2,
            accessibleTemplates: AccessibleFormTemplatesConverter,
            listner: TemplateSelectionListener
        ): FormTemplateWithWsChooserFragment = FormTemplateWithWsChooserFragment().apply {
            // Writes both Parcelables into the arguments so that onCreate can read them back,
            // including after the fragment is recreated.
            initArguments(
                module,
                accessibleTemplates,
                listner
            )
        }
    }

    /**
     * Starts with search, empty view and spinner hidden; the presenter reveals each one through
     * showSearchView, showLoading or hideLoading.
     */
    private fun hideContentViews() {
        svSearch.visibility = View.GONE
        vgEmptyViewContainer.visibility = View.GONE
        pbProgress.visibility = View.GONE
    }

    private fun setupSearchListener() {
        svSearch.setOnQueryTextListener(this)
    }

    private fun dismissIfMissingArguments() {
        if (module == null || accessibleTemplates == null) {
            // dismissAllowingStateLoss does not throw if the state has already been saved, unlike
            // dismiss.
            this.dismissAllowingStateLoss()
        }
    }

    private fun restoreArguments(bundle: Bundle?) {
        bundle?.let {
            module = it.getParcelable(EXTRA_KEY_MODULE)
            accessibleTemplates = it.getParcelable(EXTRA_KEY_ACCESSIBLE_TEMPLATES)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads from arguments rather than savedInstanceState, because the framework keeps
        // arguments across recreation.
        restoreArguments(arguments)
        dismissIfMissingArguments()
        val callbackFactory = TalneRoApp.get(context).appComponent().formTemplateChooserCallbackFactory()
        // The callback built from the module and the converter receives this fragment through
        // showWsChooser.
        callbackFactory.create(module!!, accessibleTemplates!!).showWsChooser(this)
    }

    private fun setupViews() {
        cancel.setOnClickListener {
            ViewEventTracker.onViewClick(it)
            this@FormTemplateWithWsChooserFragment.dismiss()
        }

        // Keeps the search field expanded instead of collapsed to an icon.
        svSearch.apply {
            setIconifiedByDefault(false)
            onActionViewExpanded()
        }

        val layoutManager = LinearLayoutManager(context)
        rvTemplates.setLayoutManager(layoutManager)

        // The adapter receives the EventBus; row taps come back as TemplateClickEvent in
        // onTemplateItemClickEvent.
        adapter = TemplateWithWorkspaceListAdapter(requireContext(), eventBus)
        val emptyView =
            FSErrorView(checkNotNull(context), R.drawable.ic_templates_empty, getString(R.string.no_templates_available), getString(R.string.msg_no_templates_available_1))

        // The error view goes into the container and is also registered as the list's empty view.
        rvTemplates.apply {
            setEmptyView(emptyView)
            vgEmptyViewContainer.addView(emptyView)
            // Inside apply, a bare adapter means the RecyclerView's own property, so the
            // fragment's field is named through the qualified this.
            adapter = this@FormTemplateWithWsChooserFragment.adapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_form_template_chooser, container, false)
        unbinder = ButterKnife.bind(this, rootView)

        // Views must be bound before these calls touch the lateinit fields. attachView comes last,
        // so any callback it triggers at once finds the adapter and views ready.
        setupViews()
        hideContentViews()
        setupSearchListener()
        presenter.attachView(this)
        return rootView
    }

    override fun onDestroyView() {
        // The presenter is disposed before unbinding, so no later callback touches unbound views.
        presenter.dispose()
        unbinder!!.unbind()
        super.onDestroyView()
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Every text change, including clearing the field, goes to the presenter; returning true
        // marks it handled.
        presenter.showTitle(newText!!)
        return true
    }

    /**
     * Returning false leaves submit to SearchView's default handling; filtering already happens on
     * each change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onStart() {
        ViewEventTracker.trackFragmentStart(this)
        super.onStart()
        // Registered only between onStart and onStop, so taps are delivered only while the sheet
        // is visible.
        eventBus.register(this)
    }

    override fun onStop() {
        ViewEventTracker.trackFragmentStop(this)
        super.onStop()
        eventBus.unregister(this)
    }

    /**
     * MAIN mode runs the presenter call on the main thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTemplateItemClickEvent(templateClickEvent: TemplateClickEvent) {
        presenter.showItems(templateClickEvent.template)
    }

    override fun showToastMessage(message: String) {
        showMessageDialog(message)
    }

    override fun hideSearchView() {
        svSearch.visibility = View.GONE
    }

    override fun showErrorToast(messageResource: Int) {
        val errorMessage = getString(messageResource)
        showMessageDialog(errorMessage)
    }

    /**
     * Only errorMessage is shown; errorCode and errorTextResource are ignored.
     */
    override fun showErrorDialogWithMessage(errorCode: Int, errorTextResource: Int, errorMessage: String) {
        showMessageDialog(errorMessage)
    }

    /**
     * Shows the message resource as a snackbar through showErrorToast; the code and text resource
     * are ignored.
     */
    override fun showErrorDialog(errorCode: Int, errorTextResource: Int, errorMessageResource: Int) {
        showErrorToast(errorMessageResource)
    }

    /**
     * Swaps in the recent list and the grouped lists, each Pair holding an Option and its
     * templates, and drops pinned results. showSearchResults does the reverse.
     */
    override fun onTemplatesRefreshed(recentStarred: List<FormTemplateItemViewModel>?, allAccessibleTemplates: List<Pair<Option, List<FormTemplateItemViewModel>>>?) {
        adapter.apply {
            recentTemplates = recentStarred
            workspaceGroups = allAccessibleTemplates
            pinnedTemplates = null
            notifyDataSetChanged()
        }
    }

    override fun showTemplates(recentlyUsedTemplates: List<FormTemplateItemViewModel>, allAccTemplates: List<FormTemplateItemViewModel>) {
        // No-op
    }

    override fun onTemplateChosen(formTemplateItemViewModel: FormTemplateItemViewModel) {
        listener?.onTemplateSelected(formTemplateItemViewModel)
        dismissAllowingStateLoss()
    }

    fun onSearchCleared() {
        // No-op
    }

    override fun showSearchView() {
        svSearch.visibility = View.VISIBLE
    }

    override fun showSearchResults(searchedTemplates: List<FormTemplateItemViewModel>) {
        adapter.apply {
            workspaceGroups = null
            recentTemplates = null
            pinnedTemplates = searchedTemplates
            notifyDataSetChanged()
        }
    }

    /**
     * Sets empty lists rather than null and leaves pinnedTemplates unchanged.
     */
    override fun clearTemplates() {
        adapter.apply {
            recentTemplates = mutableListOf()
            workspaceGroups = mutableListOf()
            notifyDataSetChanged()
        }
    }

    /**
     * The spinner and the empty container are toggled in opposite directions, so at most one of
     * them is visible.
     */
    override fun showLoading() {
        vgEmptyViewContainer.visibility = View.GONE
        pbProgress.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        vgEmptyViewContainer.visibility = View.VISIBLE
        pbProgress.visibility = View.GONE
    }

    private fun showMessageDialog(message: String) {
        // Every message and error path ends here as a snackbar anchored on vgRoot.
        SnackbarBuilder(vgRoot, message).build().show()
    }

    /**
     * Called from newInstance right after construction, before the fragment is added.
     */
    fun initArguments(module: ModuleType2, accessibleTemplates: AccessibleFormTemplatesConverter, listener: TemplateSelectionListener) {
        val args = Bundle()
        args.putParcelable(EXTRA_KEY_MODULE, module)
        args.putParcelable(EXTRA_KEY_ACCESSIBLE_TEMPLATES, accessibleTemplates)
        arguments = args
        this.listener = listener
    }

    @OnClick
    fun onCancelClicked() {
        dismiss()
    }

    /**
     * The bottom sheet dialog uses the DimmedBottomSheetDialog style.
     */
    override fun getTheme() = R.style.DimmedBottomSheetDialog

    interface TemplateSelectionListener {
        fun onTemplateSelected(template: FormTemplateItemViewModel?)
    }
}
