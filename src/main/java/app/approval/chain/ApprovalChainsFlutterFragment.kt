/*
 * Hosts an approval-chain Flutter screen and serves the Dart side's host calls by opening native
 * sheets, dialogs and detail screens. provideFlutterEngine registers this fragment as the host
 * handler on the engine's messenger, and flutterApi, built on that same messenger, sends user
 * choices and refresh requests back to Dart. Scroll state, errors and back navigation go to a
 * Listener that is looked up at attach and cleared at detach. lastRemarkApproval carries the
 * approve or reject choice from showing the remark sheet until the remark arrives in
 * onReasonEntered.
 */
package app.approval.chain

import account.Option
import android.content.Context
import android.os.Bundle
import android.view.View
import app.approval.args.ApprovalChainScreenArgs
import talnero.approval.ApprovalGroupDetailContract
import pigeon.approval.TelveVoHostModuleType as ApprovalHostModuleType
import pigeon.approval.TelveVoOption as ApprovalOption
import pigeon.approval.TelveVoUIHostAPI as ApprovalUIHostApi
import approval.bottomsheet.model.ApproveRejectArgs
import taldeza.ApproveRejectBottomSheetFragment
import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment
import com.google.android.material.color.MaterialColors
import dialog.AlertDialogFragment
import app.flutter.approval.TelveVoUIFlutterApi
import contracts.FlutterResultContract as NorveLioContract
import app.norvelio.NorveLioFragment
import talnero.libraries.approval.lib.data.model.UpdateApprovalStatus
import io.flutter.embedding.android.FlutterSurfaceView
import io.flutter.embedding.engine.FlutterEngine
import app.routes.AppRoute
import app.routes.FSFlutterCommonArgs
import flutter.ticketapproval.FlutterTicketApprovalGroupDetailArgs
import ui.tracking.ViewEventTracker

