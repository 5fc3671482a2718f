/*
 * Runs the deactivated-agents load as a started, unbound service. onCreate injects the presenter
 * and attaches the service as its view. Each start command asks the presenter to load, and the
 * presenter can stop the service through closeService. onDestroy disposes the presenter.
 */
package com.talnero.helpdesk.ui.user.common.service

import android.content.Context
import android.content.Intent
import android.os.IBinder

import androidx.compose.runtime.internal.StabilityInferred

import app.base2.BaseService

import com.talnero.helpdesk.app.TalneRoApp

import app.ticket2.DeactivatedAgentsPresenter
import views.DeactivatedAgentsView

@StabilityInferred(parameters = 0)
class GetDeactivatedAgentsService : BaseService(), DeactivatedAgentsView {

    /**
     * Returns null, so clients cannot bind to this service.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Set by the inject call in onCreate before attachView.
     */
    lateinit var presenter: DeactivatedAgentsPresenter

    override fun onCreate() {
        super.onCreate()
        TalneRoApp.get(this).getComponent().deactivatedAgentsComponent().build().inject(this)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each start request triggers a new load.
        presenter.loadDeactivatedAgents()
        // If the process is killed, the system does not restart the service by itself.
        return START_NOT_STICKY
    }

    override fun closeService() {
        this@GetDeactivatedAgentsService.stopSelf()
    }

    companion object Factory {
        @JvmStatic
        fun createIntent(context: Context) = Intent(
            context,
            GetDeactivatedAgentsService::class.java
        )
    }
}
