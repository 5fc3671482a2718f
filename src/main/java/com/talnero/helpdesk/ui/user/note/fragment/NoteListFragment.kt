/*
 * Shows a paged list of notes for one module record, acting as the passive view for an injected
 * NoteListState presenter. onCreateView binds the views, reads the module and id from the
 * arguments, builds the injection graph from them, then wires up the recycler, the scroll listener
 * and the presenter before it asks for page one. The presenter drives the list through the
 * NoteListView callbacks, and reaching the end of the list requests further pages. Attachment taps
 * and note option taps arrive over EventBus and go back to the presenter, while add and edit
 * launch an editor activity whose result is routed by request code.
 */
package com.talnero.helpdesk.ui.user.note.fragment

import android.Manifest.permission
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseFragment
import app.intents.IntentHelper
import app.list.scroll.EndlessRecyclerViewScrollListener
import app.note.NoteListViewModel
import app.user.navigation.SystemUtils
import account.ModuleType2
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.ralrolor.userpermission.RequestUserPermissionActivity
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment
import com.talnero.helpdesk.ui.common.view.FSErrorView
import com.talnero.helpdesk.ui.common.view.FSRecyclerView
import com.talnero.helpdesk.ui.user.note.activity.AddEditNoteActivity
import com.talnero.helpdesk.ui.user.note.adapter.NoteListAdapter
import javax.inject.Inject
import note.args.AddEditNoteArgs
import note.contract.NoteListView
import events.MoreOptionsEvent
import events.OpenAttachmentEvent
import org.greenrobot.eventbus.ThreadMode
import presentation.listing.NoteListState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ticket.attachment.Attachment2
import ui.card.SnackbarBuilder
import ui.tracking.ViewEventTracker

class NoteListFragment : BaseFragment(), NoteListView {

    @BindView(R.id.rv_notes) lateinit var rvNotes: FSRecyclerView

    @BindView(R.id.vg_root) lateinit var vgRoot: ViewGroup

    @BindView(R.id.vg_empty_view_container) lateinit var vgEmptyViewContainer: ViewGroup

    @BindView(R.id.pb_progress) lateinit var pbProgress: ProgressBar

    /**
     * Injected by a component built from module and moduleId in onCreateView, so the presenter and
     * adapter are not usable before that method has run.
     */
    @Inject lateinit var presenter: NoteListState
    @Inject lateinit var adapter: NoteListAdapter

    @Inject lateinit var eventBus: EventBus

    /**
     * Null until readArguments runs in onCreateView; launchNoteEditor returns without doing
     * anything while either one is still null.
     */
    private var module: ModuleType2? = null
    private var moduleId: String? = null
    private var unbinder: Unbinder? = null

    /**
     * Holds the tapped attachment across the permission round trip so proceedWithAttachment can
     * still reach it when the result comes back. It is never cleared, so a later grant reopens the
     * last attachment that was tapped.
     */
    private var pendingAttachment: Attachment2? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * Replaced in setupRecyclerView, and the scroll listener is built from whichever instance is
     * current, so setupRecyclerView must run before setupScrollListener.
     */
    private var layoutManager = LinearLayoutManager(context)

    private val selvoLinTag = "FRAGMENT_TAG_OPTION_CHOOSER"
    /**
     * These three request codes must stay distinct because onActivityResult picks its handler by
     * comparing against them.
     */
    private val permissionRequestCode = 1001
    private val addNoteRequestCode = 1002
    private val editNoteRequestCode = 1003
    /**
     * putArguments writes these keys and readArguments reads them back, so both sides must change
     * together.
     */
    private val moduleKey = "module"
    private val moduleIdKey = "moduleId"

    private fun putArguments(module: ModuleType2, moduleId: String) {
        arguments =
            bundleOf(
                moduleKey to module,
                moduleIdKey to moduleId,
            )
    }

    private fun readArguments() {
        module = arguments?.getParcelable(moduleKey)
        moduleId = arguments?.getString(moduleIdKey)
    }

