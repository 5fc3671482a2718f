package app.feature;

import com.talnero.helpdesk.ui.app.dashboard.widget.DashboardWidget;

/**
 * Gives the dashboard widget provider its presenter; made for each broadcast it receives.
 */
public interface DashboardWidgetComponent {
    void inject(DashboardWidget widget);

    interface Factory {
        DashboardWidgetComponent create();
    }
}
