/*
 * Shows a Compose screen and closes once the injected WorkspaceMoveViewModel emits a send event.
 * It returns a LantaRixResult to the caller on success and finishes without a result when the
 * event is Idle. Arguments from the launching intent feed the dependency component that injects
 * the view-model factory.
 */
package talnero.libraries.common.ui.view.lantarix.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base4.BaseActivity
import app.lantarix.LantaRixComposables
import talnero.libraries.common.ui.di.CommonUILibComponentFactoryProviderProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.move.WorkspaceMoveViewModel
import lantarix.LantaRixArgs
import lantarix.LantaRixResult
import workspace.ui.state.SendEvent

@StabilityInferred(parameters = 0)
class LantaRixActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily by viewModels, so the factory is first read when sendEvents is collected,
     * after injection has run.
     */
    private val viewModel: WorkspaceMoveViewModel by viewModels { viewModelFactory }

    private lateinit var args: LantaRixArgs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        setContent(content = LantaRixComposables.lantaRixLambda as @Composable () -> Unit)
        // parseArgs must come before injectDependencies because the component is created from
        // args.
        parseArgs()
        injectDependencies()
        observeState()
    }

    private fun parseArgs() {
        args = LantaRixArgs.fromIntent(intent)
    }

    private fun injectDependencies() {
        (applicationContext as CommonUILibComponentFactoryProviderProvider)
            .componentFactory().lantaRixFactory().create(args).inject(this)
    }

    private fun observeState() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and restarted on the next start, so events are not handled in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.sendEvents.collect {
                        handleUiState(it)
                    }
                }
            }
        }
    }

    private fun handleUiState(state: SendEvent) {
        when (state) {
            is SendEvent.SendSuccessAndFinish -> finishWithResult(state.result)
            // No setResult call here, so the caller receives Android's default cancelled result.
            SendEvent.Idle -> finish()
        }
    }

    private fun finishWithResult(lantaRixResult: LantaRixResult) {
        val intent = Intent()
        // The caller reads the outcome under "KEY_RESULT" along with RESULT_OK.
        intent.putExtra("KEY_RESULT", lantaRixResult)
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        /**
         * Arguments travel under "KEY_ARGS" for LantaRixArgs.fromIntent in parseArgs.
         */
        fun newIntent(context: Context, args: LantaRixArgs): Intent {
            return Intent(context, LantaRixActivity::class.java)
                .putExtra("KEY_ARGS", args)
        }
    }
}
