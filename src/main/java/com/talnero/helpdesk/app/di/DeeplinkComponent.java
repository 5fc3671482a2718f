package com.talnero.helpdesk.app.di;

import android.net.Uri;

import com.talnero.helpdesk.v2.ui.others.deeplink.view.activity.DeeplinkActivity;

/**
 * Built from the link that opened the app; execute fills the deep link screen.
 */
public interface DeeplinkComponent {
    void execute(DeeplinkActivity activity);

    interface Factory {
        DeeplinkComponent handle(Uri uri);
    }
}
