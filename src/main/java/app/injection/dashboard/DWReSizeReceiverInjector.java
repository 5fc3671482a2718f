/*
 * Stores the given IntView helper in the resize receiver's presenter field, overwriting any
 * earlier value.
 */
package app.injection.dashboard;

import com.talnero.helpdesk.ui.user.dashboard.receiver.DWReSizeReceiver;

import approval.view.IntView;

public abstract class DWReSizeReceiverInjector {
    public static void injectResizeHelper(DWReSizeReceiver target, IntView resizeHelper) {
        target.presenter = resizeHelper;
    }
}
