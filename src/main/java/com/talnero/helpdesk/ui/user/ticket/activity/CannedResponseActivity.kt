/*
 * Shows the canned-response folders for one ticket and returns the response the agent picks to the
 * screen that started it. The presenter loads the folders and calls back through the view methods,
 * and taps in the adapter's rows go back to the presenter to preview or add a response. Previewing
 * opens a preview screen; if that screen reports RESULT_OK, its data is passed on as this
 * activity's result and the activity closes. Adding a response goes through showSelection, which
 * packs the text and attachments into the result Intent and closes the activity.
 */
package com.talnero.helpdesk.ui.user.ticket.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import app.base2.BaseActivity
import app.ticket.detail.CannedResponsesView
import app.ui.AttachmentListView
import account.SolutionDetailViewModel
import ticket.viewmodel.CannedResponseViewModel

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.common.view.FSErrorView
import com.talnero.helpdesk.ui.common.view.FSRecyclerView
import com.talnero.helpdesk.ui.user.common.activity.PreviewContentActivity
import com.talnero.helpdesk.ui.user.ticket.adapter.CannedResponseParentAdapter

class CannedResponseActivity : BaseActivity(), CannedResponsesView, CannedResponseParentAdapter.CannedResponseActionListener {

    @BindView(R.id.vg_empty_view_container)
    lateinit var vgEmptyViewContainer: ViewGroup

    @BindView(R.id.pb_progress)
    lateinit var pbProgress: ProgressBar

    @BindView(R.id.elv_canned_response)
    lateinit var elvCannedResponse: FSRecyclerView

    @BindView(R.id.vg_root)
    lateinit var vgRoot: View

    private lateinit var unbinder: Unbinder
    private lateinit var adapter: CannedResponseParentAdapter

    private var ticketDisplayId: String? = null

    /**
     * Lateinit and not assigned in this class, so it must be set before onCreate reaches
     * attachView, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: AttachmentListView

    override fun getLayoutId() = R.id.vg_main_container

    override fun getRootView(): View = vgEmptyViewContainer

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, result.data)
            finish()
        }
    }

    @OnClick(R.id.ib_cancel)
    fun onCancelClicked() {
        closeScreen()
    }

    override fun showRetry() {
        // Reloads the folders right away instead of showing a retry control.
        loadFolders()
    }

    override fun showError() {
        showMessageDialog(null, getString(R.string.something_went_wrong_please_try_again_later), false)
    }

    override fun onFoldersLoaded(cannedResponseFolders: List<*>) {
        showFolders(cannedResponseFolders)
    }

    private fun showFolders(folders: List<*>) {
        // The cast is unchecked because of type erasure, so elements are typed only when the
        // adapter reads them.
        adapter.updateFolders(folders as List<ticket.viewmodel.CannedResponseFolder>)
    }

    override fun showSelection(cannedResponseContent: String, attachments: List<*>) {
        val result = Intent().apply {
            putExtra("EXTRA_KEY_CANNED_RESPONSE_CONTENT", cannedResponseContent)
            // The attachments list must be an ArrayList of Parcelable at runtime, or this cast
            // throws ClassCastException.
            putParcelableArrayListExtra("EXTRA_KEY_CANNED_RESPONSE_ATTACHMENT", attachments as ArrayList<out Parcelable>)
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private fun closeScreen() {
        finish()
    }

    override fun showProgress() {
        vgEmptyViewContainer.visibility = View.GONE
        pbProgress.visibility = View.VISIBLE
    }

    override fun showEmptyView() {
        vgEmptyViewContainer.visibility = View.VISIBLE
        pbProgress.visibility = View.GONE
    }

    override fun showPreview(previewContentViewModel: SolutionDetailViewModel) {
        // The ticket display id read in onCreate is passed along so the preview screen works on
        // the same ticket.
        val intent = PreviewContentActivity.createIntentWithOptions(
            this,
            previewContentViewModel,
            ticketDisplayId,
            true,
        )
        resultLauncher.launch(intent)
    }

    override fun onCannedResponseSelected(cannedResponseVM: CannedResponseViewModel) {
        presenter.previewCannedResponse(cannedResponseVM)
    }

    override fun onCannedResponseAdd(cannedResponseVM: CannedResponseViewModel) {
        presenter.addCannedResponse(cannedResponseVM)
    }

    private fun setupRecyclerView() {
        // Starts with an empty list and uses this activity as the action listener, so row taps
        // reach onCannedResponseSelected and onCannedResponseAdd.
        adapter = CannedResponseParentAdapter(ArrayList<Any>(), this, this)
        val layoutManager = LinearLayoutManager(this)
        elvCannedResponse.layoutManager = layoutManager
        val errorView = FSErrorView(this, R.drawable.bg_default, "", getString(R.string.empty_response))
        elvCannedResponse.setEmptyView(errorView)
        elvCannedResponse.setAdapter(adapter)
    }

    private fun hideEmptyAndProgress() {
        vgEmptyViewContainer.visibility = View.GONE
        pbProgress.visibility = View.GONE
    }

    private fun loadFolders() {
        presenter.loadCannedResponses()
    }

    private fun readTicketDisplayId(extras: Bundle?) {
        extras?.let {
            ticketDisplayId = it.getString("EXTRA_KEY_TICKET_DISPLAY_ID")
        }
    }

    /**
     * Order matters here: views are bound before setupRecyclerView uses them, the id is read
     * before the component is built, and the view is attached before loading so the presenter's
     * callbacks have a target.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_canned_response)
        unbinder = ButterKnife.bind(this)
        readTicketDisplayId(intent.extras)
        // The !! throws NullPointerException if the start Intent lacks the ticket id; createIntent
        // always puts one.
        TalneRoApp.from(this).getAppComponent().cannedResponseComponentFactory()
            .create(ticketDisplayId!!)
            .inject(this)
        setupRecyclerView()
        // Hides both the empty container and the spinner until the presenter reports a state.
        hideEmptyAndProgress()
        presenter.attachView(this)
        loadFolders()
    }

    override fun onDestroy() {
        // Unbinds the views, then releases the presenter, before the base class tears down.
        unbinder.unbind()
        presenter.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                closeScreen()
                true
            }
            else -> false
        }
    }

    companion object {
        fun createIntent(context: Context, ticketDisplayId: String): Intent {
            return Intent(context, CannedResponseActivity::class.java).apply {
                putExtra("EXTRA_KEY_TICKET_DISPLAY_ID", ticketDisplayId)
            }
        }
    }
}
