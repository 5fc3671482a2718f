package app.feature;

import com.talnero.helpdesk.ui.user.dashboard.receiver.DWDrawCollapsedItemsReceiver;
import com.talnero.helpdesk.ui.user.dashboard.receiver.DWReSizeReceiver;
import com.talnero.helpdesk.ui.user.dashboard.service.DWUpdateWorker;

/**
 * Gives the dashboard widget's update work and its resize and page receivers their presenters.
 */
public interface DashboardWidgetUpdateComponent {
    void inject(DWUpdateWorker worker);

    void inject(DWReSizeReceiver receiver);

    void inject(DWDrawCollapsedItemsReceiver receiver);

    interface Factory {
        DashboardWidgetUpdateComponent create();
    }

    interface Builder {
        DashboardWidgetUpdateComponent build();
    }
}