    companion object {
        /**
         * The value passed as moduleDisplayId is stored under moduleIdKey and comes back as
         * moduleId when the view is created.
         */
        fun newInstance(
            module: ModuleType2,
            moduleDisplayId: String,
        ): NoteListFragment {
            return NoteListFragment().apply {
                putArguments(module, moduleDisplayId)
            }
        }
    }

    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(context)
        rvNotes.layoutManager = layoutManager
        // One error view is both registered as the recycler's empty view and added to
        // vgEmptyViewContainer, so toggling that container decides whether the empty state can
        // appear at all.
        val errorView =
            FSErrorView(
                context!!,
                R.drawable.ic_empty_note_active,
                getString(R.string.ticket_details_empty),
                getString(R.string.ticket_notes_create_a_new_note),
            )
        rvNotes.setEmptyView(errorView)
        vgEmptyViewContainer.addView(errorView)
        rvNotes.adapter = adapter
    }

    /**
     * Hides both the empty container and the spinner so neither shows before the first page
     * callback arrives.
     */
    private fun hideProgress() {
        vgEmptyViewContainer.visibility = View.GONE
        pbProgress.visibility = View.GONE
    }

    private fun setupScrollListener() {
        scrollListener =
            object : EndlessRecyclerViewScrollListener(layoutManager) {
                // page and totalItemsCount are ignored because the presenter keeps its own paging
                // position.
                override fun onLoadMore(
                    page: Int,
                    totalItemsCount: Int,
                    view: RecyclerView,
                ) {
                    presenter.loadNextPage()
                }
            }
        rvNotes.addOnScrollListener(scrollListener!!)
    }

    private fun requestInitialLoad() {
        presenter.loadFirstPage()
    }

    override fun onEmpty() = Unit

    override fun getLayoutResId(): Int {
        return R.id.note_list_container
    }

    override fun getContentView(): View {
        return vgRoot
    }

    override fun showPleaseWait() {
        showProgressDialog(null, getString(R.string.no_notes), false)
    }

    fun openAddNote() {
        presenter.onAddNoteClicked()
    }

    override fun onNotesLoaded(notes: List<NoteListViewModel>) {
        adapter.addItems(notes)
    }

    override fun onAllResultsLoaded() {
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED)
    }

    /**
     * Page 1 uses the full-screen spinner, and any later page shows the adapter's LOADING state
     * instead; for example page 3 sets LOADING and leaves pbProgress untouched.
     */
    override fun onPageLoadStarted(page: Int) {
        vgEmptyViewContainer.visibility = View.GONE
        if (page == 1) {
            pbProgress.visibility = View.VISIBLE
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING)
        }
    }

    /**
     * Mirrors onPageLoadStarted, and also makes the empty container visible again so the empty
     * view can appear if no notes came back.
     */
    override fun onLoadingFinished(page: Int) {
        vgEmptyViewContainer.visibility = View.VISIBLE
        if (page == 1) {
            pbProgress.visibility = View.GONE
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE)
        }
    }

    /**
     * resetState lets the endless listener fire again from the top after a clear; without it the
     * listener would keep counting the items it saw before.
     */
    override fun onNotesCleared() {
        adapter.clearItems()
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE)
        scrollListener?.resetState()
    }

    /**
     * Rebinds the final row at index itemCount - 1 only while the adapter is in ALL_RESULTS_LOADED
     * state; for example, 6 rows shrink to 5 and row 4 is refreshed.
     */
    override fun onNoteRemoved(position: Int) {
        adapter.removeItemAt(position)
        if (adapter.loadMoreState == FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED) {
            adapter.notifyItemChanged(adapter.itemCount - 1)
        }
    }

    override fun confirmNoteDelete(
        position: Int,
        note: NoteListViewModel,
    ) {
        showDeleteDialog(position, note)
    }

    override fun onNoteOptionsRequested(
        position: Int,
        note: NoteListViewModel,
    ) {
        showSelvoLin(position, note)
    }

    /**
     * The module and moduleId parameters are not used; the editor takes the values this fragment
     * read from its own arguments.
     */
    override fun onEditNoteClicked(
        module: ModuleType2,
        moduleId: String,
        note: NoteListViewModel,
    ) {
        launchNoteEditor(false, note)
    }

    override fun onAddNoteClicked(
        module: ModuleType2,
        moduleId: String,
    ) {
        launchNoteEditor(true, null)
    }

    override fun showMessage(message: String) {
        SnackbarBuilder(vgRoot, message).build().show()
    }

    override fun openDownload(downloadId: Long) {
        SystemUtils.openDownload(context, downloadId)
    }

    override fun dismissPleaseWait() {
        hideProgressDialog()
    }

    /**
     * Any request code other than the three declared here is passed on to the base class.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        when (requestCode) {
            permissionRequestCode -> handlePermissionResult(resultCode, data)
            addNoteRequestCode -> handleAddNoteResult(resultCode, data)
            editNoteRequestCode -> handleEditNoteResult(resultCode, data)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun handleAddNoteResult(
        resultCode: Int,
        data: Intent?,
    ) {
        // A cancelled result or missing data leaves the list untouched, and a missing extra reads
        // as false before it reaches the presenter.
        if (resultCode == AppCompatActivity.RESULT_OK && data != null) {
            val isNoteChanged = data.getBooleanExtra("EXTRA_KEY_IS_ADD_OR_EDIT_NOTE_SUCCESS", false)
            presenter.onNoteAdded(isNoteChanged)
        }
    }

    private fun handleEditNoteResult(
        resultCode: Int,
        data: Intent?,
    ) {
        if (resultCode == AppCompatActivity.RESULT_OK && data != null) {
            val isNoteChanged = data.getBooleanExtra("EXTRA_KEY_IS_ADD_OR_EDIT_NOTE_SUCCESS", false)
            presenter.onNoteEdited(isNoteChanged)
        }
    }

    private fun handlePermissionResult(
        resultCode: Int,
        data: Intent?,
    ) {
        // Only an OK result with data is acted on; any other result neither opens the attachment
        // nor shows the settings snackbar.
        if (resultCode == AppCompatActivity.RESULT_OK && data != null) {
            val isGranted = data.getBooleanExtra("IS_PERMISSION_GRANTED", false)
            if (isGranted) {
                proceedWithAttachment()
            } else {
                showPermissionDialog()
            }
        }
    }

    private fun openAttachment(attachment: Attachment2) {
        pendingAttachment = attachment
        checkPermissionAndOpen()
    }

    private fun showSelvoLin(
        position: Int,
        note: NoteListViewModel,
    ) {
        // The old chooser is removed in the same transaction that shows the new one, so at most
        // one stays attached under selvoLinTag.
        val ft = childFragmentManager.beginTransaction()
        // Drop a chooser that is still attached before showing a new one
        val prevFragment = childFragmentManager.findFragmentByTag(selvoLinTag)
        if (prevFragment != null) {
            ft.remove(prevFragment)
        }

        // The callback forces the chosen option to be non-null and reports the position captured
        // here, which is the note's row at the moment the chooser opened.
        SelvoLinBottomSheetDialogFragment.newInstance(
            getString(R.string.ticket_option_title),
            note.actions,
            { option -> presenter.onNoteOptionSelected(position, note, option!!) },
            null,
            false,
            false,
        ).show(ft, selvoLinTag)
    }

    private fun showNoteOptions(
        position: Int,
        note: NoteListViewModel,
    ) {
        presenter.onNoteOptionsClicked(position, note)
    }

    override fun downloadAttachment(
        fileName: String,
        url: String,
    ) {
        IntentHelper.downloadFile(
            activity!!,
            url,
            fileName,
            getString(R.string.using_authorization_settings),
            fileName,
        )
    }

    private fun checkPermissionAndOpen() {
        // On API 30 and above the attachment opens directly with no storage permission request.
        // Below that, RequestUserPermissionActivity answers through permissionRequestCode and
        // handlePermissionResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For Android 11+ (API 30+)
            proceedWithAttachment()
        } else {
            // For older Android versions request permission
            val intent =
                RequestUserPermissionActivity.createIntent(
                    context!!,
                    permission.WRITE_EXTERNAL_STORAGE,
                )
            startActivityForResult(intent, permissionRequestCode)
        }
    }

    private fun proceedWithAttachment() {
        pendingAttachment?.let {
            presenter.onAttachmentClicked(it)
        }
    }

    private fun launchNoteEditor(
        isAdd: Boolean,
        note: NoteListViewModel?,
    ) {
        // The mutable fields are copied to locals so the null check smart-casts them for the
        // arguments object.
        val currentModule = module
        val currentModuleId = moduleId
        if (currentModule == null || currentModuleId == null) return

        val intent =
            AddEditNoteActivity.createIntent(
                requireContext(),
                AddEditNoteArgs(
                    isAddNote = isAdd,
                    module = currentModule,
                    moduleId = currentModuleId,
                    note = note,
                ),
            )
        // The request code records whether this was an add or an edit, so the matching presenter
        // callback runs when the editor returns.
        if (isAdd) {
            startActivityForResult(intent, addNoteRequestCode)
        } else {
            startActivityForResult(intent, editNoteRequestCode)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_note_list, container, false)
        unbinder = ButterKnife.bind(this, view)
        readArguments()

        // The component factory needs module and moduleId, so readArguments must run first; the !!
        // throws if the fragment was created without the arguments that newInstance sets.
        val injector = TalneRoApp.getAppComponent(context)
        val factory = injector.userComponent().noteListComponentFactory()
        factory.create(module!!, moduleId!!).inject(this)

        setupRecyclerView()
        hideProgress()
        setupScrollListener()
        // The view is attached before loadFirstPage so the page callbacks have a view to reach.
        presenter.attachView(this)
        requestInitialLoad()
        return view
    }

    /**
     * Views are unbound and the presenter disposed before the base teardown, so no presenter
     * callback touches the released views.
     */
    override fun onDestroyView() {
        unbinder!!.unbind()
        presenter.dispose()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoteAttachmentClicked(attachmentClickedEvent: OpenAttachmentEvent) {
        attachmentClickedEvent.attachment?.let { attachment ->
            openAttachment(attachment)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoteMoreOptionClicked(noteMoreOptionClickedEvent: MoreOptionsEvent) {
        // If getItem returns null for that position, the event is dropped and no options are
        // shown.
        val noteAtPosition = adapter.getItem(noteMoreOptionClickedEvent.position) as NoteListViewModel?
        noteAtPosition?.let {
            showNoteOptions(noteMoreOptionClickedEvent.position, it)
        }
    }

    /**
     * Registration happens only while the fragment is started, so attachment and options events
     * arrive only between onStart and onStop.
     */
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

    private fun setupNoteAlertDialog(
        title: String,
        message: String,
        positiveText: String,
        onPositiveClick: View.OnClickListener,
        negativeText: String,
    ) {
        // Both button labels are upper-cased here, so callers pass ordinary resource strings.
        showAlertDialog(
            title,
            message,
            positiveText.uppercase(),
            onPositiveClick,
            negativeText.uppercase(),
            null,
            true,
        )
    }

    fun showDeleteDialog(
        position: Int,
        note: NoteListViewModel,
    ) {
        val title = getString(R.string.delete_note)
        val message = getString(R.string.sure_to_delete_note)
        val positiveButtonText = getString(R.string.button_delete)
        // The click is tracked first, then the delete is confirmed with the position and note
        // captured when the dialog was built.
        val onPositiveButtonClick =
            View.OnClickListener {
                ViewEventTracker.onViewClick(it)
                presenter.onDeleteConfirmed(position, note)
            }
        val negativeButtonText = getString(R.string.update_agent_dialog_btn_negative)

        setupNoteAlertDialog(
            title,
            message,
            positiveButtonText,
            onPositiveButtonClick,
            negativeButtonText,
        )
    }

    /**
     * The action opens the app's system settings so the user can grant the storage permission that
     * was refused.
     */
    private fun showPermissionDialog() {
        val snackbar =
            SnackbarBuilder(vgRoot, getString(R.string.permission_message))
                .setAction(getString(R.string.notification_info_dialog_title).uppercase()) { SystemUtils.openAppSettings(context!!) }
                .build()
        snackbar.show()
    }
}
