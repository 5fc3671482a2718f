/*
 * Shows a Compose bottom sheet that generates a resolution note and hands the copied text to a
 * parent fragment or activity implementing Listener. onAttach picks the listener, onCreate injects
 * the factory using the arguments, and onCreateView starts collecting view-model events. A
 * CopyToClipboard event forwards the text and dismisses the sheet, and onDetach drops the listener
 * reference.
 */
package view2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base4.SessionFragment
import app.modules.api.ModuleComponentsHolder
import javax.inject.Inject
import kotlinx.coroutines.launch
import resolutionnotes2.GenerateResolutionNotesArgs
import resolutionnotes2.GenerateResolutionNotesEvent
import app.resolutionnote.content.GenerateResolutionNotesScreen
import theme.ThemeWrapper
import app.resolutionnotes.di.ResolutionNotesViewModel

/**
 * Bottom sheet hosting the generate resolution notes screen.
 * On a copy event the note text is passed to the attached [Listener]
 * and the sheet is dismissed.
 */
class GenerateResolutionNotesBottomSheetFragment : SessionFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var listener: Listener? = null

    /**
     * The factory is only read on first access, so viewModel must not be touched before onCreate
     * injects it, or the lateinit read throws.
     */
    private val viewModel: ResolutionNotesViewModel by viewModels { viewModelFactory }

    /**
     * Parsed once on first use, during injection, and cached after that.
     */
    private val argsLazy by lazy { readArgs() }

    // Implemented by the parent fragment or the activity to receive the note.
    interface Listener {
        fun onNoteGenerated(note: String)
    }

    private fun readArgs(): GenerateResolutionNotesArgs {
        val bundle = arguments
        // A fragment created without arguments, for example not through newInstance, fails here
        // during onCreate.
        return bundle?.let { GenerateResolutionNotesArgs.fromBundle(it) }
            ?: throw IllegalArgumentException("args must not be null")
    }

    private fun handleEvent(event: GenerateResolutionNotesEvent) {
        when (event) {
            is GenerateResolutionNotesEvent.CopyToClipboard -> {
                // With no listener attached the text is dropped, but the sheet still closes.
                listener?.onNoteGenerated(event.text)
                dismiss()
            }
        }
    }

    /**
     * Requires an attached activity whose application context implements ModuleComponentsHolder;
     * otherwise the cast throws.
     */
    private fun injectDependencies14() {
        (activity?.applicationContext as ModuleComponentsHolder)
            .components
            .resolutionNotesComponentFactory()
            .create(argsLazy)
            .inject(this)
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, so events are not
            // handled while the sheet is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    handleEvent(event)
                }
            }
        }
    }

    private fun setupObservers() {
        observeEvents()
    }

    @Composable
    override fun renderContent() {
        ThemeWrapper {
            val nestedScrollInterop = rememberNestedScrollInteropConnection()
            GenerateResolutionNotesScreen(
                viewModel = viewModel,
                nestedScrollInterop = nestedScrollInterop
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies14()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, giving each new view its own collector bound to that view's
        // lifecycle.
        setupObservers()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the activity; if neither implements Listener, listener
        // stays null.
        when {
            parentFragment is Listener -> listener = parentFragment as Listener
            activity is Listener -> listener = activity as Listener
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        /** Creates a new instance of the fragment with the provided [args]. */
        fun newInstance(args: GenerateResolutionNotesArgs) =
            GenerateResolutionNotesBottomSheetFragment().apply {
                // bundleOf accepts only types a Bundle can hold, so args must be parcelable or
                // serializable.
                arguments = bundleOf("KEY_ARGS" to args)
            }
    }
}
