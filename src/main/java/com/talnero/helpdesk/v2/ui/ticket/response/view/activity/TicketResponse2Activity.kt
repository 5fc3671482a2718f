/*
 * Runs the screen for writing a ticket response: a From chooser, To, CC and BCC token fields, a
 * note visibility switch, an HTML body in a WebView, attachments and a send action chooser. The
 * draft arrives through the companion's pendingArgs, written by newIntent, or through the instance
 * retained across a configuration change. onCreate consumes it, builds a session component and the
 * views, then collects the view model's uiState and events while STARTED. User input becomes
 * ResponseEvent calls on ResponseViewModel, which replies with ResponseUIState, rendered into the
 * form once, and with TicketFormEffect values that refresh suggestions, move focus, open other
 * screens through result launchers or finish. Each suggestion adapter gets the EventBus and a
 * field identifier, and observeACFieldFilterEvent sends matching StringPair events back to the
 * view model while the activity is registered between onStart and onStop.
 */
package com.talnero.helpdesk.v2.ui.ticket.response.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.MultiAutoCompleteTextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics2.AnalyticsTracker
import app.args.UserItem
import app.base2.BaseActivity
import app.content.ErrorUIModel
import app.content.OptionModel
import app.content.TranslateState
import app.content.UserMessage
import app.content.resolve
import app.list.scroll.OnSelectionListener
import app.logging.Logger2
import app.mapping3.toModel
import app.mapping3.toPlatform
import android.content.SharedPreferences as Preferences
import app.response.actions.ResponseActionsBuilder
import app.response.presentation.ResponseViewModel
import app.routes.AppRoute
import app.solutions.InsertSolutionsContract
import app.adapter2.SearchAdapter
import app.adapter2.SuggestionAdapter
import app.common.pair.StringPair
import app.ticket.common.NoteType
import app.ticket.common.NoteVisibility
import app.ticket.common.ResponseEvent
import app.ticket.common.ResponseUIData
import app.ticket.common.ResponseUIState
import app.ticket.common.TicketDraft
import app.ticket.common.TicketFormEffect
import app.ticket.common.ToField
import app.ticket.common.isPrivate
import app.ui.binding.TicketResponse2Binding
import app.ui.binding.SingleTextBinding
import app.ui.binding.SwitchItemBinding
import app.ui.binding.WebViewBinding
import app.user.navigation.HtmlUtils
import app.user.navigation.ViewUtils
import webview.WebViewUtils
import ui.tracking.ViewEventTracker
import account.Option
import assets.FreddyResponseSuggesterArgs
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.common.attachment.fragment.FSAttachmentFragment
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment
import com.talnero.helpdesk.ui.common.view.FSUserTokenCompleteTextView
import com.tokenautocomplete.TokenCompleteTextView
import talnero.features.ticket.domain.model.ValidationErrorField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import qf.TicketEditArgs
import resultcontract.CannedResponseContract
import resultcontract.CannedResponseActivityResult
import resultcontract.FreddyResponseSuggesterContract
import resultcontract.TicketCreateEditContract
import ticket.attachment.Attachment2
import ticket.attachment.AttachmentItem
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements FSAttachmentFragment.AttachmentCallbacks, so the attachment fragment it adds reports
 * changes here, and each change is forwarded to the view model as the full attachment list.
 */
class TicketResponse2Activity : BaseActivity(), FSAttachmentFragment.AttachmentCallbacks {

    /**
     * Inflated in onCreate before any other step, and every view access in this class goes through
     * it.
     */
    private lateinit var binding: TicketResponse2Binding
    /**
     * Assigned only in consumePendingArgs, and checkArgsPresent uses isInitialized to tell whether
     * a draft arrived.
     */
    private lateinit var args: TicketDraft
    private lateinit var attachmentFragment: FSAttachmentFragment
    /**
     * Guards renderData so the form is filled only once, even though the view model can emit data
     * states many times.
     */
    private var initialized = false
    /**
     * Copied from the first data state, and read by the To token listener to reject tokens that
     * are not current suggestions.
     */
    private var isToFieldRestricted: Boolean = false
    /**
     * The CC, BCC and To adapters are created in the setup*Field methods during setupViews, and
     * their contents are replaced whenever the matching Show*Field effect arrives.
     */
    private lateinit var ccAdapter: SearchAdapter
    private lateinit var bccAdapter: SearchAdapter
    private lateinit var toAdapter: SearchAdapter
    /**
     * Taken from the session component in initUuidSession and passed into the Freddy suggester
     * route.
     */
    private lateinit var uuid: String

    /**
     * The four launchers are registered as properties, so registration happens at construction,
     * before the activity is STARTED, as the Activity Result API requires. A null result is
     * ignored.
     */
    private val solutionsLauncher = registerForActivityResult(InsertSolutionsContract()) { content ->
        if (content != null) {
            insertSolutionLink(content)
        }
    }

    private val cannedResponseLauncher = registerForActivityResult(CannedResponseContract()) { result ->
        if (result != null) {
            insertCannedResponse(result)
        }
    }

