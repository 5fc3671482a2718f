/*
 * Hosts a Flutter screen in a fragment and carries out the UIHostApi calls that the Dart side
 * makes, turning them into native navigation, dialogs, toasts and presenter calls. The injected
 * FlutterManager builds the engine for the route taken from the fragment arguments. Native screens
 * are opened through activity-result contracts. Before a launch, a request key is stored; when the
 * result comes back, it is sent to Dart over the RensaVelUiFlutterApi channel under that key, and
 * the key is cleared. Injection runs in onAttach, the presenter is bound between onCreateView and
 * onDestroyView, and the download receiver is registered between onStart and onStop.
 */
package app.norvelio

import daypass.DayPassUIUtil
import language.FsPirateLanguage
import app.intents.IntentHelper
import app.dialog.ProgressDialogFragment
import dialog.AlertDialogFragment
import talnero.flutter.RensaVelUiFlutterApi
import rensavel.DestinationScreen
import app.channel.ModuleType2
import rensavel.UIHostApi
import app.changedetail.ChangeDetailArgs
import app.changedetail.ChangeDetailContract
import app.content.resolve
import app.flutter.BaseFlutterFragment
import app.intents2.ActionIntents
import app.routes.AppRoute
import app.routes.FSFlutterCommonArgs
import fluttermanager.FlutterManager
import talnero.libraries.common.ui.di.CommonUILibComponentFactoryProviderProvider
import talnero.libraries.user.data.model.user.User
import ticketlist.TicketListIntents
import app.content.UserMessage
import ticketnavigation.TicketDetailIntents
import ticketdetail.TicketDetailArgs
import ticketdetail.TicketDetailContract
import contract.DayPassContract
import commonstrings.ResourceStrings
import io.flutter.embedding.android.FlutterEngineProvider
import app.resources.StringResIds
import ui.tracking.ViewEventTracker
import contracts.FlutterResultContract as RouteResultContract
import ocr.OcrBarcodeScannerArgs
import ocr.OcrBarcodeScannerContract
import screen.DayPassView
import com.talnero.helpdesk.v2.ui.common.daypass.DayPassNotAvailableActivity
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngine
import android.app.Activity
import android.app.DownloadManager
import android.app.TaskStackBuilder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import javax.inject.Inject

open class NorveLioFragment : BaseFlutterFragment(), UIHostApi, FlutterEngineProvider, DayPassView {
    /**
     * Created on first use, because createChannel dereferences flutterEngine with !!. It must not
     * be touched before the engine exists.
     */
    private val channel by lazy {
        createChannel()
    }

    /**
     * Parsed from the fragment arguments on first access; it throws IllegalArgumentException when
     * the fragment has no arguments.
     */
    private val args by lazy {
        arguments?.let {
            FSFlutterCommonArgs.toFSFlutterCommonArgs(it)
        } ?: throw IllegalArgumentException("args must not be null")
    }

    /**
     * Key of the single outstanding native-screen request. Each launcher sets it, and each result
     * handler sends it back and then nulls it. A second launch before the first result overwrites
     * it, so only the latest request gets a reply.
     */
    private var requestCode: String? = null

    @Inject
    lateinit var presenter: DayPassContract

    @Inject
    lateinit var fsFlutterManager: FlutterManager

    @Inject
    lateinit var piratedLang: FsPirateLanguage

    @Inject
    lateinit var dayPassUIUtil: DayPassUIUtil

    /**
     * Open so that subclasses can serve a fixed route; by default it is the screen path from the
     * arguments, and provideFlutterEngine uses it.
     */
    protected open val flutterRoute: String
        get() = args.screen.path


    /**
     * One receiver instance is reused across every start and stop cycle.
     */
    private var contractDownloadReceiver: BroadcastReceiver = DownloadCompleteReceiver()

    /**
     * Result launchers must be registered before the fragment is created, which is why they are
     * property initializers. Ticket and change results are routed back using requestCode.
     */
    private val contractTicket = registerForActivityResult(TicketDetailContract()) { onRefreshResult(it) }
    private val contractGoTo = registerForActivityResult(RouteResultContract()) { onBooleanResult(it) }
    private val contractChange = registerForActivityResult(ChangeDetailContract()) { onAttachmentResult(it) }
    private val contractBarcodeScanner = registerForActivityResult(OcrBarcodeScannerContract()) { onPickedFile(it) }

