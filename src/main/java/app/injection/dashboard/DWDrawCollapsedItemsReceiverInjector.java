/*
 * Stores the given IntPairView helper in the collapsed-items receiver's presenter field,
 * overwriting any value already there.
 */
package app.injection.dashboard;

import com.talnero.helpdesk.ui.user.dashboard.receiver.DWDrawCollapsedItemsReceiver;

import approval.view.IntPairView;

public abstract class DWDrawCollapsedItemsReceiverInjector {
    public static void injectCollapsedItemsHelper(DWDrawCollapsedItemsReceiver target, IntPairView collapsedItemsHelper) {
        target.presenter = collapsedItemsHelper;
    }
}
