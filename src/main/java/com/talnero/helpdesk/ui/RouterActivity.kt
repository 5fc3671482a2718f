/*
 * Runs at launch to restore an intent saved by AppSwitcherIntentStore and relaunch its target
 * activity while a progress layout shows. When the saved component's class loads, it starts that
 * class with the saved extras in a new task and finishes itself; otherwise it stays open.
 * ButterKnife views bound in onCreate are released in onDestroy.
 */
package com.talnero.helpdesk.ui

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.core.AppSwitcherIntentStore
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.talnero.helpdesk.R
import app.logging.Logger2

class RouterActivity : AppCompatActivity() {

    private val TAG = RouterActivity::class.java.simpleName

    @BindView(R.id.vgProgressContainer)
    lateinit var vgProgressContainer: ViewGroup

    lateinit var unbinder: Unbinder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_router)
        // Binding must follow setContentView so the annotated view exists in the inflated layout.
        unbinder = ButterKnife.bind(this)

        startSharedPrefActivity()
    }

    private fun startSharedPrefActivity() {
        // Null when nothing was saved, in which case no activity is started.
        val intent: Intent? = AppSwitcherIntentStore.restoreIntent(this)

        if (intent != null && intent.component != null) {
            val componentName = intent.component

            var forName: Class<*>?
            try {
                val cName: String? = componentName?.className
                if (!componentName?.className.isNullOrEmpty()) {
                    // A class name that cannot be loaded throws ClassNotFoundException, caught
                    // below, and the router is not finished.
                    forName = Class.forName(cName!!.toString())
                    val myIntent = Intent(this, forName)
                    // Only the saved intent's extras are copied; its action and data are not set
                    // on the new intent.
                    myIntent.putExtras(intent)
                    // Assigning flags replaces any existing flags with just NEW_TASK.
                    myIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    Logger2.d(TAG, "Starting the activity in shared pref")
                    startActivity(myIntent)
                    // Finishing removes the router from the back stack so back does not return to
                    // it.
                    finish()
                }
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }

        }
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    private val requestCode = 4003
}