    /**
     * Injection happens before super.onAttach, so the injected fields are set before the base
     * class's attach logic runs.
     */
    override fun onAttach(context: Context) {
        initSession()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Paired with detach in onDestroyView, so the presenter holds this view only while a view
        // exists.
        presenter.attach(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onStart() {
        ViewEventTracker.onViewStart(this)
        // Listens for DownloadManager completions only while the fragment is started. The
        // unregister in onStop depends on this registration, because unregistering a receiver that
        // is not registered throws.
        ContextCompat.registerReceiver(requireContext(), contractDownloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED)
        super.onStart()
    }

    override fun onStop() {
        ViewEventTracker.onViewStop(this)
        requireContext().unregisterReceiver(contractDownloadReceiver)
        super.onStop()
    }

    /**
     * FlutterEngineProvider hook: the engine is built by the injected manager for flutterRoute,
     * with this fragment passed along.
     */
    override fun provideFlutterEngine(context: Context): FlutterEngine {
        return fsFlutterManager.createEngine(flutterRoute, this)
    }

    override fun redirectToAgentPortalModuleDetail(moduleType: ModuleType2, moduleId: Long, requestCode: String) {
        // The numeric id is handed to the presenter as a string.
        presenter.openModuleRequest(moduleId.toString(), moduleType, requestCode)
    }

    /**
     * The scanner is given a translated error message; the picked path comes back through
     * onPickedFile.
     */
    override fun launchBarcodeScannerScreen() {
        val pickerArgs = OcrBarcodeScannerArgs(
            piratedLang.translate(getString(StringResIds.errorMessageResId)),
        )
        contractBarcodeScanner.launch(pickerArgs)
    }

    /**
     * The optional message is toasted first. RESULT_OK is set whether or not isUpdated is true,
     * and the flag travels under FS_FLUTTER_ACTIVITY_RESULT_KEY. Nothing happens if the fragment
     * has no activity.
     */
    override fun finishWithResult(isUpdated: Boolean, message: String?) {
        message?.let {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        val resultIntent = Intent().apply {
            putExtra("FS_FLUTTER_ACTIVITY_RESULT_KEY", isUpdated)
        }
        activity?.setResult(Activity.RESULT_OK, resultIntent)
        activity?.finish()
    }

    override fun showLoading() {
        showProgressDialog()
    }

    override fun hideLoading() {
        dismissProgressDialog()
    }

    override fun finishScreen() {
        activity?.finish()
    }

    /**
     * The key may be null. In that case the child screen's Boolean result is dropped. For example,
     * with key "r1" and a child result of true, Dart receives ("r1", "true").
     */
    override fun navigateToNorveLio(route: String, requestCode: String?) {
        this.requestCode = requestCode
        contractGoTo.launch(FSFlutterCommonArgs(AppRoute.CommonNorveLio(route)))
    }

    override fun navigateToScreen(screen: DestinationScreen) {
        openScreen(screen)
    }

    /**
     * The completion of this download is handled by DownloadCompleteReceiver, but only while the
     * fragment is started.
     */
    override fun downloadAndPreviewAttachment(url: String, attachmentName: String) {
        IntentHelper.downloadFile(requireActivity(), url, attachmentName,
            getString(ResourceStrings.openWithLabelRes), attachmentName)
    }

    override fun closeApp() {
        // Finishes this activity and every activity below it in the same task.
        activity?.finishAffinity()
    }

    override fun logout() {
        presenter.logoutCurrentUser()
    }

    override fun openTicketDetail(ticketDisplayId: String) {
        // Builds a fresh task with the ticket list at the bottom and the ticket detail on top.
        // Pressing Back from the detail therefore lands on the list.
        TaskStackBuilder.create(requireContext()).apply {
            addNextIntent(TicketListIntents.homeIntent(requireContext()).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            })
            addNextIntent(
                TicketDetailIntents.buildIntent(context!!,
                    TicketDetailArgs(ticketDisplayId = ticketDisplayId)))
            startActivities()
        }
    }

    override fun redirectToAgentPortalTicketDetail(ticketDisplayId: String) {
        // Unlike openTicketDetail, this path defers to the presenter.
        presenter.openTicket(ticketDisplayId)
    }

    override fun switchToAgentPortal() {
        presenter.consumeDayPass()
    }

    override fun logoutUser(accountId: Long) {
        userSessionManager.selectAccount(accountId)
    }

    override fun showMessage(userMessage: UserMessage) {
        showUserMessage(userMessage)
    }

    override fun redirectToStore() {
        IntentHelper.rateApp(context!!)
    }

    override fun openTicketRequest(ticketDisplayId: String, requestCode: String) {
        this.requestCode = requestCode
        contractTicket.launch(
            TicketDetailArgs(
                ticketDisplayId = ticketDisplayId
            )
        )
    }

    override fun openModule(changeDisplayId: String, requestCode: String) {
        this.requestCode = requestCode
        contractChange.launch(
            ChangeDetailArgs(
                displayID = changeDisplayId
            )
        )
    }

    override fun showPortal(userType: User.UserType) {
        userSessionManager.openUserTypeScreen(requireActivity(), userType)
    }

    /**
     * The cast throws ClassCastException if the application does not implement
     * CommonUILibComponentFactoryProviderProvider.
     */
    override fun initSession() {
        super.initSession()
        (requireContext().applicationContext as CommonUILibComponentFactoryProviderProvider)
            .componentFactory().norveLioComponentFactory().create().inject(this)
    }

    /**
     * Retry runs consumeDayPass again; Cancel has no action.
     */
    fun showSyncErrorDialog() {
        showAlertDialog(requireActivity().supportFragmentManager,
            dayPassUIUtil.syncErrorTitle(),
            dayPassUIUtil.syncErrorMessage(),
            getString(ResourceStrings.retryLabelRes),
            { presenter.consumeDayPass() },
            getString(ResourceStrings.cancelLabelRes) ,
            closeOnButtonClick = true)
    }

    /**
     * Shows only an OK button, with no action attached.
     */
    fun showOfflineDialog() {
        showAlertDialog(requireActivity().supportFragmentManager,
            dayPassUIUtil.offlineTitle(),
            dayPassUIUtil.offlineMessage(),
            getString(ResourceStrings.okLabelRes),
            null,
            closeOnButtonClick = true)
    }

    /**
     * OK hands off to presenter.switchToAgent; Cancel only closes the dialog.
     */
    override fun showConsentDialog() {
        showAlertDialog(requireActivity().supportFragmentManager,
            dayPassUIUtil.title(),
            dayPassUIUtil.message(),
            getString(ResourceStrings.okLabelRes),
            { presenter.switchToAgent() },
            getString(ResourceStrings.cancelLabelRes),
            closeOnButtonClick = true)
    }

    override fun showDayPassNotAvailable() {
        startActivity(DayPassNotAvailableActivity.createIntent(requireContext()))
    }

    /**
     * The message is resolved against the current context before it is shown.
     */
    private fun showUserMessage(userMessage: UserMessage) =
        Toast.makeText(requireContext(), userMessage.message.resolve(requireContext()), Toast.LENGTH_SHORT).show()


    /**
     * Exhaustive over the three DestinationScreen values, so adding a new value makes this when
     * fail to compile.
     */
    private fun openScreen(screen: DestinationScreen) {
        when (screen) {
            DestinationScreen.NOTIFICATION -> openNotificationSettings()
            DestinationScreen.SETTINGS -> openSettings()
            DestinationScreen.MANAGE_ACCOUNT -> openManageAccount()
        }
    }

    private fun openManageAccount() = startActivity(ActionIntents.manageAccountIntent(requireContext()))

    private fun openNotificationSettings() {
        startActivity(ActionIntents.notificationListIntent(requireContext()))
    }

    private fun openSettings() {
        startActivity(ActionIntents.settingsIntent(requireContext()))
    }

    /**
     * If a dialog with this tag is already added, nothing is shown and the transaction is dropped
     * uncommitted. A found but not-added fragment is removed in the same transaction that adds the
     * new, non-cancelable dialog. commitNowAllowingStateLoss makes the change synchronous and
     * allows it even after state has been saved.
     */
    private fun showProgressDialog() {
        with(requireActivity().supportFragmentManager) {
            val transaction = beginTransaction()
            findFragmentByTag("FRAGMENT_TAG_PROGRESS_DIALOG")
                .let {
                    if (it?.isAdded != true) {
                        if (it != null) {
                            transaction.remove(it)
                        }
                        ProgressDialogFragment.Builder()
                            .setMessage(getString(ResourceStrings.loadingMessageRes))
                            .setCancelable2(false)
                            .build()
                            .let { dialog -> transaction.add(dialog, "FRAGMENT_TAG_PROGRESS_DIALOG") }
                        transaction.commitNowAllowingStateLoss()
                    }
                }
        }
    }


    /**
     * Committed even when nothing is removed. Because the commit is synchronous, a showLoading
     * that follows right away finds no added dialog and shows a new one.
     */
    private fun dismissProgressDialog() {
        with(requireActivity().supportFragmentManager) {
            val transaction = beginTransaction()
            findFragmentByTag("FRAGMENT_TAG_PROGRESS_DIALOG")
                ?.let {
                    if (it.isAdded) {
                        transaction.remove(it)
                    }
                }
            transaction.commitNowAllowingStateLoss()
        }
    }

    /**
     * Allows one alert at a time: while an alert with the tag is added, new requests are dropped
     * silently. A button appears only when its text is non-empty, so the default null negative
     * text gives a single-button dialog. closeOnButtonClick is passed to cancelable.
     */
    private fun showAlertDialog(
        fragmentManager: FragmentManager,
        title: String,
        message: String,
        positiveButtonText: String,
        positiveButtonOnClick: (() -> Unit)?,
        negativeButtonText: String? = null,
        negativeButtonOnClick: (() -> Unit)? = null,
        closeOnButtonClick: Boolean = true,
    ) {
        fragmentManager.beginTransaction().run {
            val alertDialogFragment =
                fragmentManager.findFragmentByTag("FRAGMENT_TAG_ALERT_DIALOG")
            if (alertDialogFragment?.isAdded != true) {
                alertDialogFragment?.let { remove(it) }
                val alertDialog =
                    AlertDialogFragment.Builder()
                        .title(title)
                        .message(message).apply {
                            if (positiveButtonText.isNotEmpty()) {
                                positiveButton(positiveButtonText) { onPositiveClick(positiveButtonOnClick, it) }
                            }
                            if (!negativeButtonText.isNullOrEmpty()) {
                                negativeButton(negativeButtonText) { onNegativeClick(negativeButtonOnClick, it) }
                            }
                        }
                        .cancelable(closeOnButtonClick)
                        .build()

                add(alertDialog, "FRAGMENT_TAG_ALERT_DIALOG")
                commitNowAllowingStateLoss()
            }
        }
    }

    /**
     * The click is tracked even when there is no callback.
     */
    private fun onPositiveClick(positiveButtonOnClick: (() -> Unit)?, view: View) {
        ViewEventTracker.onViewClick(view)
        positiveButtonOnClick?.invoke()
    }

    private fun onNegativeClick(negativeButtonOnClick: (() -> Unit)?, view: View) {
        ViewEventTracker.onViewClick(view)
        negativeButtonOnClick?.invoke()
    }

    /**
     * A null path, such as a scan that returned nothing, sends nothing. The Dart reply is not
     * used.
     */
    private fun onPickedFile(path: String?) {
        path?.let {
            channel.sendBarcodeScannerResult(path) {
                //Ignore result
            }
        }
    }

    /**
     * Sends the flag as the string "true" or "false" under the stored key. It then clears the key
     * so a later result without a new request is not forwarded.
     */
    private fun onRefreshResult(isRefresh: Boolean) {
        requestCode?.let {
            channel.sendResultFromNativeScreen(it, isRefresh.toString()) {
                //Ignore result
            }
            requestCode = null
        }
    }

    /**
     * A null result is ignored; any other result is forwarded by sendPendingResult.
     */
    private fun onBooleanResult(isUpdated: Boolean?) {
        isUpdated?.let {
            sendPendingResult(it)
        }
    }

    private fun onAttachmentResult(isUpdated: Boolean) {
        requestCode?.let {
            channel.sendResultFromNativeScreen(it, isUpdated.toString()) {
                //Ignore result
            }
            requestCode = null
        }
    }

    private fun sendPendingResult(isUpdated: Boolean) {
        requestCode?.let {
            channel.sendResultFromNativeScreen(it, isUpdated.toString()) {
                //Ignore result
            }
            requestCode = null
        }
    }

    /**
     * Wraps the engine's binary messenger; the !! throws if no engine is attached yet.
     */
    private fun createChannel(): RensaVelUiFlutterApi =
        RensaVelUiFlutterApi(flutterEngine!!.dartExecutor.binaryMessenger)


    /**
     * A nested class rather than an inner one, so it holds no reference to the fragment.
     */
    class DownloadCompleteReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
                // The download id defaults to 0 when the extra is missing.
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
                IntentHelper.openDownload(context, id)
            }
        }
    }

    /**
     * Adds commonArgs under "KEY_ARGS" to the bundle the base builder creates. subClass decides
     * which fragment type is built.
     */
    open class NorveLioBuilder(private val commonArgs: FSFlutterCommonArgs, subClass: Class<out FlutterFragment>) :
        FlutterFragment.NewEngineFragmentBuilder(subClass) {

        override fun createArgs(): Bundle {
            return super.createArgs().apply {
                putParcelable("KEY_ARGS", commonArgs)
            }
        }
    }

    companion object {
        /**
         * Builds a NorveLioFragment backed by a new engine, with args stored in its arguments
         * bundle.
         */
        fun newInstance(args: FSFlutterCommonArgs) =
            NorveLioBuilder(args, NorveLioFragment::class.java).build<NorveLioFragment>()
    }
}
