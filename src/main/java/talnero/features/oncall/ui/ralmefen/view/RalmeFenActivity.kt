/*
 * Hosts a Compose screen driven by RalmeFenViewModel and turns its navigation effects into
 * finishing, opening a shift detail screen, or opening the LorveLor screen. Both screens are
 * started through activity-result launchers, and each result is passed straight back to the view
 * model. The launchers are created as property initializers, so they are registered before
 * onCreate, as registerForActivityResult requires. In onCreate, injection comes before collection
 * so the lazily created view model can find its factory.
 */
package talnero.features.oncall.ui.ralmefen.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base4.BaseActivity
import app.oncall.contracts.ShiftDetailContract
import app.oncall.contracts.LorveLorContract
import app.ralmefen.ShiftDetailNavigation
import talnero.features.oncall.data.model.OnCallRosterType
import talnero.features.oncall.di.OnCallFeatureComponentFactoryProviderProvider
import kotlinx.coroutines.launch
import oncall.ralmefen.RalmeFenComposables
import oncall.ralmefen.ui.RalmeFenViewModel
import shiftdetails.ShiftDetailsArgs
import java.time.ZonedDateTime
import javax.inject.Inject

class RalmeFenActivity() : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: RalmeFenViewModel by viewModels { viewModelFactory }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, RalmeFenActivity::class.java)
        }
    }

    /**
     * Results can also arrive after the activity is recreated. They reach the view model only
     * after onCreate has injected the factory.
     */
    private val shiftDetailLauncher =
        registerForActivityResult(ShiftDetailContract()) { result ->
            viewModel.onShiftDetailResult(result)
        }

    private val lorveLorLauncher = registerForActivityResult(LorveLorContract()) { result ->
        viewModel.onLorveLorResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        startCollecting()
        setContent(content = RalmeFenComposables.ralmeFenLambda as @Composable () -> Unit)
    }

    private fun handleState(state: ShiftDetailNavigation) {
        // For NavigateToShiftDetailPage, state.agentGroupId is passed on as currentAgentGroupId.
        when (state) {
            // NavigateBack finishes without a result. NavigateClose instead launches
            // LorveLorContract, and that result goes to onLorveLorResult.
            ShiftDetailNavigation.NavigateBack -> finish()
            is ShiftDetailNavigation.NavigateClose -> openLorveLor()
            is ShiftDetailNavigation.NavigateToShiftDetailPage -> openShiftDetail(state.scheduleId, state.scheduleName, state.shiftId, state.eventStartTime, state.eventEndTime, state.workspaceId, state.agentGroupId, state.rosterType, state.shiftEventId, state.isOverriddenShift)
        }
    }

    /**
     * Like the launchers, this relies on the Application object implementing the provider
     * interface; if it does not, the cast throws.
     */
    private fun injectDependencies() = ((applicationContext as OnCallFeatureComponentFactoryProviderProvider).provideOnCallFeatureComponentFactoryProvider()).provideRalmeFenComponentFactory().create().inject(this)

    private fun startCollecting() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.effects.collect {
                        handleState(it)
                    }
                }
            }
        }
    }

    /**
     * The parameters are handed to ShiftDetailsArgs by position, and most are Long. Reordering
     * them compiles without error but silently mixes up the IDs.
     */
    private fun openShiftDetail(
        scheduleId: Long,
        scheduleName: String,
        shiftId: Long,
        eventStartTime: ZonedDateTime,
        eventEndTime: ZonedDateTime,
        workspaceId: Long?,
        currentAgentGroupId: Long,
        rosterType: OnCallRosterType,
        shiftEventId: Long,
        isOverriddenShift: Boolean
    ) {
        // The returned value is delivered to viewModel.onShiftDetailResult through
        // shiftDetailLauncher's callback.
        shiftDetailLauncher.launch(
            ShiftDetailsArgs(
                scheduleId,
                scheduleName,
                shiftId,
                eventStartTime,
                eventEndTime,
                workspaceId,
                currentAgentGroupId,
                rosterType,
                shiftEventId,
                isOverriddenShift
            )
        )
    }

    private fun openLorveLor() {
        // LorveLorContract takes Unit as input, so no data is sent, and the reply reaches
        // viewModel.onLorveLorResult.
        lorveLorLauncher.launch(Unit)
    }
}
