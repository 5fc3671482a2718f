/*
 * Container fragment that inflates a layout with a nested scroll view and a Flutter container,
 * then places a new ApprovalChainsFlutterFragment in it and acts as its Listener. It coordinates
 * scrolling between the outer scroll view and the Flutter content. scrollEnabled holds Flutter's
 * latest scroll status, and lastNativeScroll filters out repeats of the native flag. Back
 * navigation and scroll-disabled events go up to Callbacks, found on the activity or parent
 * fragment.
 */
package app.approval.chain

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.approval.args.ApprovalChainScreenArgs
import app.base2.BaseFragment
import binding.TicketAttachmentScopeProvider
import app.logging.Logger2

class ApprovalChainsFragment :
    BaseFragment(),
    ApprovalChainsFlutterFragment.Listener {
    lateinit var binding: TicketAttachmentScopeProvider
    private var listener: Callbacks? = null

    /**
     * Latest scrollStatus from Flutter; disableScrollIfNeeded only turns outer scrolling off while
     * this is true.
     */
    private var scrollEnabled: Boolean = false
    /**
     * Starts false, so a first call with nativeScroll false does nothing.
     */
    private var lastNativeScroll = false

    private val args: ApprovalChainScreenArgs by lazy { ApprovalChainScreenArgs.fromBundle(requireArguments()) }

    companion object Factory {
        private const val TAG = "ApprovalChainsFragment"

        fun newInstance(args: ApprovalChainScreenArgs) = ApprovalChainsFragment().apply {
            arguments = args.toBundle("KEY_FLUTTER_APPROVAL_CHAIN_LIST_ARGS")
        }
    }

    override fun getLayoutResId(): Int {
        // No layout id is given; the view comes from the binding instead.
        return 0
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (activity as? Callbacks) ?: (parentFragment as? Callbacks)
    }

    /**
     * binding is lateinit and is set only here, so getContentView or any binding use before
     * onCreateView throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = TicketAttachmentScopeProvider.inflate(inflater, container, false).let {
        binding = it
        binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showFlutterFragment()
    }

    private fun showFlutterFragment() {
        // Each call builds a new child and replaces the old one, so reloadFlutterFragment restarts
        // the Flutter screen.
        val fragment = ApprovalChainsFlutterFragment.newInstance(args)
        childFragmentManager.beginTransaction()
            .replace(binding.flutterContainer.id, fragment)
            .commitAllowingStateLoss()
    }

    fun reloadFlutterFragment() {
        showFlutterFragment()
    }

    private fun setScrollEnabledForNestedScrollView(scrollEnable: Boolean) {
        Logger2.debug(TAG, "isScrollEnabledForNestedScrollView: $scrollEnable")
        binding.nestedScrollView.setScrollEnabled(scrollEnable)
    }

    fun disableScrollIfNeeded() {
        Logger2.debug(TAG, "setScrollDisabled")

        if (scrollEnabled && binding.nestedScrollView.isScrollEnabled()) {
            setScrollEnabledForNestedScrollView(false)
        }
    }

    override fun onNavigateBack() {
        listener?.onNavigateBack()
    }

    override fun onErrorMessage(errorMessage: String) {
        showToastMessage(errorMessage)
    }

    override fun onScrollStateChanged(scrollStatus: Boolean, nativeScroll: Boolean) {
        scrollEnabled = scrollStatus
        // Acts only when the native flag changes: for false to true with outer scrolling off, it
        // re-enables scrolling and calls onScrollDisabled; for true to false, it only records the
        // value.
        if (lastNativeScroll != nativeScroll) {
            lastNativeScroll = nativeScroll
            Logger2.debug(TAG, "nativeScrollBasedOnApprovalChainScroll: $scrollStatus, $nativeScroll")
            if (binding.nestedScrollView.isScrollEnabled().not() && nativeScroll) {
                setScrollEnabledForNestedScrollView(true)
                listener?.onScrollDisabled()
            }
        }
    }

    interface Callbacks {
        fun onNavigateBack()
        fun onScrollDisabled()
    }
}
