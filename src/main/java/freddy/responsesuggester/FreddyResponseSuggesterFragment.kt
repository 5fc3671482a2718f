/*
 * Hosts a Flutter reply-suggestion screen for a ticket and returns the chosen reply to the calling
 * activity. On attach, socket controllers and channel names are taken from a socket component
 * built for the ticket session and screen. The engine step then wires each channel to a socket
 * event stream and registers this fragment as the Dart side's host API. An insert-reply click from
 * Dart sets the activity result and finishes the activity.
 */
package freddy.responsesuggester

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.flutter.socket.SocketEventChannel
import app.norvelio.NorveLioFragment
import app.routes.FSFlutterCommonArgs
import assets.FreddyResponseSuggesterArgs
import com.talnero.helpdesk.app.TalneRoApp
import talnero.libraries.common.business.data.datasource.fluttersocket.PGFlutterSocketStreamHandlerImpl
import talnero.libraries.common.business.data.datasource.socket2.FSFreddySocketController
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngine
import app.logging.Logger2 as Logger
import pigeon.ticketui.TicketUIHostApi
import resultcontract.FreddyResponseSuggesterResult

class FreddyResponseSuggesterFragment : NorveLioFragment(), TicketUIHostApi {

    /**
     * Read on first use from the fragment arguments; a fragment created without arguments throws
     * here.
     */
    private val args: FreddyResponseSuggesterArgs by lazy {
        arguments?.let { FreddyResponseSuggesterArgs.fromBundle(it) }
            ?: throw IllegalArgumentException("args must not be null")
    }

    /**
     * Every ticket-details channel handler shares this controller, while the language detection
     * channel gets the second one.
     */
    private lateinit var fsSocketController: FSFreddySocketController
    private lateinit var detectLangSocketController: FSFreddySocketController
    private lateinit var ticketDetailsChannelsList: List<String>
    private lateinit var detectLangChannel: String

    override fun initSession() {
        super.initSession()
        val freddySocketComponent = TalneRoApp
            .component(requireContext())
            .freddySocket(args.ticketSessionId, args.freddyResponseSuggesterScreen.id)
            .create()

        fsSocketController = freddySocketComponent.getSocketController()
        detectLangSocketController = freddySocketComponent.getSocketControllerOrNull()
        // Each entry becomes a channel instance name in provideFlutterEngine; an empty list
        // registers only the language detection channel.
        ticketDetailsChannelsList = freddySocketComponent.getItems() as List<String>
        // The session id doubles as the language detection channel's instance name.
        detectLangChannel = freddySocketComponent.getSessionId()
    }

    override fun onInsertReplyClicked(
        replyContent: String?,
        sourceClicked: Boolean
    ) {
        val returnIntent = Intent()
        // A null reply becomes an empty string, and the source-click flag is passed on as the
        // refine-text flag.
        returnIntent.putExtra("KEY_RESULT", FreddyResponseSuggesterResult(replyContent = replyContent.orEmpty(), isRefineText = sourceClicked))
        // With no attached activity, neither the result nor the finish happens.
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach because the Flutter fragment sets up its engine during
        // attach, and provideFlutterEngine reads the lateinit fields assigned here; the reverse
        // order would hit uninitialized properties.
        initSession()
        super.onAttach(context)
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine {
        val flutterEngine = super.provideFlutterEngine(context)
        Logger.d(
            TAG,
            "android -> provideFlutterEngine: ticketDetailsChannelsList = $ticketDetailsChannelsList"
        )
        // Dart calls to the ticket UI host API on this engine reach this fragment, e.g.
        // onInsertReplyClicked.
        TicketUIHostApi.setUp(binaryMessenger = flutterEngine.dartExecutor.binaryMessenger, api = this)
        for (item in ticketDetailsChannelsList) {
            // Each handler streams events for its channel name through the shared controller,
            // scoped to the fragment's lifecycle.
            SocketEventChannel.register(
                binaryMessenger = flutterEngine.dartExecutor.binaryMessenger,
                streamHandler = PGFlutterSocketStreamHandlerImpl(item, lifecycleScope, fsSocketController),
                instanceName = item
            )
        }
        // The language detection channel uses its own socket controller
        SocketEventChannel.register(
            binaryMessenger = flutterEngine.dartExecutor.binaryMessenger,
            streamHandler = PGFlutterSocketStreamHandlerImpl(detectLangChannel, lifecycleScope, detectLangSocketController),
            instanceName = detectLangChannel
        )
        return flutterEngine
    }

    /**
     * Adds the args parcelable under its own key to the common Flutter arguments built from the
     * screen.
     */
    private class ArgsBuilder(private val args: FreddyResponseSuggesterArgs) : NorveLioFragment.NorveLioBuilder(
        FSFlutterCommonArgs(args.freddyResponseSuggesterScreen),
        FreddyResponseSuggesterFragment::class.java
    ) {
        override fun createArgs(): Bundle = super.createArgs().apply {
            putParcelable("KEY_FLUTTER_FREDDY_RESPONSE_SUGGESTER_ARGS", this@ArgsBuilder.args)
        }
    }

    companion object {
        private const val TAG = "FreddyResponseSuggesterFragment"

        /**
         * The builder is given this fragment class, so the built FlutterFragment is cast back to
         * it.
         */
        fun newInstance(args: FreddyResponseSuggesterArgs): FreddyResponseSuggesterFragment =
            ArgsBuilder(args).build<FlutterFragment>() as FreddyResponseSuggesterFragment
    }
}
