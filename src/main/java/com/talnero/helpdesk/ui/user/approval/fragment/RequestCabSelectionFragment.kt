/*
 * Bottom sheet that lists the CABs for one approval stage of a request and lets the user pick one.
 * newInstance keeps the request display id, the stage info and the listener in plain fields.
 * onCreateView uses the id and stage info to build the injection component, then sets up the list,
 * attaches the presenter and loads the CABs. A tapped CAB goes to presenter.selectCab, which may
 * call openMemberSelection to start the member screen for a result. That result's success flag
 * goes back through onCabApprovalResult, and onSelectionDone tells the listener and closes the
 * sheet.
 */
package com.talnero.helpdesk.ui.user.approval.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import approval.model.CabItemViewModel
import app.view6.ArticleFilterView
import cabview.CabSelectionView
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.domain.approval.model.RequestApprovalStageInfo
import com.talnero.helpdesk.ui.user.approval.activity.RequestCabMemberSelectionActivity
import com.talnero.helpdesk.ui.user.approval.adapter.CabItemAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import app.list.scroll.OnItemClickListener
import ui.card.SnackbarBuilder
import app.template.TemplateRenderer
import ui.tracking.ViewEventTracker

@StabilityInferred(parameters = 0)
class RequestCabSelectionFragment : BottomSheetDialogFragment(), CabSelectionView, OnItemClickListener {
    @BindView(R.id.vg_root)
    lateinit var vgRoot: ViewGroup

    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.tv_cancel)
    lateinit var cancel: TextView

    @BindView(R.id.rv_cabs)
    lateinit var cabsRv: RecyclerView

    @BindView(R.id.tv_title)
    lateinit var titleTv: TextView

    @Inject
    lateinit var presenter: ArticleFilterView

    private var unbinder: Unbinder? = null

    /**
     * The listener is optional and lives only in memory. It is called once, from onSelectionDone.
     */
    private var listener: SelectionListener? = null
    private lateinit var adapter: CabItemAdapter

    private var requestDisplayId: String? = null
    private var stageInfo: RequestApprovalStageInfo? = null

    /**
     * onActivityResult uses this code to tell the member-selection result apart from results meant
     * for other screens.
     */
    private val requestCode = 3001

    companion object {
        /**
         * The values are kept in fields, not in arguments. onCreateView requires requestDisplayId
         * and stageInfo to be non-null, and closes a recreated sheet that has lost them.
         */
        @JvmStatic
        fun newInstance(
            requestDisplayId: String?, stageInfo: RequestApprovalStageInfo?, listener: SelectionListener?
        ): RequestCabSelectionFragment {
            val fragment = RequestCabSelectionFragment()

            fragment.storeArguments(requestDisplayId, stageInfo, listener)

            return fragment
        }
    }

    /**
     * A null intent or a missing extra both count as failure. For example, a result with no data
     * reports false to the presenter.
     */
    private fun handleCabApprovalResult(onIntent: Intent?) {
        val isSuccess = onIntent?.getBooleanExtra(
            "EXTRA_KEY_IS_REQUEST_CAB_APPROVAL_SUCCESS",
            false
        ) ?: false

        presenter.onCabApprovalResult(isSuccess)
    }

    private fun storeArguments(
        requestDisplayId: String?,
        stageInfo: RequestApprovalStageInfo?,
        listener: SelectionListener?
    ) {
        this.requestDisplayId = requestDisplayId

        this.stageInfo = stageInfo

        this.listener = listener
    }


    override fun getTheme(): Int {
        return R.style.ThemeOverlay_Overlays_BottomSheets
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.request_cab_selection_fragment, container, false)

        unbinder = ButterKnife.bind(this, view)

        // A sheet brought back after recreation has lost its change and listener, so it closes.
        if (savedInstanceState != null && requestDisplayId == null) {
            dismiss()
            return view
        }

        // The component takes the request id and stage info as inputs. A first-time sheet created
        // with either value null fails at checkNotNull here.
        TalneRoApp.get(context).homeComponent.priorityFactory
            .create(checkNotNull(requestDisplayId), checkNotNull(stageInfo))
            .inject(this)

        setupViews()

        // The presenter is attached before loadCabs so that the loading and showCabs callbacks
        // reach this sheet.
        presenter.attachView(this)

        presenter.loadCabs()

        return view
    }

    override fun onDestroyView() {
        // unbinder is set in onCreateView before the early dismiss return, so it is non-null
        // whenever a view was created.
        checkNotNull(unbinder).unbind()

        super.onDestroyView()
    }

    private fun setupViews() {
        // The title string is passed through TemplateRenderer first, and the rendered text is then
        // set on the title through ViewEventTracker.
        TemplateRenderer.render(getString(R.string.cab_approval_fragment_title)).also {
            ViewEventTracker.setTextValue(titleTv, it)
        }

        cabsRv.layoutManager = LinearLayoutManager(context)

        adapter = CabItemAdapter(ArrayList<CabItemViewModel>())
        adapter.setHasStableIds(true)
        adapter.setOnItemClickListener(this)

        cabsRv.adapter = adapter

        cancel.setOnClickListener { view ->
            ViewEventTracker.onViewClick(view)

            dismiss()
        }
    }

    override fun onItemClick(parent: RecyclerView, view: View, position: Int) {
        // The item is cast to a nullable type, so a missing item reaches selectCab as null and the
        // presenter must handle it.
        presenter.selectCab(adapter.getItem(position) as CabItemViewModel?)
    }

    override fun openMemberSelection(changeDisplayId: String, cabId: String, stageInfo: RequestApprovalStageInfo) {
        val intent = RequestCabMemberSelectionActivity.createIntent(
            checkNotNull(context), changeDisplayId, cabId, stageInfo
        )

        // The outcome comes back to onActivityResult under requestCode 3001.
        startActivityForResult(intent, requestCode)
    }

    override fun showLoading() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressBar.visibility = View.GONE
    }

    private fun showMessage(message: String) {
        SnackbarBuilder(vgRoot, message).build().show()
    }

    override fun showToastMessage(errorDescription: String) {
        showMessage(errorDescription)
    }

    /**
     * messageId and subCode are ignored, and only the message text is shown.
     */
    override fun showErrorDialogWithMessage(messageId: Int, subCode: Int, message: String) {
        showMessage(message)
    }

    override fun showErrorToast(messageId: Int) {
        showMessage(getString(messageId))
    }

    /**
     * Each call appends to the rows already in the adapter rather than replacing them.
     */
    override fun showCabs(cabs: MutableList<CabItemViewModel>) {
        adapter.addItems(cabs)
    }

    override fun onDataCleared() {}

    /**
     * errorCode and subCode are dropped, and only the text from the resource id is shown.
     */
    override fun showErrorDialog(errorCode: Int, subCode: Int, errorMessageResource: Int) {
        showErrorToast(errorMessageResource)
    }

    override fun onSelectionDone(memberSelected: Boolean) {
        // With no listener, the selection result is lost, but the sheet is still dismissed.
        if (listener != null)
            listener!!.onSelectionFinished(memberSelected)

        dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is not checked, so success is decided only by the boolean extra in the
        // returned intent.
        if (requestCode == this.requestCode) {
            handleCabApprovalResult(data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Implemented by the caller that opens the sheet, and passed through newInstance; it receives
     * whether a member was selected.
     */
    interface SelectionListener {
        fun onSelectionFinished(isSelected: Boolean)
    }
}
