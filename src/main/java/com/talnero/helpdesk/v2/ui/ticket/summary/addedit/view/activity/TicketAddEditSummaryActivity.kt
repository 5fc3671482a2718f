/*
 * Runs the screen for adding or editing a ticket summary. The screen reads its arguments from the
 * launching intent and builds an injected component from them. While the screen is at least
 * started, it collects the view model's state and effects. Callbacks from the generate-summary
 * bottom sheet and the screen's actions become AddEditSummaryEvent values sent to the view model.
 * State sets the toolbar title, button text, body, progress and user messages, and effects decide
 * navigation. Arguments must be read before injection, and injection must run before the view
 * model is first touched.
 */
package com.talnero.helpdesk.v2.ui.ticket.summary.addedit.view.activity

import Uf.GenerateSummaryBottomSheetFragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ui.tracking.ViewEventTracker
import app.content.UserMessage
import app.ticket.summary.TicketSummaryViewModel
import app.ui.base.BaseBindingActivity
import com.talnero.helpdesk.app.TalneRoApp
import app.user.navigation.HtmlUtils
import talnero.freddy.summary.AddEditSummaryEvent
import talnero.freddy.summary.AddEditSummaryNavigation
import talnero.freddy.summary.AddEditSummaryUIState
import javax.inject.Inject
import kotlinx.coroutines.launch
import ticket.summary.AddEditSummaryArgs

/**
 * Implements the bottom sheet's listener, so the sheet and the screen's actions report back
 * through the override methods below.
 */
class TicketAddEditSummaryActivity :
    BaseBindingActivity(),
    GenerateSummaryBottomSheetFragment.GenerateSummaryBottomSheetFragmentListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var args: AddEditSummaryArgs

    /**
     * Lazily created on first access, which must come after injectDependencies; before that the
     * lateinit factory is unset and reading it throws.
     */
    private val viewModel: TicketSummaryViewModel by viewModels { viewModelFactory }

    companion object {
        /**
         * Callers start this screen with this intent, which carries the arguments as an extra.
         */
        fun createIntent(context: Context, args: AddEditSummaryArgs): Intent =
            Intent(context, TicketAddEditSummaryActivity::class.java).putExtra("KEY_ARGS", args)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArgs()
        // When the check fails the activity is finishing and setup is skipped, so nothing touches
        // the view model or the factory.
        if (hasArgs()) {
            injectDependencies()
            setupToolbar()
            setupListeners()
            startCollecting()
        }
    }

    override fun onSummaryReady(summary: String) {
        // Converts the plain generated text to HTML, shows it in the body and stores it through
        // the view model. The !! throws if the conversion returns null.
        HtmlUtils.toHtml(SpannedString.valueOf(summary))!!.also { htmlContent ->
            loadHtmlBody(htmlContent)
            viewModel.onEvent(AddEditSummaryEvent.InsertContentBodyGeneratedByFreddy(htmlContent))
        }
    }

    override fun onContentChanged(content: String) = viewModel.onEvent(AddEditSummaryEvent.BodyContentChanged(content))

    /**
     * The secondary action saves and the primary action regenerates, which is the reverse of what
     * their order might suggest.
     */
    override fun onSecondaryAction() = viewModel.onEvent(AddEditSummaryEvent.SaveEvent)

    override fun onPrimaryAction() = viewModel.onEvent(AddEditSummaryEvent.RegenerateEvent)

    override fun onNavigateBack() = viewModel.onEvent(AddEditSummaryEvent.DismissEvent)

    // Closes the screen when it was started without arguments.
    private fun hasArgs(): Boolean {
        if (!::args.isInitialized) {
            finish()
            return false
        }
        return true
    }

    private fun readArgs() {
        args = AddEditSummaryArgs.fromIntent(intent)
    }

    private fun injectDependencies() {
        val componentFactory = TalneRoApp.get(this).component().ticketAddEditSummaryComponentFactory()
        componentFactory.create(args).inject(this)
    }

    private fun startCollecting() {
        lifecycleScope.launch {
            // Cancels both collectors when the screen drops below STARTED and relaunches them on
            // restart. The two child launches let state and effects be collected at the same time.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { renderState(it) } }
                launch { viewModel.effects.collect { handleEffect(it) } }
            }
        }
    }

    private fun handleEffect(effect: AddEditSummaryNavigation) {
        when (effect) {
            is AddEditSummaryNavigation.NavigateToFreddyScreen -> showGenerateSummaryFragment(effect)
            AddEditSummaryNavigation.NavigateUp -> finishWithResult()
            // A close request asks for confirmation first instead of finishing directly.
            AddEditSummaryNavigation.Close -> showConfirmDialog()
            AddEditSummaryNavigation.NavigateBack -> closeScreen()
        }
    }

    private fun showGenerateSummaryFragment(effect: AddEditSummaryNavigation.NavigateToFreddyScreen) {
        val tagName = "FRAGMENT_TAG_GENERATE_SUMMARY"
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Removing any sheet already shown in the same transaction keeps two generate sheets from
        // stacking under one tag.
        val existingInstance: Fragment? = supportFragmentManager.findFragmentByTag(tagName)
        if (existingInstance != null) {
            transaction.remove(existingInstance)
        }
        val fragment = GenerateSummaryBottomSheetFragment.newInstance(effect.args)
        fragment.show(transaction, tagName)
    }

    private fun renderState(state: AddEditSummaryUIState) {
        // The title and submit text in the state are string resource ids, which getString
        // resolves.
        supportActionBar?.title = getString(state.title)
        ViewEventTracker.setTextValue(binding.actionButton, getString(state.submitText))
        bindContent(state)
    }

    private fun bindContent(state: AddEditSummaryUIState) {
        showContent(state.body)
        setLoading(state.isShowProgress)
        val userMessage: UserMessage? = state.userMessage
        userMessage?.let { message ->
            showUserMessage(message)
            // Tells the view model that the message has been shown.
            viewModel.onEvent(AddEditSummaryEvent.CancelEvent)
        }
    }

    private fun finishWithResult() {
        Intent().apply {
            // The result has to be set before the screen finishes, so the caller sees RESULT_OK
            // with the updated flag set to true.
            putExtra("EXTRA_KEY_IS_SUMMARY_UPDATED", true)
            setResult(RESULT_OK, this)
            closeScreen()
        }
    }

    private fun closeScreen() {
        finish()
    }
}