class ApprovalChainsFlutterFragment :
    NorveLioFragment(),
    ApprovalUIHostApi,
    ApproveRejectBottomSheetFragment.ApproveRejectBottomSheetFragmentListener {
    /**
     * Implemented by the hosting activity or parent fragment; onAttach checks the activity first,
     * then the parent fragment.
     */
    interface Listener {
        fun onNavigateBack()
        fun onScrollStateChanged(
            scrollStatus: Boolean,
            nativeScroll: Boolean,
        )

        fun onErrorMessage(message: String)
    }

    /**
     * Both launchers are registered as field initializers, before the fragment is created, as
     * registerForActivityResult requires; a true result from either one makes Dart refresh the
     * chain list.
     */
    private val norveLioLauncher = registerForActivityResult(NorveLioContract()) { onNorveLioResult(it) }
    private val approvalChainLauncher =
        registerForActivityResult(ApprovalGroupDetailContract()) { onApprovalGroupDetailResult(it) }
    private var listener: Listener? = null
    /**
     * The !! throws if flutterEngine is still null on first read; after that, lazy keeps returning
     * the same instance.
     */
    private val flutterApi: TelveVoUIFlutterApi by lazy { TelveVoUIFlutterApi(flutterEngine!!.dartExecutor.binaryMessenger) }
    private val args: ApprovalChainScreenArgs by lazy { ApprovalChainScreenArgs.fromBundle(requireArguments()) }
    /**
     * Null until a remark sheet has been shown, and while null onReasonEntered drops the remark;
     * it is never reset, so later remarks reuse the last choice.
     */
    private var lastRemarkApproval: Boolean? = null

    companion object Factory {
        /**
         * Goes through the builder so the bundle holds both the common Flutter route and the chain
         * screen args.
         */
        fun newInstance(args: ApprovalChainScreenArgs): ApprovalChainsFlutterFragment = ApprovalChainsFragmentBuilder(args).build()
    }

    /**
     * A refresh of the chain list page from Dart is passed up as back navigation; nothing happens
     * if no listener is attached.
     */
    override fun onApprovalChainListPageRefreshed() {
        listener?.onNavigateBack()
    }

    override fun navigateToApprovalGroupDetailScreen(
        workspaceId: Long,
        moduleType: ApprovalHostModuleType,
        entityId: Long,
        approvalGroupId: Long,
    ) {
        // TICKET needs TicketApprovalChainList args for the ticketSessionId and throws
        // IllegalArgumentException for any other args; CHANGE opens a generic route instead. Ids
        // are sent as strings, e.g. workspaceId 7 becomes "7".
        when (moduleType) {
            ApprovalHostModuleType.TICKET -> {
                approvalChainLauncher.launch(
                    FlutterTicketApprovalGroupDetailArgs(
                        (args as? ApprovalChainScreenArgs.TicketApprovalChainList)?.ticketSessionId
                            ?: throw IllegalArgumentException("Invalid args for ticket approval chain list"),
                        AppRoute.TicketApprovalGroupDetail(
                            workspaceId.toString(),
                            entityId.toString(),
                            approvalGroupId.toString(),
                            "",
                            "",
                            false,
                        ),
                    ),
                )
            }

            ApprovalHostModuleType.CHANGE -> {
                norveLioLauncher.launch(
                    FSFlutterCommonArgs(
                        AppRoute.ChangeApprovalGroupDetail(
                            workspaceId.toString(),
                            entityId.toString(),
                            approvalGroupId.toString(),
                        ),
                    ),
                )
            }
        }
    }

    override fun showApprovalChainTypeBottomSheetWithOptions(
        title: String?,
        options: List<ApprovalOption>,
        selectedOptionId: String,
    ) {
        // Options keep their order; if no id equals selectedOptionId, selectedOption is null, and
        // with duplicate ids find returns the first match.
        val optionsFromApi =
            options.map {
                Option(it.displayName, it.id)
            }
        val selectedOption = optionsFromApi.find { it.id == selectedOptionId }
        val fragment =
            SelvoLinBottomSheetDialogFragment.newInstance(
                title,
                optionsFromApi,
                { optionChosen ->
                    onOptionChosen(optionChosen)
                },
                selectedOption,
                false,
                false,
            )
        fragment.show(childFragmentManager, fragment.tag)
    }

    override fun showApprovalActionBottomSheet(isApprove: Boolean) {
        // Any earlier remark sheet under this tag is removed in the same transaction that show
        // commits, so at most one sheet remains.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        val tag = "approval_reject_remark"
        val existingFragment = childFragmentManager.findFragmentByTag(tag)
        if (existingFragment != null) {
            fragmentTransaction.remove(existingFragment)
        }

        val status =
            if (isApprove) {
                UpdateApprovalStatus.APPROVED
            } else {
                UpdateApprovalStatus.REJECTED
            }
        // Recorded before the sheet appears so the remark is later sent with the matching approve
        // flag.
        lastRemarkApproval = isApprove
        ApproveRejectBottomSheetFragment
            .newInstance(ApproveRejectArgs(status))
            .apply {
                // Not cancelable, so the sheet can only close through its own actions.
                isCancelable = false
            }.show(fragmentTransaction, tag)
    }

    /**
     * Sends the remembered flag and the remark to Dart; the reply is ignored.
     */
    override fun onReasonEntered(remark: String) {
        lastRemarkApproval?.let { isApprove ->
            flutterApi.onClickApprovalActionOnBottomSheet(isApprove, remark) {}
        }
    }

    /**
     * Forwarded unchanged; ApprovalChainsFragment uses these flags to toggle its outer scroll
     * view.
     */
    override fun handleNativeScrollBasedOnApprovalChainScroll(
        scrollStatus: Boolean,
        nativeScroll: Boolean,
    ) {
        listener?.onScrollStateChanged(scrollStatus, nativeScroll)
    }

    override fun showErrorOnNative(errorMessage: String) {
        listener?.onErrorMessage(errorMessage)
    }

    override fun showApprovalChainConfirmationDialog(
        title: String,
        description: String,
        positiveText: String,
        negativeText: String?,
    ) {
        // Same replace-by-tag pattern as the remark sheet. commitAllowingStateLoss does not throw
        // after state is saved, but the dialog may then be lost.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        val fragmentToRemove = childFragmentManager.findFragmentByTag("FRAGMENT_TAG_ALERT_DIALOG")
        if (fragmentToRemove != null) {
            fragmentTransaction.remove(fragmentToRemove)
        }

        AlertDialogFragment
            .Builder()
            .title(title)
            .message(description)
            .positiveButton(
                positiveText,
                {
                    onPositiveClick(it)
                },
            ).negativeButton(
                negativeText,
                {
                    onNegativeClick(it)
                },
            ).cancelable(
                true,
            ).color(
                MaterialColors.getColor(requireView(), R.attr.colorOnTertiaryFixed),
            ).build()
            .apply {
                fragmentTransaction.add(this, "FRAGMENT_TAG_ALERT_DIALOG")
                fragmentTransaction.commitAllowingStateLoss()
            }
    }

    /**
     * Records the click, then tells Dart the change option was confirmed.
     */
    private fun onPositiveClick(view: View) {
        ViewEventTracker.onViewClick(view)
        flutterApi.onChangeOptionChoosenOnDialog {}
    }

    private fun onNegativeClick(view: View) {
        ViewEventTracker.onViewClick(view)
        flutterApi.onCancelButtonClickedOnDialog {}
    }

    /**
     * Opens the route on a new screen; a true result refreshes the chain list.
     */
    override fun navigateToNorveLio(
        route: String,
        extra: String?,
    ) {
        norveLioLauncher.launch(FSFlutterCommonArgs(AppRoute.CommonNorveLio(route)))
    }

    /**
     * False leaves the Flutter screen as it is; only true asks Dart to reload.
     */
    private fun onApprovalGroupDetailResult(refresh: Boolean) {
        if (refresh) {
            flutterApi.refreshApprovalChainScreen { }
        }
    }

    private fun onNorveLioResult(refresh: Boolean) {
        if (refresh) {
            flutterApi.refreshApprovalChainScreen {
            }
        }
    }

    /**
     * Only the option id goes back to Dart, not its display name.
     */
    private fun onOptionChosen(option: Option) {
        flutterApi.onOptionChoosenFromApprovalChainTypeBottomSheetWithOptions(
            option.id,
            callback = {
            },
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If neither the activity nor the parent implements Listener, listener stays null and all
        // forwarded events are dropped.
        listener = (activity as? Listener) ?: (parentFragment as? Listener)
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so no events reach a host after detach.
        listener = null
    }

    override fun onFlutterSurfaceViewCreated(flutterSurfaceView: FlutterSurfaceView) {
        super.onFlutterSurfaceViewCreated(flutterSurfaceView)
        // Layers the Flutter surface as a media overlay, above other SurfaceViews in the window
        // but under the window itself.
        flutterSurfaceView.setZOrderMediaOverlay(true)
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine {
        val engine = super.provideFlutterEngine(context)
        // Each engine the superclass supplies gets this fragment as its host handler before it is
        // returned.
        ApprovalUIHostApi.setUp(engine.dartExecutor.binaryMessenger, this)
        return engine
    }

    /**
     * Passes the approvalChainScreen route to the base builder as common args, and adds the chain
     * args as a parcelable under the same key ApprovalChainsFragment uses.
     */
    private class ApprovalChainsFragmentBuilder(
        args: ApprovalChainScreenArgs,
    ) : NorveLioFragment.NorveLioBuilder(
            FSFlutterCommonArgs(args.approvalChainScreen),
            ApprovalChainsFlutterFragment::class.java,
        ) {
        private val chainArgs = args

        override fun createArgs(): Bundle =
            super.createArgs().apply {
                putParcelable("KEY_FLUTTER_APPROVAL_CHAIN_LIST_ARGS", chainArgs)
            }
    }
}
