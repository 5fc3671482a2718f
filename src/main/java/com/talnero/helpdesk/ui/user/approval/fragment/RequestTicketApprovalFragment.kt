/*
 * Builds and runs a bottom-sheet form for requesting approval on a ticket. Ticket id, stage info,
 * listener and initial text are stored through newInstance or setTicketInfo before the view
 * exists. onCreateView then injects a presenter built from those values and attaches this fragment
 * as its view. The presenter drives the screen through the RequestTicketApprovalView callbacks:
 * progress, errors, approval type and approver suggestions. The fragment passes user actions to
 * the presenter: an approval-type tap, token add and remove, approver filter events from the
 * EventBus, and Done. On success the sheet is dismissed and the listener is told.
 */
package com.talnero.helpdesk.ui.user.approval.fragment

import app.base2.BaseFragment
import app.bottomsheet.BottomSheetContainer
import contract.RequestTicketApprovalView
import app.common.pair.StringPair
import app.action.model.FormFieldFactory
import account.Option
import app.view6.ArticleListView
import app.adapter2.SuggestionAdapter
import ui.tracking.ViewEventTracker
import app.args.UserItem
import app.user.navigation.HtmlUtils
import app.user.navigation.ViewUtils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.MultiAutoCompleteTextView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.domain.approval.model.RequestApprovalStageInfo
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment
import com.talnero.helpdesk.ui.common.view.FSUserTokenCompleteTextView
import com.tokenautocomplete.TokenCompleteTextView

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("DEPRECATION")
@StabilityInferred(parameters = 0)
class RequestTicketApprovalFragment :
    BaseFragment(),
    RequestTicketApprovalView,
    TokenCompleteTextView.TokenListener<UserItem>,
    Toolbar.OnMenuItemClickListener {

    /**
     * Injected only in onCreateView, and only when ticket info was set, so onDestroyView checks
     * isInitialized before disposing it.
     */
    @Inject
    lateinit var presenter: ArticleListView

    /**
     * Registered in onStart and unregistered in onStop, so onPerformFilter only gets events while
     * the fragment is started.
     */
    @Inject
    lateinit var eventBus: EventBus

    @BindView(R.id.vg_root)
    lateinit var vgRoot: ViewGroup

    @BindView(R.id.vg_request_approval_container)
    lateinit var vgRequestApprovalContainer: ViewGroup

    @BindView(R.id.vg_approval_type_holder)
    lateinit var vgApprovalTypeHolder: ViewGroup

    @BindView(R.id.tv_approval_type)
    lateinit var tvApprovalType: TextView

    @BindView(R.id.tv_description)
    lateinit var tvDescription: TextView

    @BindView(R.id.et_description)
    lateinit var etDescription: EditText

    @BindView(R.id.tcv_to)
    lateinit var tcvTo: FSUserTokenCompleteTextView

    @BindView(R.id.tv_description_error)
    lateinit var tvDescriptionError: TextView

    @BindView(R.id.pb_progress)
    lateinit var pbProgress: ProgressBar

    @BindView(R.id.tv_to_error)
    lateinit var tvToError: TextView

    @BindView(R.id.ticket_response_title)
    lateinit var ticketResponseTitle: TextView

    @BindView(R.id.to_field_label)
    lateinit var toFieldLabel: TextView

    /**
     * Set by ButterKnife.bind in onCreateView before any early return, and released in
     * onDestroyView.
     */
    private var unbinder: Unbinder? = null

    private val commaTokenizer = MultiAutoCompleteTextView.CommaTokenizer()
    private lateinit var adapter: SuggestionAdapter
    /**
     * These four fields are held only in memory and are not written to arguments or saved state,
     * so they are null after the fragment is recreated.
     */
    private var ticketDisplayId: String? = null
    private var stageInfo: RequestApprovalStageInfo? = null
    private var listener: RequestTicketApprovalFragment.ApprovalListener? = null
    private var initialText: String? = null
    /**
     * If setBottomSheet is never called, neither cancel nor a successful request dismisses
     * anything.
     */
    private var bottomSheet: BottomSheetContainer? = null

    override fun getContentView(): View = this.vgRoot

    interface ApprovalListener {
        fun onApprovalRequested()
    }

    companion object {

        @JvmStatic
        fun newInstance(
            context: Context,
            ticketDisplayId: String,
            stageInfo: RequestApprovalStageInfo,
            listener: RequestTicketApprovalFragment.ApprovalListener,
            initialText: String?
        ): RequestTicketApprovalFragment {
            // Stores the values on the new instance at once, so they are present when onCreateView
            // runs.
            return RequestTicketApprovalFragment().apply {
                setTicketInfo(ticketDisplayId, stageInfo, listener, initialText)
            }
        }
    }

    fun setTicketInfo(
        ticketDisplayId: String,
        stageInfo: RequestApprovalStageInfo,
        listener: RequestTicketApprovalFragment.ApprovalListener,
        initialText: String?
    ) {
        this.ticketDisplayId = ticketDisplayId
        this.stageInfo = stageInfo
        this.listener = listener
        this.initialText = initialText
    }

    override fun onRequestApprovalSuccess() {
        // The sheet is dismissed before the listener is notified, and each step is skipped when
        // its reference is null.
        bottomSheet?.dismiss()
        listener?.onApprovalRequested()
    }

    override fun showToError() {
        tvToError.visibility = View.VISIBLE
    }

    override fun hideErrors() {
        tvToError.visibility = View.GONE
        tvDescriptionError.visibility = View.GONE
    }

    override fun showDescriptionError() {
        tvDescriptionError.visibility = View.VISIBLE
    }

    override fun updateApprovalType(approvalTypeText: String) {
        ViewEventTracker.setTextValue(tvApprovalType, approvalTypeText)
    }

    /**
     * The approvers are whatever tokens are in tcvTo at call time.
     */
    override fun getSelectedApprovers(): MutableList<*> {
        return tcvTo.getObjects()
    }

    override fun showSubmitProgress() {
        showProgressDialog(null, getString(R.string.loading), false)
    }

    override fun hideSubmitProgress() {
        hideProgressDialog()
    }

    override fun setApprovalDetails(approvalTypeText: String, requestApprovalTemplate: String) {
        // Goes through showApprovalType, which also makes the request container visible.
        showApprovalType(approvalTypeText, requestApprovalTemplate);
    }

    override fun showApprovers(approvers: MutableList<*>) {
        // Suggestions are appended, then onFilterComplete gets the new count so the dropdown
        // refreshes. For example, 0 existing plus 3 added gives onFilterComplete(3).
        adapter.addItems(approvers)
        tcvTo.onFilterComplete(adapter.count)
    }

    override fun setApprovalTypeVisibility(visible: Boolean) {
        vgApprovalTypeHolder.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun clearApprovers() {
        // After clearing, the count is 0, so the dropdown shows no suggestions.
        adapter.clearItems()
        tcvTo.onFilterComplete(adapter.count)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_request_ticket_approval_bottom_sheet, container, false)
        unbinder = ButterKnife.bind(this, view)

        // A sheet brought back after recreation has lost its ticket and listener, so it closes.
        if (ticketDisplayId == null) {
            (parentFragment as? DialogFragment)?.dismiss()
            return view
        }

        // setTicketInfo must run before this point: the component is built from ticketDisplayId
        // and stageInfo, and a null stageInfo throws here.
        TalneRoApp.from(context).userComponent().requestTicketApprovalComponent()
            .create(ticketDisplayId!!, stageInfo!!).inject(this)

        // Order matters. The adapter must exist before the presenter can call showApprovers or
        // clearApprovers. Views start hidden and appear only through later view callbacks. The
        // view is attached before loadTemplate, so the template result has a view to reach.
        setupAutoComplete()
        hideInitialViews()
        setupTokenListener()
        presenter.attachView(this)
        applyInitialText(initialText)

        return view
    }

    fun showApprovalType(approvalTypeText: String, requestApprovalTemplate: String) {
        vgRequestApprovalContainer.visibility = View.VISIBLE

        ViewEventTracker.setTextValue(tvApprovalType, approvalTypeText)
        // The HTML template is parsed and replaces any text already in the description field.
        ViewEventTracker.setTextValue(etDescription, HtmlUtils.fromHtml(requestApprovalTemplate))
    }

    override fun showProgress() {
        pbProgress.visibility = View.VISIBLE
    }

    override fun showApprovalTypeOptions(approvalTypeOptions: List<*>) {
        showSelvoLin(approvalTypeOptions)
    }

    override fun hideProgress() {
        pbProgress.visibility = View.GONE
    }

    override fun onDestroyView() {
        // The unbinder is never null here, because binding happens before the early return in
        // onCreateView.
        unbinder!!.unbind()
        if (::presenter.isInitialized) presenter.dispose()
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The sheet takes 80% of the screen height
        vgRoot.layoutParams.height = (ViewUtils.getScreenHeight(activity!!) * 0.8).toInt()
    }

    @OnClick(R.id.tv_approval_type)
    fun onApprovalTypeClicked() {
        presenter.openApprovalTypeOptions()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Only action_done is handled, and it is consumed by returning true. Other items return
        // false so other handlers can take them.
        return when (item.itemId) {
            R.id.action_done -> {
                submitRequest()
                true
            }
            else -> false
        }
    }

    override fun onTokenAdded(identifier: UserItem) {
        onApproverSelected(identifier)
    }

    override fun onTokenRemoved(identifier: UserItem) {
        onApproverDeselected(identifier)
    }

    /**
     * Returns 0 because the layout is inflated directly in onCreateView.
     */
    override fun getLayoutResId(): Int = 0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPerformFilter(onPerformFilterEvent: StringPair) {
        // Only filter requests coming from the approvers field are handled here
        if ("AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_APPROVERS" == onPerformFilterEvent.first) {
            onFilterChanged(onPerformFilterEvent.second)
        }
    }

    private fun setupAutoComplete() {
        // The adapter starts empty and gets the bus plus the same identifier that onPerformFilter
        // checks for, tying approver filter events to this field.
        adapter = SuggestionAdapter(
            requireContext(),
            eventBus,
            "AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_APPROVERS",
            ArrayList<UserItem>()
        )
        tcvTo.setAdapter(adapter)
        tcvTo.setTokenizer(commaTokenizer)

        // Clicking a token deletes it. Unmatched text is not turned into a token by guessing.
        // Duplicate approvers are refused, and tokens may collapse when the field is not focused.
        tcvTo.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Delete)
        tcvTo.performBestGuess(false)
        tcvTo.allowDuplicates(false)
        tcvTo.allowCollapse(true)

        ViewEventTracker.setTextValue(ticketResponseTitle, getString(R.string.ticket_response_title))
        ViewEventTracker.setTextValue(toFieldLabel,
            FormFieldFactory.formatLabel(getString(R.string.to_field_label), true, context!!)
        )
        ViewEventTracker.setTextValue(tvDescription, getString(R.string.form_label_hint, getString(R.string.action_description)))
    }

    private fun submitRequest() {
        // The keyboard is hidden and the composing text is cleared first. The description is then
        // turned back into HTML and sent with the current tokens.
        ViewUtils.hideKeyboard(activity!!)
        etDescription.clearComposingText()
        presenter.submitApproval(tcvTo.getObjects(), HtmlUtils.toHtml(etDescription.text))
    }

    private fun onFilterChanged(filterText: String) {
        presenter.searchApprovers(filterText)
    }

    private fun onOptionChosen(option: Option) {
        presenter.selectApprovalType(option)
    }

    private fun applyInitialText(text: String?) {
        presenter.loadTemplate(text)
    }

    private fun setupTokenListener() {
        tcvTo.setTokenListener(this)
    }

    private fun showSelvoLin(selvoLinItems: List<*>) {
        val fm = childFragmentManager
        // Any chooser already shown under the tag is removed in the same transaction that shows
        // the new one, so only one chooser exists at a time.
        val ft = fm.beginTransaction()
        val prev = fm.findFragmentByTag("FRAGMENT_TAG_OPTION_CHOOSER")
        if (prev != null) {
            ft.remove(prev)
        }

        // More than 9 options opens the sheet expanded: 10 items gives true, 9 gives false.
        val showAlwaysExpanded = selvoLinItems.size > 9

        val selvoLinDialog =
            SelvoLinBottomSheetDialogFragment.newInstance(
                getString(R.string.request_approval_label),
                selvoLinItems, this::onOptionChosen,
                null, showAlwaysExpanded,
                false
            )

        selvoLinDialog.show(ft, "FRAGMENT_TAG_OPTION_CHOOSER")
    }

    private fun hideInitialViews() {
        vgRequestApprovalContainer.visibility = View.GONE
        pbProgress.visibility = View.GONE
        vgApprovalTypeHolder.visibility = View.GONE
        tvToError.visibility = View.GONE
        tvDescriptionError.visibility = View.GONE
    }

    fun onApproverSelected(item: UserItem) {
        // An item missing from the adapter's suggestion items is passed to tcvTo.addObject. An
        // item that is among the suggestions makes the presenter re-check the approvers.
        if (!adapter.items.contains(item)) {
            tcvTo.addObject(item)
        } else {
            presenter.onApproversChanged()
        }
    }

    fun onApproverDeselected(item: UserItem) {
        // Any removal notifies the presenter, whatever the item.
        presenter.onApproversChanged()
    }

    override fun onStart() {
        ViewEventTracker.trackFragmentStart(this)
        super.onStart()
        // Registration happens after super.onStart, and unregistration after super.onStop.
        eventBus.register(this)
    }

    override fun onStop() {
        ViewEventTracker.trackFragmentStop(this)
        super.onStop()
        eventBus.unregister(this)
    }

    @OnClick(R.id.action_cancel)
    fun cancelClicked() {
        // Cancel only works when a container was supplied through setBottomSheet.
        if (bottomSheet != null) {
            bottomSheet!!.dismiss()
        }
    }

    @OnClick(R.id.action_done)
    fun doneClicked() {
        // The Done button and the toolbar Done item both go through submitRequest.
        submitRequest()
    }

    fun setBottomSheet(bottomSheet: BottomSheetContainer?) {
        this.bottomSheet = bottomSheet
    }
}
