/*
 * Hosts a NorveLioFragment in one frame layout and passes the activity's lifecycle, result,
 * permission, memory and navigation callbacks on to it, while acting as the UserSwitchView for an
 * injected presenter. On creation it inflates the layout and pulls the presenter and session
 * controller from the application's component factory, using arguments read from the launching
 * intent. It then attaches itself to the presenter and either requests the notification permission
 * or syncs the current user straight away. Subclasses supply the fragment through createFragment.
 */
package talnero.libraries.common.ui.view.flutter.common.view.activity

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Context
import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.base4.BaseActivity
import com.ralrolor.userpermission.RequestUserPermissionActivity
import app.ui.binding2.FrameLayoutBinding
import talnero.libraries.common.ui.di.CommonUILibComponentFactoryProviderProvider
import app.flutter4.FlutterBaseArgs
import app.norvelio.NorveLioFragment
import app.intents2.ActionIntents
import contracts.UserSwitchContract
import app.session.UserSessionController
import views.UserSwitchView

abstract class BaseFlutterCommonActivity : BaseActivity(), UserSwitchView {

    /**
     * Null until attachFlutterFragment runs. Every forwarding callback uses a safe call, so events
     * that arrive earlier are dropped.
     */
    private var flutterFragment: NorveLioFragment? = null

    /**
     * Assigned in injectDependencies during onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: UserSwitchContract

    lateinit var userSessionManager2: UserSessionController

    /**
     * Parsed on first access, which happens inside injectDependencies.
     */
    private val args: FlutterBaseArgs by lazy {
        FlutterBaseArgs.fromIntent(intent)
    }

    private lateinit var binding: FrameLayoutBinding

    override fun attachFlutterFragment() {
        // The tag lookup comes first because after the activity is recreated the fragment manager
        // restores the earlier fragment, and adding another would stack a second one in the frame.
        flutterFragment = supportFragmentManager
            .findFragmentByTag("TAG_FS_FLUTTER_COMMON_FRAGMENT") as NorveLioFragment?
        if (flutterFragment == null) {
            flutterFragment = createFragment()
            // Uses binding.frame, so this method depends on onCreate having inflated the binding
            // first.
            supportFragmentManager
                .beginTransaction()
                .add(binding.frame.id, flutterFragment!!, "TAG_FS_FLUTTER_COMMON_FRAGMENT")
                .commit()
        }
    }

    abstract fun createFragment(): NorveLioFragment

    override fun showLoginScreen() {
        userSessionManager2.showLogin(this)
        disableSessionTimeout()
    }

    override fun onSessionReset() {}

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        flutterFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back presses go only to the fragment and super is not called, so the activity does not
        // close itself here.
        flutterFragment?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters: the binding must exist before a fragment can be placed in its frame,
        // and injection must fill the lateinit presenter before attachView and the permission step
        // use it.
        binding = FrameLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        injectDependencies()
        presenter.attachView(this)
        requestNotificationPermission()
    }

    override fun onNewIntent(intent: Intent) {
        flutterFragment?.onNewIntent(intent)
    }

    override fun onPostResume() {
        super.onPostResume()
        flutterFragment?.onPostResume()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        flutterFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        flutterFragment?.onTrimMemory(level)
    }

    override fun onUserLeaveHint() {
        flutterFragment?.onUserLeaveHint()
    }

    override fun openNotificationList() {
        val intent = ActionIntents.notificationListIntent(this)
        startActivity(intent)
    }

    override fun sendNotificationClicked(
        accountId: String,
        notificationId: Int,
        notificationIdList: List<String?>,
        moduleId: String?,
        isApprovalNotification: Boolean
    ) {
        // setPackage limits delivery of this broadcast to receivers inside this app's own package.
        val intent = Intent("action_push_notification_ticket_clicked")
        intent.setPackage(packageName)
        intent.putExtra("MODULE_ID", moduleId)
        intent.putStringArrayListExtra("notificationIdList", notificationIdList as ArrayList<String?>)
        intent.putExtra("isApprovalNotification", isApprovalNotification)
        intent.putExtra("accountId", accountId)
        intent.putExtra("randomNotificationId", notificationId)
        sendBroadcast(intent)
    }

    private fun injectDependencies() {
        val component = (applicationContext as CommonUILibComponentFactoryProviderProvider)
            .componentFactory().userSwitchFactory().create(args)
        presenter = component.presenter
        userSessionManager2 = component.userSessionController
    }

    /**
     * Registered during construction because AndroidX requires launchers to be registered before
     * the activity reaches STARTED.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleActivityResult(it) }

    private fun handleActivityResult(result: ActivityResult) {
        // The result is not inspected, so the current user is synced whether or not permission was
        // granted.
        presenter.syncCurrentUser()
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that there is nothing
        // to ask, so both branches end in syncCurrentUser.
        if (SDK_INT >= TIRAMISU) {
            activityResultLauncher.launch(
                RequestUserPermissionActivity.createIntent(
                    this, POST_NOTIFICATIONS
                )
            )
        } else {
            presenter.syncCurrentUser()
        }
    }

    companion object {
        /**
         * Places the base arguments under "KEY_FLUTTER_BASE_ARGS" and targets the concrete
         * subclass passed in.
         */
        fun newIntent(
            context: Context,
            fsFlutterActivityClass: Class<*>,
            args: FlutterBaseArgs
        ): Intent {
            return Intent(context, fsFlutterActivityClass).apply {
                putExtra("KEY_FLUTTER_BASE_ARGS", args)
            }
        }
    }
}