    /**
     * The returned result itself is not read, and any non-null result triggers onPropertiesEdited.
     */
    private val editPropertiesLauncher = registerForActivityResult(TicketCreateEditContract()) { result ->
        if (result != null) {
            onPropertiesEdited()
        }
    }

    /**
     * isRefineText picks the mode of insertFreddyReply: true replaces or fills the current
     * selection, false appends marked HTML.
     */
    private val freddyLauncher = registerForActivityResult(FreddyResponseSuggesterContract()) { result ->
        if (result != null) {
            insertFreddyReply(result.replyContent, result.isRefineText)
        }
    }

    /**
     * The factory is read lazily on the first access to viewModel, so viewModelFactory must be
     * injected before anything touches the view model.
     */
    private val viewModel: ResponseViewModel by viewModels {
        viewModelFactory
    }

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * An injected String passed unchanged as the last value of the Freddy suggester route.
     */
    @Inject
    lateinit var detectLangChannel: String

    /**
     * Stays empty until the first data state, and while it is empty a tap on the From field opens
     * nothing.
     */
    private var fromOptions: List<OptionModel> = emptyList()
    /**
     * Filled by loadActionOptions, and while it is empty the send menu item opens nothing.
     */
    private var actionOptions: List<Option> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TicketResponse2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must come before checkArgsPresent, because the draft is looked up here and args is still
        // uninitialized without it.
        consumePendingArgs()
        // Arguments arrive through the process-wide pendingArgs field, or from the instance that a
        // configuration change replaced. If the activity is recreated in a fresh process, both are
        // missing and the screen closes before any other setup runs.
        if (!checkArgsPresent()) return
        // initUuidSession reads args and sets uuid, so it must follow the check above.
        initUuidSession()
        // setupViews creates the adapters and the attachment fragment that the listeners and
        // renderers use, so it runs before setupListeners and before any state is collected.
        setupViews()
        setupListeners()
        // Collection starts last, so the first rendered state finds every view, adapter and
        // fragment ready.
        launchStateCollectors()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_ticket_reply, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                dispatchBackPressed()
                true
            }
            // The send menu item opens the action chooser instead of sending, and the chosen
            // option decides what happens.
            R.id.menu_send -> {
                showActionOptions()
                true
            }
            else -> false
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is tied to the visible period, so filter events from the suggestion
        // adapters reach observeACFieldFilterEvent only between onStart and onStop.
        eventBus.register(this)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(this)
    }

    /**
     * Both the toolbar up button and the system back callback land here. The activity does not
     * finish itself at this point, and closing happens only through the Dismiss or
     * SendResultAndFinishScreen effects handled in dispatchEvent.
     */
    private fun dispatchBackPressed() {
        viewModel.handleEvent(ResponseEvent.UpdateSubmitState)
    }


    /**
     * Finishes the activity and returns false when no draft was found, so onCreate stops before
     * touching args.
     */
    private fun checkArgsPresent(): Boolean {
        if (!::args.isInitialized) {
            finish()
            return false
        }
        return true
    }

    private fun initUuidSession() {
        // The component is built from the ticket session id and the ticket id as a string, is
        // given the whole draft, and is started with this activity.
        val component = TalneRoApp.getInstance(this).responseBuilder(args.ticketSessionId, args.ticketId.toString())
            .build().withArgs(args)
        uuid = component.uuid
        component.start(this)
    }

    private fun launchStateCollectors() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the activity drops below STARTED and
            // restarts them when it returns. The two child launches let state and events be
            // collected concurrently.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect { renderUiState(it) } }
                launch { viewModel.events.collect { dispatchEvent(it) } }
            }
        }
    }

    private fun renderUiState(state: ResponseUIState) {
        // The title resource is applied on every state, whichever content branch is then chosen.
        supportActionBar?.title = getString(state.title)
        // The branch follows the TranslateState subtype, and the error and data payloads are cast
        // to ErrorUIModel and ResponseUIData.
        when (val uiState = state.contentUIState) {
            is TranslateState.Loading -> showLoading()
            is TranslateState.Error -> renderError(uiState.error as ErrorUIModel)
            is TranslateState.Data<*> -> renderContent(uiState.data as ResponseUIData)
        }
    }

    /**
     * Keeps the content container visible and shows only the progress bar inside it.
     */
    private fun showLoading() {
        binding.contentView.isVisible = true
        binding.progressBar.isVisible = true
        binding.dataView.isVisible = false
        binding.errorView.isVisible = false
    }

    /**
     * Hides the whole content container and fills the error card through showErrorCardView,
     * passing a null message when the model has none.
     */
    private fun renderError(error: ErrorUIModel) {
        binding.contentView.isVisible = false
        binding.errorView.isVisible = true
        showErrorCardView(error.icon, error.title.resolve(this), error.message?.resolve(this))
    }

    /**
     * renderData fills the form only once, but the subject error dialog, the user message and the
     * Freddy button visibility are applied on every data state.
     */
    private fun renderContent(data: ResponseUIData) {
        renderData(data)
        updateSubjectError(data.isShowProgress)
        data.userMessage?.let(::showMessage)
        setFreddyVisible(data.isFreddyAIButtonShown)
    }

    /**
     * GONE, rather than INVISIBLE, also removes the button from layout.
     */
    private fun setFreddyVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.freddyAiButton.visibility = View.VISIBLE
        } else {
            binding.freddyAiButton.visibility = View.GONE
        }
    }

    private fun dispatchEvent(event: TicketFormEffect) {
        // The when is exhaustive over the effect types handled here, so each effect leads either
        // to one UI change or to a navigation.
        when (event) {
            is TicketFormEffect.ShowUsersForCCField -> updateCcList(event.users)
            is TicketFormEffect.ShowUsersForBCCField -> updateBccList(event.users)
            is TicketFormEffect.NavigateToTicketEditPropertiesScreen -> launchEditProperties(event.args)
            is TicketFormEffect.SetFocusToField -> focusField(event.field)
            is TicketFormEffect.Dismiss -> showDiscardDialog()
            is TicketFormEffect.ShowCloseTicketBRErrorDialog -> showAlertDialog(
                    getString(R.string.resolution_note_error),
                    event.errorMsg,
                    getString(R.string.ok).uppercase(Locale.ROOT),
                    null,
                    null,
                    null,
                    true)
            is TicketFormEffect.SendResultAndFinishScreen -> finishWithResult(event.isSuccess)
            is TicketFormEffect.ShowUsersForTOField -> updateToList(event.users)
            is TicketFormEffect.InsertContentAtUserSelection -> binding.body.webView.insertHtml(event.contentToAppend)
            is TicketFormEffect.ShowFreddyResponseSuggester -> showFreddyOptions(event)
            is TicketFormEffect.Reset -> binding.body.webView.setTheCursorPositionAtTheGivenElementId("cursor")
            is TicketFormEffect.CollapseQuotedText -> collapseQuotedText(event.shouldCollapse)
        }
    }


    private fun launchEditProperties(request: TicketEditArgs) {
        editPropertiesLauncher.launch(request)
    }

    /**
     * Collects the ticket ids, uuid and detectLangChannel from this activity with the workspace,
     * validity, status and source screen name carried by the effect, and launches the suggester
     * with the given text.
     */
    private fun launchFreddySuggester(
        content: String,
        selectedEffect: TicketFormEffect.ShowFreddyResponseSuggester
    ) {
        Logger2.debug(TAG, "launchFreddyResponseSuggester() -> content = $content")
        val request = FreddyResponseSuggesterArgs(args.ticketSessionId,
            AppRoute.FreddyResponseSuggester(content,
                selectedEffect.workspaceId,
                args.ticketId.toString(),
                uuid,
                selectedEffect.isValidTicket,
                selectedEffect.ticketStatus,
                selectedEffect.sourceScreen.screenName,
                detectLangChannel))

        freddyLauncher.launch(request)
    }

    private fun launchSolutions() {
        solutionsLauncher.launch(args.ticketId.toString())
    }

    private fun launchCannedResponses() {
        cannedResponseLauncher.launch(args.ticketId.toString())
    }

    private fun openAttachmentPicker() {
        attachmentFragment.openAttachmentOptions()
    }

    /**
     * Reads the fragment's full current list, not only the newly added items, and sends it as
     * AttachmentsChanged.
     */
    private fun dispatchAttachments() {
        val updated = attachmentFragment.getAttachments() as List<AttachmentItem>
        viewModel.handleEvent(ResponseEvent.AttachmentsChanged(updated))
    }

    /**
     * Only a successful send sets RESULT_OK. Otherwise the platform default result,
     * RESULT_CANCELED, reaches the caller.
     */
    private fun finishWithResult(isSuccess: Boolean) {
        if (isSuccess) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    /**
     * Hides the keyboard first so the dialog is not covered. The discard button finishes without
     * an OK result, and the cancel button has no listener.
     */
    private fun showDiscardDialog() {
        ViewUtils.hideKeyboard(this)
        showAlertDialog(getString(R.string.change_status_discard),
            getString(R.string.change_status_confirm),
            getString(R.string.df__common_discard).uppercase(Locale.ROOT),
            View.OnClickListener { view ->
                ViewEventTracker.onClick(view)
                finishWithResult(false)
            },
            getString(R.string.df__add_note_cancel).uppercase(Locale.ROOT),
            null,
            false)
    }

    /**
     * Maps each validation field to the view that gets focus. Both To variants focus the same
     * token input, and because the when is exhaustive, a new ValidationErrorField value will not
     * compile until it gets a branch.
     */
    private fun focusField(field: ValidationErrorField) {
        val view: View = when (field) {
            ValidationErrorField.FROM_FIELD -> binding.fromField.textView
            ValidationErrorField.TO_FIELD_EMPTY -> binding.toField.tokenInput
            ValidationErrorField.TO_FIELD_INVALID -> binding.toField.tokenInput
            ValidationErrorField.CC_FIELD -> binding.ccField.tokenInput
            ValidationErrorField.BCC_FIELD -> binding.bccField.tokenInput
            ValidationErrorField.BODY_FIELD -> binding.body.webView
        }
        view.requestFocus()
    }




    /**
     * Runs after setupViews, because the token listeners read toAdapter and the body listeners
     * wrap the already configured WebView.
     */
    private fun setupListeners() {
        registerBackHandler()
        setupFromField()
        setupToTokenListener()
        setupCcTokenListener()
        setupBccTokenListener()
        setupPrivacyToggle()
        setupBodyWebView()
        setupSendButton()
        setupFreddyButton()
    }


    private fun registerBackHandler() {
        // Registered as enabled and tied to this lifecycle, so the system back press never
        // finishes the activity directly.
        onBackPressedDispatcher.addCallback(this, true) {
            dispatchBackPressed()
        }
    }

    private fun setupFromField() {
        binding.fromField.textView.setOnClickListener { view ->
            ViewEventTracker.onClick(view)
            showFromOptions()
        }
    }

    private fun showFromOptions() {
        if (fromOptions.isNotEmpty()) {
            // Options are converted to platform form on every tap, so the chooser always reflects
            // the fromOptions saved by renderData.
            val options = fromOptions.map { it.toPlatform(this) }
            showSelvoLin(getString(R.string.df__ft_add_from), options) { option ->
                onFromOptionSelected(option)
            }
        }
    }

    /**
     * The view is updated before the event is sent, so the chosen label appears without waiting
     * for a new state.
     */
    private fun onFromOptionSelected(option: Option) {
        val model = option.toModel()
        updateFromView(model)
        viewModel.handleEvent(ResponseEvent.FromFieldSelected(model))
    }

    private fun showActionOptions() {
        if (actionOptions.isNotEmpty()) {
            showSelvoLin(getString(R.string.df__add_note_actions_title), actionOptions) { option ->
                onActionOptionSelected(option)
            }
        }
    }

    private fun onActionOptionSelected(option: Option) {
        // Three ids are handled locally and return before sendReply. Any other id is used as a
        // status id, so an option with id "5" leads to sendReply("5").
        val action = when (option.id) {
            "ACTION_SOLUTIONS" -> {
                launchSolutions()
                return
            }
            "ACTION_CANNED_RESPONSE" -> {
                launchCannedResponses()
                return
            }
            "ACTION_ATTACHMENT" -> {
                openAttachmentPicker()
                return
            }
            else -> option.id
        }
        sendReply(action)
    }

    private fun loadActionOptions(
        isShowCannedResponse: Boolean,
        isShowSolutions: Boolean,
        isShowAttachment: Boolean,
        passActions: List<OptionModel>
    ) {
        // The builder receives the three visibility flags and the extra actions from the data
        // state, and its result replaces actionOptions.
        actionOptions = ResponseActionsBuilder.buildActions(
            this,
            isShowCannedResponse,
            isShowSolutions,
            isShowAttachment,
            passActions
        )
    }

    // ==================== TO Field ====================
    private fun setupToTokenListener() {
        val toField = binding.toField
        toField.tokenInput.setTokenListener(object : TokenCompleteTextView.TokenListener<UserItem> {
            override fun onTokenAdded(token: UserItem) {
                onAdded(token)
            }

            override fun onTokenRemoved(token: UserItem) {
                onRemoved(token)
            }

            private fun onAdded(token: UserItem) {
                // Only suggested users may be added when custom values are restricted
                if (isToFieldRestricted) {
                    // When custom values are restricted, a token missing from the current To
                    // suggestions goes to tokenInput.removeObject. The method then returns before
                    // ToUserAdded, so the view model never records it.
                    if (token !in toAdapter.items) {
                        toField.tokenInput.removeObject(token)
                        return
                    }
                }
                // Reached for every added token when custom values are allowed, and otherwise only
                // for tokens found in the current To suggestions.
                viewModel.handleEvent(ResponseEvent.AddAssignee(token))
            }

            private fun onRemoved(token: UserItem) {
                viewModel.handleEvent(ResponseEvent.RemoveAssignee(token))
            }
        })
    }

    // ==================== CC Field ====================
    private fun setupCcTokenListener() {
        val ccField = binding.ccField
        // CC tokens are not checked against the suggestions. Each add or remove is sent as
        // AddWatcher or RemoveWatcher.
        ccField.tokenInput.setTokenListener(object : TokenCompleteTextView.TokenListener<UserItem> {
            override fun onTokenAdded(token: UserItem) {
                onAdded(token)
            }

            override fun onTokenRemoved(token: UserItem) {
                onRemoved(token)
            }

            private fun onAdded(token: UserItem) {
                viewModel.handleEvent(ResponseEvent.AddWatcher(token))
            }

            private fun onRemoved(token: UserItem) {
                viewModel.handleEvent(ResponseEvent.RemoveWatcher(token))
            }
        })
    }

    // ==================== BCC Field ====================
    private fun setupBccTokenListener() {
        val bccField = binding.bccField
        // BCC tokens are not checked against the suggestions either. Each add or remove is sent as
        // AddCc or RemoveCc.
        bccField.tokenInput.setTokenListener(object : TokenCompleteTextView.TokenListener<UserItem> {
            override fun onTokenAdded(token: UserItem) {
                onAdded(token)
            }

            override fun onTokenRemoved(token: UserItem) {
                onRemoved(token)
            }

            private fun onAdded(token: UserItem) {
                viewModel.handleEvent(ResponseEvent.AddCc(token))
            }

            private fun onRemoved(token: UserItem) {
                viewModel.handleEvent(ResponseEvent.RemoveCc(token))
            }
        })
    }

    private fun setupPrivacyToggle() {
        // The listener is attached through ViewEventTracker, which is also told about each change
        // before the view model is.
        ViewEventTracker.setOnCheckedChangeListener(binding.privacyItem.switchView) { button, isChecked ->
            ViewEventTracker.onCheckedChanged(button, isChecked)
            // A checked switch means PUBLIC. updatePrivacySection checks the switch for any note
            // type that is not private, so both directions agree.
            val visibility = if (isChecked) NoteVisibility.PUBLIC else NoteVisibility.PRIVATE
            viewModel.handleEvent(
                ResponseEvent.NoteVisibilityChanged(visibility)
            )
        }
    }

    private fun setupBodyWebView() {
        val ticketResponseBinding: WebViewBinding = binding.body
        ticketResponseBinding.webView.apply {
            // Every edit in the body sends its new content as DescriptionChanged.
            setOnContentChangeListener { viewModel.handleEvent(ResponseEvent.DescriptionChanged(it)) }
            setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Runs after each page load finishes in this WebView, including the one
                    // started by loadBodyHtml.
                    viewModel.handleEvent(ResponseEvent.ResponseSent)
                }

                // Every link navigation is handed to an ACTION_VIEW intent, and true is returned
                // so the editor never navigates away from its content. A request without a URL
                // starts nothing but is still blocked.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    request?.url?.let { url ->
                        startActivity(Intent(Intent.ACTION_VIEW, url))
                    }
                    return true
                }

                override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
                    // The view model decides the response for each resource request. With
                    // WebViewClient, a null result lets the WebView load the resource itself.
                    return viewModel.shouldInterceptRequest(request)
                }

            })
        }
    }

    /**
     * Makes the editor background transparent, lets it cooperate with the outer scroll view, and
     * sets a minimum content height of 100 dp, converted to pixels for the current screen density.
     */
    private fun initBodyEditor() {
        val transparent: Int = Color.TRANSPARENT
        binding.body.webView.setBackgroundColor(transparent)
        WebViewUtils.configure(binding.body.webView)
        binding.body.webView.setParentScrollView(binding.scrollView)
        val height: Int = ViewUtils.dpToPx(100f, this).toInt()
        binding.body.webView.setContentMinHeight(height)
    }

    private fun loadBodyHtml(html: String) {
        // The CSS is read from assets on every call and handed to the WebView together with the
        // HTML.
        val cssContent = ViewUtils.readAssetText(this, "html/CommonCss.css")
        binding.body.webView.loadHtml(html, cssContent)
    }

    private fun collapseQuotedText(shouldCollapse: Boolean) {
        // Only collapsing is done here, and a false value leaves the body as it is.
        if (shouldCollapse) {
            binding.body.webView.collapseQuotedText()
        }
    }

    private fun setupSendButton() {
        binding.sendButton.setOnClickListener { view ->
            ViewEventTracker.onClick(view)
            // The send button always uses status id "-1", while sendReply from the action chooser
            // passes the chosen option's id.
            sendReply(statusId = "-1")
        }
    }

    private fun sendReply(statusId: String) {
        ViewUtils.hideKeyboard(this)
        // Two nested asynchronous reads run: getContent(true) keeps the quoted text and
        // getContent(false) drops it. The description is updated before StatusSelected, so the
        // view model holds the body without quoted text by the time it gets the status.
        binding.body.webView.getContent(true) { contentWithQuoted ->
            binding.body.webView.getContent(false) { contentWithoutQuoted ->
                viewModel.handleEvent(
                    ResponseEvent.DescriptionChanged(contentWithoutQuoted)
                )
                viewModel.handleEvent(
                    ResponseEvent.StatusSelected(statusId, contentWithQuoted.takeIf { it.isNotEmpty() && it != "null" })
                )
            }
        }
        // Runs straight away, before the content callbacks above have finished.
        analytics.setScreenName("ReplyScreen - Click - Send button")
    }

    private fun setupFreddyButton() {
        binding.freddyAiButton.setOnClickListener { view ->
            ViewEventTracker.onClick(view)
            // The button only asks for workspace options. The suggester opens later, when the
            // ShowFreddyResponseSuggester effect arrives.
            viewModel.handleEvent(ResponseEvent.LoadWorkspaceOptions)
        }
    }

    private fun showFreddyOptions(sideEffect: TicketFormEffect.ShowFreddyResponseSuggester) {
        Logger2.debug(TAG, "showFreddyOptionsBottomSheet() -> uuid = $uuid, ticketSessionId = ${args.ticketSessionId}, sideEffect = $sideEffect")
        // The selection is read asynchronously, and the launch happens inside that callback.
        binding.body.webView.getSelectedText { content ->
            Logger2.debug(TAG, "selected content = $content")
            // Without a selection the whole body is sent as plain text
            if (content.isEmpty()) {
                binding.body.webView.getHtmlContent { htmlContent ->
                    Logger2.debug(TAG, "html content = $htmlContent")
                    // HtmlUtils.fromHtml strips the markup, so the suggester receives plain text,
                    // not HTML.
                    launchFreddySuggester(HtmlUtils.fromHtml(htmlContent).toString(), sideEffect)
                }
            } else {
                launchFreddySuggester(content, sideEffect)
            }
        }
        // Like sendReply, this runs before the asynchronous selection read returns.
        analytics.setScreenName("ReplyScreen - Click - Freddy button")
    }

    private fun insertFreddyReply(content: String, isReplace: Boolean) {
        val webView = binding.body
        if (!isReplace) {
            // Appended text is marked with data-freddy-generated="true", so generated content can
            // be recognized in the body HTML.
            webView.webView.insertHtmlWithAttribute(content, "data-freddy-generated", "true")
        } else {
            webView.webView.getSelectedText { selectedText ->
                insertFreddyText(webView, content, selectedText)
            }
        }
        analytics.setScreenName("FreddyGeneratedReply - Success - Insert text")
    }

    private fun insertFreddyText(ticketResponseBinding: WebViewBinding, content: String, selectedText: String) {
        // With nothing selected, two line breaks are appended after the content. With a selection,
        // the content is inserted as it is.
        if (selectedText.isBlank()) {
            val textWithTemplate = "$content<br><br>"
            ticketResponseBinding.webView.insertHtml(textWithTemplate)
        } else {
            ticketResponseBinding.webView.insertHtml(content)
        }
    }

    // ==================== Init setup ====================
    private fun setupViews() {
        // The toolbar's up arrow reaches onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupToField()
        setupCcField()
        setupBccField()
        initBodyEditor()
        // The attachment fragment must exist before renderData calls loadInitialAttachments or
        // before any action option opens the picker.
        addAttachmentFragment()
    }

    private fun updateFromView(model: OptionModel?) {
        val fromBinding: SingleTextBinding = binding.fromField
        // A null model hides the whole From row and leaves the text unchanged.
        fromBinding.root.isVisible = model != null
        if (model != null) {
            val value = model.style.resolve(this)
            ViewEventTracker.setTextValue(fromBinding.textView, value)
        }
    }

    private fun updateToSection(model: ToField?) {
        val toFieldBinding = binding.toField
        // A null ToField hides the section. Otherwise the title is taken from toLabel and each
        // initial user is added as a token.
        toFieldBinding.root.isVisible = model != null
        if (model != null) {
            ViewEventTracker.setTextValue(toFieldBinding.titleText, model.toLabel.resolve(this))
            for (token in model.toUsers) {
                toFieldBinding.tokenInput.addObject(token)
            }
        }
    }

    private fun updateCcSection(isShowCC: Boolean, users: List<UserItem>) {
        val ccFieldBinding = binding.ccField
        // The CC and BCC sections add their initial tokens only when the section is shown, so
        // hidden sections stay empty.
        ccFieldBinding.root.isVisible = isShowCC
        if (isShowCC) {
            for (token in users) {
                ccFieldBinding.tokenInput.addObject(token)
            }
        }
    }

    private fun updateBccSection(isShowBcc: Boolean, users: List<UserItem>) {
        val bccFieldBinding = binding.bccField
        bccFieldBinding.root.isVisible = isShowBcc
        if (isShowBcc) {
            for (token in users) {
                bccFieldBinding.tokenInput.addObject(token)
            }
        }
    }

    private fun updatePrivacySection(noteType: NoteType?) {
        val privacyItem: SwitchItemBinding = binding.privacyItem
        privacyItem.root.isVisible = noteType != null
        if (noteType != null) {
            // The switch can be changed only when isNoteTypeFieldEnabled is true, and it is
            // checked for every non-private note type.
            privacyItem.switchView.isEnabled = noteType.isNoteTypeFieldEnabled
            ViewEventTracker.setChecked(privacyItem.switchView, !noteType.isPrivate())
        }
    }

    private fun renderData(data: ResponseUIData) {
        // The form is filled only once, with the first data state
        if (initialized) return
        initialized = true
        // Saved for later taps on the From field. A missing fromField gives an empty list.
        fromOptions = data.fromField?.fromOptions ?: emptyList()
        // A missing toField counts as unrestricted.
        isToFieldRestricted = data.toField?.isToFieldCustomValuesRestricted ?: false
        // Sets the same four visibilities as the data view of showLoading, but with the progress
        // bar hidden and the data view shown.
        binding.contentView.isVisible = true
        binding.progressBar.isVisible = false
        binding.dataView.isVisible = true
        binding.errorView.isVisible = false
        loadActionOptions(
            isShowCannedResponse = data.isShowCannedResponse,
            isShowSolutions = data.isShowSolution,
            isShowAttachment = data.isShowAttachment,
            passActions = data.responseActions
        )
        updateFromView(data.fromField?.selectedFromOption)
        updateToSection(data.toField)
        updateCcSection(data.isShowCCField, data.ccUsers)
        updateBccSection(data.isShowBCCField, data.bccUsers)
        updatePrivacySection(data.noteType)
        loadBodyHtml(data.body)
        loadInitialAttachments(data.attachments)
    }

    /**
     * Any result from the properties screen sends SendEmptyResponse, whatever the result contains.
     */
    private fun onPropertiesEdited() = viewModel.handleEvent(ResponseEvent.SendEmptyResponse)

    private fun insertCannedResponse(data: CannedResponseActivityResult) {
        // The canned HTML is inserted first. Each attachment that came with it is then cast and
        // added to the fragment, and null attachments add nothing.
        binding.body.webView.insertHtml(data.content)
        data.attachments?.forEach {
            attachmentFragment.addItem(it as AttachmentItem)
        }
    }

    private fun insertSolutionLink(content: String) {
        binding.body.webView.insertHtml(content)
    }

    private fun updateCcList(items: List<UserItem>) {
        // Clearing before adding replaces the old suggestions. onFilterComplete with the new count
        // tells the token view that the asynchronous filter has finished.
        ccAdapter.clearItems()
        ccAdapter.addItems(items)
        binding.ccField.tokenInput.onFilterComplete(items.size)
    }

    private fun sendCcFilter(filterText: String) {
        // CC filter text is sent as WatcherQueryChanged.
        viewModel.handleEvent(ResponseEvent.WatcherQueryChanged(filterText))
    }
    private fun setupCcField() {
        val ccFieldBinding = binding.ccField
        ViewEventTracker.setTextById(ccFieldBinding.titleText, R.string.common_cc)
        // This identifier must equal the CC string matched in observeACFieldFilterEvent, or filter
        // text for this field is dropped.
        val ccFilterEvent = "CC_FIELD_FILTER_EVENT_IDENTIFIER"
        ccAdapter = SuggestionAdapter(this, eventBus, ccFilterEvent, ArrayList<UserItem>())
        setupTokenField(ccFieldBinding.tokenInput, ccAdapter)
    }

    private fun updateBccList(items: List<UserItem>) {
        bccAdapter.clearItems()
        bccAdapter.addItems(items)
        binding.bccField.tokenInput.onFilterComplete(items.size)
    }

    private fun sendBccFilter(filterText: String) {
        // BCC filter text is sent as RequesterQueryChanged.
        viewModel.handleEvent(ResponseEvent.RequesterQueryChanged(filterText))
    }
    private fun setupBccField() {
        val bccFieldBinding = binding.bccField
        ViewEventTracker.setTextById(bccFieldBinding.titleText, R.string.common_bcc)
        // Must match the BCC branch of observeACFieldFilterEvent.
        val bccFilterEvent = "BCC_FIELD_FILTER_EVENT_IDENTIFIER"
        bccAdapter = SuggestionAdapter(this, eventBus, bccFilterEvent, ArrayList<UserItem>())
        setupTokenField(bccFieldBinding.tokenInput, bccAdapter)
    }

    private fun updateToList(items: List<UserItem>) {
        toAdapter.clearItems()
        toAdapter.addItems(items)
        binding.toField.tokenInput.onFilterComplete(items.size)
    }

    private fun sendToFilter(filterText: String) {
        // To filter text is sent as AssigneeQueryChanged.
        viewModel.handleEvent(ResponseEvent.AssigneeQueryChanged(filterText))
    }

    private fun setupToField() {
        val toFieldBinding = binding.toField
        // The To title is not set here. updateToSection sets it later from the data state's
        // toLabel.
        val toFilterEvent = "TO_FIELD_FILTER_EVENT_IDENTIFIER"
        toAdapter = SuggestionAdapter(this, eventBus, toFilterEvent, ArrayList<UserItem>())
        setupTokenField(toFieldBinding.tokenInput, toAdapter)
    }

    private fun setupTokenField(tokenView: FSUserTokenCompleteTextView, searchAdapter: SearchAdapter) {
        // Commas separate tokens and tapping a token deletes it. Best guess is off, so typed text
        // is not turned into the closest suggestion. Duplicate tokens are refused, and the field
        // may collapse its tokens.
        tokenView.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
        tokenView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Delete)
        tokenView.performBestGuess(false)
        tokenView.allowDuplicates(false)
        tokenView.allowCollapse(true)
        tokenView.setAdapter(searchAdapter)
    }

    companion object {

        private const val FRAGMENT_TAG_OPTION_CHOOSER = "FRAGMENT_TAG_OPTION_CHOOSER"

        /**
         * The scroll delay and the initial attachment delay are both 0.5 seconds.
         */
        private val scrollDelay = 0.5.seconds
        private val attachmentDelay = 0.5.seconds

        // Args are handed over through this field instead of intent extras
        private var pendingArgs: TicketDraft? = null

        private val TAG = TicketResponse2Activity::class.java.simpleName

        /**
         * Stores the draft as a side effect, so it must be called right before starting the
         * returned intent. A second call before the first activity's onCreate replaces the first
         * draft.
         */
        fun newIntent(context: Context, args: TicketDraft): Intent {
            val intent = Intent(context, TicketResponse2Activity::class.java)
            pendingArgs = args
            return intent
        }
    }

    private fun consumePendingArgs() {
        // The retained instance from a configuration change takes precedence over pendingArgs.
        // When both are null, args stays uninitialized and checkArgsPresent finishes the screen.
        val injected = lastCustomNonConfigurationInstance as TicketDraft? ?: pendingArgs ?: return
        args = injected
        // The field is cleared once taken, so a later instance started without a fresh newIntent
        // finishes instead of reusing this draft. A configuration change hands the draft over below.
        pendingArgs = null
    }

    /**
     * Hands the current draft to the next instance across a configuration change, where
     * consumePendingArgs reads it back.
     */
    override fun onRetainCustomNonConfigurationInstance(): Any? = args

    override fun onAttachmentsChanged(
        addedAttachments: List<AttachmentItem>
    ) {
        // The scroll waits scrollDelay, 0.5 seconds, before bringing the attachment container into
        // view. The list is forwarded at once, and addedAttachments is not read.
        lifecycleScope.launch {
            delay(scrollDelay)
            ViewUtils.scrollToView(binding.scrollView, binding.attachmentContainer)
        }
        dispatchAttachments()
    }

    override fun onNoAttachments() {
        // Forwards the now empty list, so the view model also learns when the last attachment is
        // removed.
        dispatchAttachments()
    }

    override fun getLayoutId(): Int = binding.errorView.id

    /**
     * Supplies the inflated layout root to BaseActivity.
     */
    override fun getRootView(): View = binding.root

    private fun addAttachmentFragment() {
        supportFragmentManager.run {
            // commitAllowingStateLoss does not throw if the state has already been saved. The
            // fragment is registered under the tag FRAGMENT_TAG_ATTACHMENT.
            val transaction = beginTransaction()
            attachmentFragment = FSAttachmentFragment.newInstance(this@TicketResponse2Activity)
            transaction.add(binding.attachmentContainer.id, attachmentFragment, "FRAGMENT_TAG_ATTACHMENT")
            transaction.commitAllowingStateLoss()
        }
    }

    private fun loadInitialAttachments(attachments: List<AttachmentItem>) {
        if (attachments.isNotEmpty()) {
            lifecycleScope.launch {
                // After attachmentDelay (0.5 s), each initial attachment is passed to addItem.
                // Nothing runs if the list is empty or the activity is destroyed before the delay
                // ends.
                delay(attachmentDelay)
                for (attachment in attachments) {
                    attachmentFragment.addItem(attachment)
                }
            }
        }
    }

    private fun updateSubjectError(isShowError: Boolean) {
        // Called on every data state with data.isShowProgress. True shows a message dialog with
        // the subject-empty text, and false dismisses any dialog shown this way.
        if (isShowError) {
            showMessageDialog(null, getString(R.string.subject_empty), false)
        } else {
            dismissMessageDialog()
        }
    }

    private fun showMessage(message: UserMessage) {
        // Both styles show the resolved text, SNACK_BAR through showToastMessage and TOAST through
        // a short platform Toast.
        when (message.style) {
            UserMessage.Style.SNACK_BAR -> {
                showToastMessage(message.message.resolve(this))
            }
            UserMessage.Style.TOAST -> {
                Toast.makeText(this, message.message.resolve(this), Toast.LENGTH_SHORT).show()
            }
        }
        // Sent after each message is shown, so every data state that carries a message triggers
        // one ResetFormState.
        viewModel.handleEvent(ResponseEvent.ResetFormState)
    }

    private fun showSelvoLin(title: String, options: List<Option>, listener: OnSelectionListener) {
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Any chooser still open is removed in the same transaction that shows the new one, so at
        // most one chooser with this tag exists.
        val prev: Fragment? = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_OPTION_CHOOSER)
        if (prev != null) {
            ft.remove(prev)
        }

        // Search and cancel are enabled only above nine options. For example, 10 options turn both
        // on and 9 leave both off.
        val isSearchEnabled = options.size > 9
        val isCancelEnabled = isSearchEnabled
        SelvoLinBottomSheetDialogFragment.newInstance(title,
            ArrayList(options),
            listener,
            null,
            isSearchEnabled,
            isCancelEnabled).show(ft, FRAGMENT_TAG_OPTION_CHOOSER)
    }

    /**
     * MAIN delivery runs the handler on the main thread, so the view model is called from there.
     * Identifiers that match no branch are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun observeACFieldFilterEvent(ev: StringPair) {
        when (ev.first) {
            "TO_FIELD_FILTER_EVENT_IDENTIFIER" -> {
                sendToFilter(ev.second)
            }
            "CC_FIELD_FILTER_EVENT_IDENTIFIER" -> {
                sendCcFilter(ev.second)
            }
            "BCC_FIELD_FILTER_EVENT_IDENTIFIER" -> {
                sendBccFilter(ev.second)
            }
        }
    }

}
