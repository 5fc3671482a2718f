/*
 * Shows the approve/reject composable inside a bottom sheet dialog and sends a reason the user
 * enters back to a host listener, then closes itself. The host is the parent fragment or, failing
 * that, the activity, and it is held only between onAttach and onDetach. Arguments are read lazily
 * from the fragment's bundle, so instances should be built with newInstance. The composable
 * reports user actions through handleEvent, which either only dismisses or notifies the listener
 * and then dismisses.
 */
package taldeza

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import app.base4.SessionFragment
import theme.ThemeWrapper
import approval.bottomsheet.ApproveRejectBottomSheetContent
import approval.bottomsheet.model.ApproveRejectArgs
import approval.bottomsheet.model.ApproveRejectBottomSheetEvents
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ApproveRejectBottomSheetFragment : SessionFragment() {
    private var listener: ApproveRejectBottomSheetFragmentListener? = null

    /**
     * Evaluated on first access, so arguments must be set before content renders; a fragment
     * created without arguments throws IllegalArgumentException here.
     */
    private val args: ApproveRejectArgs by lazy {
        arguments?.let { ApproveRejectArgs.fromBundle(it) }
            ?: throw IllegalArgumentException("args must not be null")
    }

    @Composable
    override fun renderContent() {
        ThemeWrapper {
            ApproveRejectBottomSheetContent(args, ::handleEvent)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment wins over the activity; if neither implements the interface,
        // listener stays null and entered reasons are dropped while the sheet still dismisses.
        if (parentFragment is ApproveRejectBottomSheetFragmentListener) {
            listener = parentFragment as ApproveRejectBottomSheetFragmentListener
        } else if (activity is ApproveRejectBottomSheetFragmentListener) {
            listener = activity as ApproveRejectBottomSheetFragmentListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Only a BottomSheetDialog gets these settings: the window resizes for the soft keyboard,
        // the keyboard starts hidden, and the sheet opens expanded.
        if (dialog is BottomSheetDialog) {
            dialog.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN,
            )

            // Open the sheet fully expanded.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference keeps the detached fragment from holding its former host.
        listener = null
    }

    private fun handleEvent(event: ApproveRejectBottomSheetEvents) {
        when (event) {
            ApproveRejectBottomSheetEvents.Dismiss -> {
                dismiss()
            }
            is ApproveRejectBottomSheetEvents.ReasonEntered -> {
                // The listener is notified before dismiss so the reason is delivered while the
                // fragment is still attached.
                listener?.onReasonEntered(event.reason)
                dismiss()
            }
        }
    }

    interface ApproveRejectBottomSheetFragmentListener {
        fun onReasonEntered(reason: String)
    }

    companion object {
        fun newInstance(args: ApproveRejectArgs): ApproveRejectBottomSheetFragment {
            // Stores args in the arguments bundle, which survives fragment recreation and is later
            // read by the lazy args property.
            return ApproveRejectBottomSheetFragment().apply {
                arguments =
                    bundleOf(
                        "KEY_ARGS" to args,
                    )
            }
        }
    }
}
