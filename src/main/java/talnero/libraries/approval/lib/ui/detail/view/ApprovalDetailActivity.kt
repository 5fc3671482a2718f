/*
 * Hosts the Compose approval detail screen and turns the view model's navigation events into
 * Android actions: downloading a file, finishing with or without a result, opening a ticket or
 * change screen, or showing a dialog. Dependencies are injected in onCreate from a component built
 * with arguments read from the launch intent. Injection must run before observeState, because the
 * view model is created through the injected factory. A receiver for finished downloads is
 * registered only between onStart and onStop.
 */
package talnero.libraries.approval.lib.ui.detail.view

import app.analytics2.AnalyticsTracker
import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import approvaldetail.ApprovalDetailViewModel
import approval.detail.screen.ApprovalDetailScreen
import approval3.ApprovalTokenArgs
import app.base4.BaseActivity
import app.changedetail.ChangeDetailArgs
import app.changedetail.ChangeDetailContract
import approval.di.ApprovalLibComponentFactoryProviderProvider
import dialog.AlertDialogFragment
import app.approval.detail.ApprovalDetailEvent
import app.approval.detail.ApprovalNavigationEvent
import talnero.libraries.approval.lib.data.model.ApprovalModuleType
import app.intents.IntentHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import strings.StringRes
import ticketdetail.TicketDetailArgs
import ticketdetail.TicketDetailContract
import ui.tracking.ViewEventTracker

class ApprovalDetailActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * The delegate builds the view model on first access, which happens in observeState's
     * coroutine after injectDependencies has filled viewModelFactory.
     */
    private val viewModel by viewModels<ApprovalDetailViewModel> { viewModelFactory }
    /**
     * The same receiver instance is registered and unregistered on every start/stop pair.
     */
    private var downloadReceiver: BroadcastReceiver = DownloadCompleteReceiver()
    /**
     * The intent is read on first use, which is inside injectDependencies.
     */
    private val args: ApprovalTokenArgs by lazy {
        ApprovalTokenArgs.from(intent)
    }
    /**
     * Activity-result launchers must be registered before the activity starts, so they are
     * property initializers. Whatever the result, the view model gets ApprovalAttachmentsExpanded.
     */
    private val ticketLauncher = registerForActivityResult(TicketDetailContract()) {
        viewModel.onEvent(ApprovalDetailEvent.ApprovalAttachmentsExpanded)
    }
    private val changeLauncher = registerForActivityResult(ChangeDetailContract()) {
        viewModel.onEvent(ApprovalDetailEvent.ApprovalAttachmentsExpanded)
    }

    private fun finishScreen() {
        finish()
    }

    /**
     * Each module type wraps moduleDisplayId in the arguments for its own detail screen.
     */
    private fun launchModule(event: ApprovalNavigationEvent.NavigateToModuleDetailScreen) {
        when (event.moduleType) {
            ApprovalModuleType.MODULE_TYPE_TICKET -> {
                ticketLauncher.launch(TicketDetailArgs(event.moduleDisplayId))
            }
            ApprovalModuleType.MODULE_TYPE_CHANGE -> {
                changeLauncher.launch(ChangeDetailArgs(event.moduleDisplayId))
            }
        }
    }

    /**
     * The caller gets RESULT_OK with the status-changed extra set to true. This runs for
     * NavigateToApprovalDetail.
     */
    private fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("EXTRA_KEY_IS_APPROVAL_STATUS_CHANGED", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The application context must implement the provider interface, or the cast throws
     * ClassCastException.
     */
    private fun injectDependencies() {
        (applicationContext as ApprovalLibComponentFactoryProviderProvider)
            .getApprovalLibComponentFactoryProvider()
            .getApprovalDetailComponentFactory()
            .create(args)
            .inject(this)
    }

    private fun downloadAttachment(url: String, fileName: String) {
        // fileName is passed twice, and the title comes from a string resource.
        IntentHelper.downloadFile(
            this,
            url,
            fileName,
            getString(StringRes.downloadTitle),
            fileName
        )
    }

    private fun observeState() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts when it
            // returns, so navigation and dialogs only run while the screen is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.navigationEvents().collect {
                        when (it) {
                            is ApprovalNavigationEvent.DownloadAttachment -> {
                                downloadAttachment(it.url, it.fileName)
                            }
                            is ApprovalNavigationEvent.NavigateBack -> {
                                finishScreen()
                            }
                            is ApprovalNavigationEvent.NavigateToApprovalDetail -> {
                                finishWithResult()
                            }
                            is ApprovalNavigationEvent.NavigateToModuleDetailScreen -> {
                                launchModule(it)
                            }
                            is ApprovalNavigationEvent.RetryLoadClicked -> {
                                showAlertDialog()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showAlertDialog() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val tag = "alert_dialog"
        // Any fragment already under the tag is removed in the same transaction, so repeated
        // events leave one dialog with that tag.
        val fragmentByTag = supportFragmentManager.findFragmentByTag(tag)
        if (fragmentByTag != null) {
            fragmentTransaction.remove(fragmentByTag)
        }
        AlertDialogFragment.Builder()
            .setTitle(getString(StringRes.alertTitle))
            .setMessage(getString(StringRes.alertMessage))
            .setPositiveButton(getString(StringRes.alertPositiveButton).uppercase()) {
                ViewEventTracker.onViewClick(it)
                IntentHelper.rateApp(this)
                finishAffinity()
            }
            .setNegativeButton(getString(StringRes.alertNegativeButton).uppercase()) {
                ViewEventTracker.onViewClick(it)
                finishAffinity()
            }
            .setCancelable(true)
            .build().also {
                fragmentTransaction.add(it, tag)
            }
        // The commit still goes through after the state has been saved, but the added dialog may
        // then be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before observeState and the analytics call because both use injected fields.
        injectDependencies()
        observeState()
        analytics.setScreenName("Approval detail screen- Viewed- Details")
        setContent {
            ApprovalDetailScreen()
        }
    }

    override fun onStart() {
        // Listens for download-complete broadcasts only while the activity is started. The
        // exported flag allows broadcasts sent from outside this app, such as those from the
        // system download manager.
        ContextCompat.registerReceiver(
            this,
            downloadReceiver,
            IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE
            ),
            ContextCompat.RECEIVER_EXPORTED
        )
        super.onStart()
    }

    override fun onStop() {
        // Matches the registration in onStart.
        unregisterReceiver(downloadReceiver)
        super.onStop()
    }

    /**
     * A nested class without inner, so it holds no activity reference and uses the context given
     * to onReceive.
     */
    private class DownloadCompleteReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
                // A broadcast without the extra yields 0, which is passed on unchanged.
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
                IntentHelper.openDownload(context, downloadId)
            }
        }
    }

    companion object {
        /**
         * Builds the explicit intent that starts this activity, with the arguments stored under
         * "KEY_ARGS".
         */
        fun createIntent(context: Context, approvalDetailArgs: ApprovalTokenArgs): Intent {
            val intent = Intent(context, ApprovalDetailActivity::class.java)
            intent.putExtra("KEY_ARGS", approvalDetailArgs)
            return intent
        }
    }
}
