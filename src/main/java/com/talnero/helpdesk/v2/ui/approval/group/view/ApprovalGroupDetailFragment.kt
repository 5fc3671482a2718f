/*
 * Hosts a Flutter screen for an approval group's details and connects two socket event channels to
 * its engine. On attach, initSession gets a socket connection from the app component, keyed by the
 * ticket session and ticket id, and keeps its controller, two channel names and a shared content
 * mode. The Dart side gets the channel names twice: in the route path built by flutterRoute, and
 * as the names under which provideFlutterEngine registers a stream handler. Args come from the
 * fragment's Bundle, which the private builder fills when newInstance is called.
 */
package com.talnero.helpdesk.v2.ui.approval.group.view

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.talnero.helpdesk.app.TalneRoApp
import kotlinx.coroutines.flow.MutableStateFlow
import app.content.ContentMode
import app.norvelio.NorveLioFragment
import talnero.libraries.common.business.data.datasource.fluttersocket.PGFlutterSocketStreamHandlerImpl
import talnero.libraries.common.business.data.datasource.socket2.FSFreddySocketController
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngine
import app.routes.FSFlutterCommonArgs
import app.flutter.socket.SocketEventChannel
import flutter.ticketapproval.FlutterTicketApprovalGroupDetailArgs

class ApprovalGroupDetailFragment : NorveLioFragment() {

    /**
     * These lateinit fields are set only in initSession, so reading them before onAttach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var detectLangChannel: String
    private lateinit var translateLangChannel: String
    private lateinit var globalTranslationContentState: MutableStateFlow<ContentMode>
    private lateinit var fsSocketController: FSFreddySocketController

    /**
     * Parsed lazily from arguments; throws IllegalArgumentException if the fragment was created
     * without a Bundle.
     */
    private val args by lazy {
        arguments?.let { FlutterTicketApprovalGroupDetailArgs.fromBundle(it) }
            ?: throw IllegalArgumentException("args must not be null")
    }

    override val flutterRoute: String get() {
        // Translate-on-load is true only if the shared mode is TRANSLATED when the route is read;
        // a later change does not alter a route already built.
        val isTranslateOnLoad = globalTranslationContentState.value == ContentMode.TRANSLATED
        // copy leaves the screen args held in args unchanged and overrides only the channel fields
        // and the flag in the path.
        return args.ticketApprovalGroupDetailScreen.copy(
            detectLangChannel = detectLangChannel,
            translateLangChannel = translateLangChannel,
            isTranslateOnLoad = isTranslateOnLoad
        ).path
    }

    override fun initSession() {
        super.initSession()

        TalneRoApp.getComponent(requireContext())
            .freddySocketComponent(args.ticketSessionId, args.ticketApprovalGroupDetailScreen.ticketId)
            .freddyConnectionFactory()
            .create()
            .run {
                fsSocketController = socketController
                detectLangChannel = endpoint
                translateLangChannel = accessKey
                globalTranslationContentState = options
            }
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so that every lateinit field is set before the base onAttach,
        // which can request the engine and route, reads them.
        initSession()
        super.onAttach(context)
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine {
        return super.provideFlutterEngine(context).also {
            // Each channel gets its own handler, bound to lifecycleScope and the shared
            // controller, and is registered under the name that handler was built with.
            SocketEventChannel.register(
                it.dartExecutor.binaryMessenger,
                PGFlutterSocketStreamHandlerImpl(
                    detectLangChannel,
                    lifecycleScope,
                    fsSocketController
                ),
                detectLangChannel
            )

            SocketEventChannel.register(
                it.dartExecutor.binaryMessenger,
                PGFlutterSocketStreamHandlerImpl(
                    translateLangChannel,
                    lifecycleScope,
                    fsSocketController
                ),
                translateLangChannel
            )
        }
    }

    // Puts the detail args into the fragment arguments so they can be read back after recreation
    private class DetailFragmentBuilder(
        private val args: FlutterTicketApprovalGroupDetailArgs
    ) : NorveLioFragment.NorveLioBuilder(
        FSFlutterCommonArgs(args.ticketApprovalGroupDetailScreen),
        ApprovalGroupDetailFragment::class.java
    ) {

        override fun createArgs(): Bundle {
            val bundle = super.createArgs()
            // Same key the activity uses for its intent extra.
            bundle.putParcelable("KEY_FLUTTER_TICKET_APPROVAL_GROUP_DETAIL_ARGS", args)
            return bundle
        }
    }

    companion object Factory {

        fun newInstance(
            args: FlutterTicketApprovalGroupDetailArgs
        ): ApprovalGroupDetailFragment {
            val fragment = DetailFragmentBuilder(args).build<FlutterFragment>()
            // The cast works because the builder passes ApprovalGroupDetailFragment::class.java as
            // the class to create; any other class would throw ClassCastException here.
            return fragment as ApprovalGroupDetailFragment
        }
    }
}
