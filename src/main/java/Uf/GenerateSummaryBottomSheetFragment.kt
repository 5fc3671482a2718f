/*
 * Shows a summary-generation screen in a fragment and passes a finished summary back to whichever
 * host implements the listener interface. Arguments are read lazily from the fragment's bundle and
 * handed to a ticket component, which injects the view-model factory in onCreate. That injection
 * must happen before the view model is first touched. While its view is at least started, the
 * fragment collects the view model's effects, and a use-summary effect notifies the listener and
 * then dismisses the fragment.
 */
package Uf

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base4.SessionFragment
import app.modules.api.ModuleComponentsHolder
import theme.ThemeWrapper
import javax.inject.Inject
import kotlinx.coroutines.launch
import option.selection.SummaryEffect
import summary.args.GenerateSummaryArgs
import ticket.summary2.SummaryViewModel
import components2.GenerateSummaryScreen

class GenerateSummaryBottomSheetFragment : SessionFragment() {

    interface GenerateSummaryBottomSheetFragmentListener {
        fun onSummaryReady(summary: String)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var listener: GenerateSummaryBottomSheetFragmentListener
    private val viewModel: SummaryViewModel by viewModels { viewModelFactory }
    /**
     * Parsed on first use; throws if the fragment has no arguments, so newInstance is the expected
     * way to build it.
     */
    private val args: GenerateSummaryArgs by lazy {
        arguments?.let { GenerateSummaryArgs.fromBundle(it) }
            ?: throw IllegalArgumentException("args must not be null")
    }

    @Composable
    override fun renderContent() {
        ThemeWrapper {
            GenerateSummaryScreen(viewModel)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is checked before the activity, so if both implement the interface
        // the parent fragment receives the summary; a host with neither makes attaching fail at
        // once.
        listener =
            if (parentFragment is GenerateSummaryBottomSheetFragmentListener) {
                parentFragment as GenerateSummaryBottomSheetFragmentListener
            } else if (activity is GenerateSummaryBottomSheetFragmentListener) {
                activity as GenerateSummaryBottomSheetFragmentListener
            } else {
                throw IllegalArgumentException(
                    "Parent fragment or activity must implement GenerateSummaryBottomSheetFragmentListener"
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before anything reads viewModel, whose lazy delegate needs
        // viewModelFactory to be set.
        injectDependencies()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        observeState()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun injectDependencies() {
        // Requires an attached activity whose application context implements
        // ModuleComponentsHolder; otherwise the cast throws.
        val component = (activity?.applicationContext as ModuleComponentsHolder)
            .components
            .ticketComponentFactory()
            .create(args)
        component.inject(this)
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // effects are handled only while the view is visible.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect {
                    handleEvent(it)
                }
            }
        }
    }

    private fun handleEvent(effect: SummaryEffect) {
        when (effect) {
            is SummaryEffect.UseSummaryEffect -> {
                // The listener gets the summary before dismiss() is called.
                listener.onSummaryReady(effect.summary)
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(args: GenerateSummaryArgs): GenerateSummaryBottomSheetFragment =
            GenerateSummaryBottomSheetFragment().apply {
                arguments = bundleOf("KEY_ARGS" to args)
            }
    }
}
