/*
 * Runs as a started service that hands its work to an injected ProgressView callback and stops
 * when told to. onCreate gets the callback from the login component and attaches itself to it as a
 * TicketStatusView. onStartCommand calls hideProgress on the callback. refreshStatus stops the
 * service, which leads to onDestroy disposing the callback.
 */
package com.talnero.helpdesk.ui.login.service;

import app.base.BaseService;

import ticket.view.TicketStatusView;

import ui.contract.ProgressView;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.talnero.helpdesk.app.TalneRoApp;

public class LoadUserDetailsService extends BaseService implements TicketStatusView {
    ProgressView userDetailsCallback;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoadUserDetailsService.class);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to come before attachView, because until then userDetailsCallback is null.
        TalneRoApp.get(this).getLoginComponent().loadUserDetailsServiceComponent().create().inject(this);
        userDetailsCallback.attachView(this);
    }

    @Override
    public void onDestroy() {
        userDetailsCallback.dispose();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        userDetailsCallback.hideProgress();
        // START_NOT_STICKY means the system does not restart the service after killing it unless
        // it is started again.
        return START_NOT_STICKY;
    }

    @Override
    public void refreshStatus() {
        // stopSelf ends the service, and the resulting onDestroy disposes the callback.
        stopSelf();
    }
}
