/*
 * Hosts an editor for a ticket's resolution notes, driven by ResolutionNotesViewModel. The
 * activity forwards user and bottom-sheet callbacks to the view model as FreddyEvent values and
 * renders what the view model emits. onCreate must read and check the args before injection,
 * because the injector is created from those args and the view model factory comes from injection.
 * While the activity is at least started, it collects two streams. One is UI state, which sets the
 * title, button text, body, progress and content frame. The other is one-off ResolutionNoteEvent
 * values, which finish the screen, show dialogs or the bottom sheet, or return the edited note.
 */
package com.talnero.helpdesk.v2.ui.ticket.editresolutionnotes.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.base.BaseBindingActivity
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import ticket.resolution2.TicketEditResolutionNotesArgs
import extensions.setTextValue
import view2.GenerateResolutionNotesBottomSheetFragment
import resolutionnotes2.GenerateResolutionNotesArgs
import javax.inject.Inject
import kotlinx.coroutines.launch
import resolutionnotes3.EditResolutionNotesUiState
import resolutionnotes3.FreddyEvent
import resolutionnotes3.ResolutionNoteEvent
import app.user.navigation.HtmlUtils
import app.user.navigation.ViewUtils
import ticket.resolutionnotes.ResolutionNotesViewModel

@StabilityInferred(parameters = 0)
class TicketEditResolutionNotesActivity : BaseBindingActivity(),
    GenerateResolutionNotesBottomSheetFragment.Listener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is read lazily on first access of viewModel, which happens only in observeEvents
     * or callbacks, after injectDependencies has set it.
     */
    private val viewModel by viewModels<ResolutionNotesViewModel> { viewModelFactory }

    private lateinit var args: TicketEditResolutionNotesArgs

    /**
     * When args were never assigned, the activity finishes and returns false, so onCreate skips
     * injection, which would otherwise fail without args.
     */
    private fun checkArgs(): Boolean {
        if (!::args.isInitialized) {
            finish()
            return false
        }
        return true
    }

    private fun onResolutionNoteEvent(event: ResolutionNoteEvent) {
        // Each branch maps one event from the view model's events stream to a single screen
        // action; only Discarded and EditResolutionNotesUpdated close the screen.
        when (event) {
            is ResolutionNoteEvent.ResolutionNoteDiscarded -> {
                finish()
            }

            ResolutionNoteEvent.ResolutionNoteCancelled -> {
                showConfirmDialog()
            }

            ResolutionNoteEvent.ResolutionNoteSaved -> {
                showFreddyBottomSheet()
            }

            is ResolutionNoteEvent.ShowNoConversationPopup -> {
                showNoConversationPopup(event.message)
            }

            is ResolutionNoteEvent.EditResolutionNotesUpdated -> {
                returnResult(event.resolutionNote)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        readArgs()

        // Stopping here leaves viewModelFactory unset, so nothing below may touch viewModel.
        if (!checkArgs()) return

        injectDependencies()
        setupToolbar()
        setupListeners()
        observeEvents()
    }

    private fun injectDependencies() {
        TalneRoApp.get(this).component().resolutionNotesInjectorFactory().create(args).inject(this)
    }

    private fun readArgs() {
        args = TicketEditResolutionNotesArgs.fromIntent(intent)
    }

    private fun showFreddyBottomSheet() {
        supportFragmentManager.beginTransaction().apply {
            // Any sheet already shown under the same tag is removed in this transaction, so
            // repeated ResolutionNoteSaved events leave at most one sheet; show() with a
            // transaction adds the dialog and commits it.
            val prev = supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_FREDDY_RESOLUTION_NOTES")
            if (prev != null) remove(prev)

            val dialogFragment = GenerateResolutionNotesBottomSheetFragment.newInstance(
                GenerateResolutionNotesArgs(
                    ticketDisplayID = args.ticketID
                )
            )

            dialogFragment.show(this, "FRAGMENT_TAG_FREDDY_RESOLUTION_NOTES")
        }

    }

    private fun updateUi(state: EditResolutionNotesUiState) {
        // title and submitText are string resource ids, resolved on every state emission.
        supportActionBar?.title = getString(state.title)
        binding.actionButton.setTextValue(getString(state.submitText))
        renderState(state)
    }

    private fun renderState(state: EditResolutionNotesUiState) {
        showContent(state.body)
        setLoading(state.isShowProgress)
        // Once a message has been shown, tell the view model so it is not shown again
        state.userMessage?.let {
            showUserMessage(it)
            viewModel.onEvent(FreddyEvent.FreddyClosed)
        }
        // The content frame is visible only while isFreddyEnabled is true.
        binding.contentFrame.isVisible = state.isFreddyEnabled
    }

    private fun returnResult(resolutionNote: String) {
        // The note is returned with RESULT_OK under EXTRA_KEY_RESOLUTION_NOTES; the caller reads
        // it from that key.
        setResult(
            RESULT_OK,
            Intent().putExtra(
                "EXTRA_KEY_RESOLUTION_NOTES",
                resolutionNote
            )
        )
        finish()
    }

    private fun observeEvents() {
        lifecycleScope.launch {
            // Both collectors are cancelled when the activity falls below STARTED and restarted on
            // return; the two child launches let state and events be collected at the same time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        updateUi(state)
                    }
                }

                launch {
                    viewModel.events.collect { event ->
                        onResolutionNoteEvent(event)
                    }
                }
            }
        }
    }

    private fun showNoConversationPopup(message: String) {
        // The keyboard is hidden first so it does not cover the dialog.
        ViewUtils.hideKeyboard(this@TicketEditResolutionNotesActivity)
        val title = getString(R.string.conversations_all_doneWithPendingNotes)
        showAlertDialog(
            title,
            message,
            getString(R.string.btn_ok).uppercase(),
            null,
            null,
            null,
            false,
        )
    }

    /**
     * Back navigation from the bottom sheet is reported to the view model as FreddyRequested.
     */
    override fun onNavigateBack() {
        viewModel.onEvent(FreddyEvent.FreddyRequested)
    }

    override fun onContentChanged(content: String) {
        viewModel.onEvent(FreddyEvent.OnBodyContentChanged(content))
    }

    override fun onPrimaryAction() {
        viewModel.onEvent(FreddyEvent.FreddyRetried)
    }

    override fun onSecondaryAction() {
        viewModel.onEvent(FreddyEvent.FreddyDismissed)
    }

    override fun onNoteGenerated(resolutionNotes: String) {
        // Generated text is wrapped as a SpannedString and converted to HTML. The same HTML is
        // loaded into the body and sent to the view model, so both hold identical content.
        HtmlUtils.toHtml(
            SpannedString.valueOf(resolutionNotes)
        )!!.also {
            loadHtmlBody(it)
            viewModel.onEvent(FreddyEvent.InsertFreddyGeneratedContent(it))
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            args: TicketEditResolutionNotesArgs
        ): Intent = Intent(
            context,
            TicketEditResolutionNotesActivity::class.java
        ).apply {
            // Args travel as the KEY_ARGS extra; readArgs rebuilds them from this intent through
            // fromIntent.
            putExtra("KEY_ARGS", args)
        }
    }

}
