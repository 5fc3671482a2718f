/*
 * Hosts a Compose resolution-notes screen inside a fragment and turns one-shot effects from the
 * view model into navigation, dialogs and snackbars. Arguments are read from the fragment bundle
 * in onCreate before injection, because the injected component is keyed by the ticket session and
 * ticket id those arguments carry. The view model's effects flow is collected only while the view
 * is at least STARTED. Each effect becomes a discard dialog, a launch of the edit screen, an
 * options bottom sheet or a snackbar, and the user's choices on those go back to the view model as
 * actions.
 */
package ui.ticket.resolutionnotes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.args.FragmentArgs
import app.base2.BaseFragment
import app.content.resolve
import app.ui.binding.ComposeScrollBinding
import account.Option
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment
import ticket.notes.TicketResolutionNotesArgs
import ticket.resolution2.TicketEditResolutionNotesArgs
import app.ticket.resolutionnotes.TicketEditResolutionNotesContract
import resolution.notes.ResolutionNotesOption
import resolution.notes.ResolutionNotesAction
import resolution.notes.ResolutionNotesEvent
import resolutionnote.viewmodel.ResolutionNotesViewModel
import resolutionnote.view.component.TicketResolutionNotesScreen
import ui.card.SnackbarBuilder
import theme.ThemeWrapper
import ui.tracking.ViewEventTracker
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

class TicketResolutionNotesFragment : BaseFragment() {
    /**
     * Loaded in onCreate; setAutoCloseEnabled may later replace it with a modified copy.
     */
    private lateinit var args: TicketResolutionNotesArgs

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is only set by injectDependencies in onCreate, so the view model must not be
     * accessed before then.
     */
    private val viewModel by viewModels<ResolutionNotesViewModel> { viewModelFactory }
    private lateinit var fragmentResolutionNotesBinding: ComposeScrollBinding

    /**
     * Registered at construction time, because activity result launchers have to be registered
     * before the fragment reaches the created state.
     */
    private val resolutionLauncher =
        registerForActivityResult(TicketEditResolutionNotesContract()) { result ->
            onResolutionResult(result)
        }

    /**
     * No layout resource is used; the view comes from the binding through getContentView.
     */
    override fun getLayoutResId(): Int = 0

    /**
     * Valid only after onCreateView has assigned the binding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun getContentView(): View = fragmentResolutionNotesBinding.root

    companion object {
        /**
         * The arguments travel in the bundle, so they survive fragment recreation and
         * loadArguments can read them back.
         */
        fun newInstance(args: TicketResolutionNotesArgs): TicketResolutionNotesFragment {
            val fragment = TicketResolutionNotesFragment()
            fragment.arguments = FragmentArgs.toBundle(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before injectDependencies, which reads the ticket session and ticket id from
        // args.
        loadArguments()
        injectDependencies()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentResolutionNotesBinding = ComposeScrollBinding.inflate(inflater, container, false)
        return fragmentResolutionNotesBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
        fragmentResolutionNotesBinding.composeView.setContent {
            CreateContent()
        }
    }

    private fun loadArguments() {
        args = TicketResolutionNotesArgs.fromBundle(requireArguments())
    }

    private fun injectDependencies() {
        TalneRoApp
            .from(requireContext())
            .getTicketComponent(
                args.ticketSessionId,
                args.ticketId.toString(),
            ).resolutionNotesComponentFactory()
            .create(args)
            .inject(this)
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // effects are not handled while the screen is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { handleEffect(it) }
            }
        }
    }

    private fun handleEffect(event: ResolutionNotesEvent) {
        when (event) {
            is ResolutionNotesEvent.NavigateBack -> {
                // Going back does not leave directly; the user first confirms through the discard
                // dialog.
                showDiscardDialog()
            }

            is ResolutionNotesEvent.NavigateToEditResolutionNotesScreen -> {
                // The ticket and notes come from the event, while isConversationsEmpty comes from
                // this fragment's own arguments.
                resolutionLauncher.launch(
                    TicketEditResolutionNotesArgs(
                        ticketID = event.ticketId,
                        ticketWorkspaceId = event.ticketWorkspaceId,
                        resolutionNotes = event.resolutionNotes,
                        isConversationsEmpty = args.isConversationsEmpty,
                    ),
                )
            }

            is ResolutionNotesEvent.ShowOptionsMenuScreen -> {
                showResolutionOptions(event.options)
            }

            is ResolutionNotesEvent.ShowSnackBar -> {
                // The message is resolved against the current context only when the snackbar is
                // shown.
                SnackbarBuilder(
                    parentView = requireView(),
                    message = event.message.resolve(requireContext()),
                ).build()
                    .show()
            }
        }
    }

    private fun showDiscardDialog() {
        // Only the confirm button has a handler; cancel passes null.
        showAlertDialog(
            getString(R.string.dialog_title_comment),
            getString(R.string.dialog_discard_prompt),
            getString(R.string.dialog_discard).uppercase(Locale.getDefault()),
            ::onConfirmClick,
            getString(R.string.dialog_cancel).uppercase(Locale.getDefault()),
            null,
            true,
        )
    }

    private fun onConfirmClick(view: View) {
        ViewEventTracker.onViewClick(view)
        // Confirming the discard is reported to the view model as a delete action.
        viewModel.handleEvent(ResolutionNotesAction.OnDeleteClicked)
    }

    private fun showResolutionOptions(options: List<ResolutionNotesOption>) {
        val title = getString(R.string.resolution_options_title)
        val optionList =
            options.map {
                // The non-null assertion on icon throws if any option arrives without one.
                Option(
                    it.style.resolve(context = requireContext()),
                    it.id,
                    it.icon!!,
                )
            }
        SelvoLinBottomSheetDialogFragment
            .newInstance(
                title,
                optionList,
                ::onOptionSelected,
                null,
                false,
                false,
            )
            .show(
                parentFragmentManager,
                "RESOLUTION_NOTE_CHOOSER_FRAGMENT",
            )
    }

    private fun onOptionSelected(option: Option) {
        viewModel.handleEvent(ResolutionNotesAction.OnOptionClicked(option.id))
    }

    @Composable
    private fun CreateContent() {
        ThemeWrapper {
            TicketResolutionNotesScreen(viewModel = viewModel)
        }
    }

    private fun onResolutionResult(resolutionNotes: String?) {
        // A null result is ignored; any non-null string, even an empty one, triggers
        // OnRetryClicked, and the returned text itself is not forwarded.
        resolutionNotes?.let {
            viewModel.handleEvent(ResolutionNotesAction.OnRetryClicked)
        }
    }

    fun setAutoCloseEnabled(autoClose: Boolean) {
        // Before onCreate has loaded args the call does nothing. The component built in
        // injectDependencies already received the earlier args, so only later reads of this field
        // see the copy.
        if (::args.isInitialized) {
            args = args.copy(hideBrAction = autoClose)
        }
    }
}
