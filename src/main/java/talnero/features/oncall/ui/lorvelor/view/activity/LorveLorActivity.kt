/*
 * Hosts a Compose screen backed by LorveLorDetailsViewModel and turns the view model's one-shot
 * events into a phone dial, an email draft, or a result handed back to the launching screen.
 * onCreate sets the content, injects the view model factory, starts collecting events and takes
 * over the back button. The back press is forwarded to the view model instead of closing the
 * screen, so leaving only happens through a ReturnResult event.
 */
package talnero.features.oncall.ui.lorvelor.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base4.BaseActivity
import app.intents.IntentHelper
import app.oncall2.LorveLorComposables
import app.priority.LorveLorAction
import app.priority.LorveLorEvent
import talnero.features.oncall.di.OnCallFeatureComponentFactoryProviderProvider
import kotlinx.coroutines.launch
import oncall.LorveLorResult
import lorvelor.details.LorveLorDetailsViewModel
import javax.inject.Inject

class LorveLorActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access through viewModelFactory, so nothing may touch it before
     * injectDependencies has run, or the lateinit factory throws
     * UninitializedPropertyAccessException.
     */
    private val viewModel: LorveLorDetailsViewModel by viewModels { viewModelFactory }

    companion object {

        /**
         * Builds a plain explicit intent with no extras; the screen needs no input data.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, LorveLorActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = LorveLorComposables.ContentLambda)
        injectDependencies()
        startCollecting()
        registerBackHandler()
    }

    private fun registerBackHandler() {
        // Bound to this activity's lifecycle and enabled from the start, so it replaces the
        // default back behaviour of finishing the activity.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.handleEvent(LorveLorAction.BackPressed)
        }
    }

    private fun handleEvent(event: LorveLorEvent) {
        when (event) {
            is LorveLorEvent.Dial -> {
                IntentHelper.dial(event.phoneNumber, this, packageManager)
            }

            is LorveLorEvent.SendEmail -> {
                IntentHelper.sendEmail(arrayOf(event.email), context = this, packageManager = packageManager)
            }

            is LorveLorEvent.ReturnResult -> returnResult(event.result)
        }
    }

    /**
     * Requires the Application object to implement OnCallFeatureComponentFactoryProviderProvider;
     * otherwise this cast throws at startup.
     */
    private fun injectDependencies() = ((applicationContext as OnCallFeatureComponentFactoryProviderProvider).provideOnCallFeatureComponentFactoryProvider()).provideLorveLorComponentFactory().create().inject(
        this
    )

    private fun returnResult(result: LorveLorResult) {
        val returnIntent = Intent()
        // The caller must read the result from this same key.
        returnIntent.putExtra("KEY_RESULT", result)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    private fun startCollecting() {
        lifecycleScope.launch {
            // Collection is cancelled whenever the activity drops below STARTED and restarted when
            // it returns, so events are handled only while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.events.collect {
                        handleEvent(it)
                    }
                }
            }
        }
    }
}
