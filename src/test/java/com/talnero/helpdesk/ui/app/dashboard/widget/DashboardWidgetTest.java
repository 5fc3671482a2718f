package com.talnero.helpdesk.ui.app.dashboard.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class DashboardWidgetTest {

    private static final int WIDGET = 7;

    /** A widget placed on the home screen, updated as the launcher does, draws the agent's open-ticket count. */
    @Test
    public void placedWidgetDrawsTicketCounts() throws Exception {
        View drawn = placeWidget();
        View open = (View) AppDriver.findText(drawn, drawn.getContext().getString(R.string.widget_open)).getParent();
        assertEquals("1", ((TextView) open.findViewById(R.id.widget_item_count)).getText().toString());
        assertNull(AppDriver.findText(drawn, drawn.getContext().getString(R.string.widget_unassigned)));
    }

    /** The small widget's "next" arrow draws its second page (due today, unassigned). */
    @Test
    public void nextArrowDrawsSecondPage() throws Exception {
        View drawn = placeWidget();
        drawn.findViewById(R.id.widget_category_next_btn).performClick();
        String unassigned = drawn.getContext().getString(R.string.widget_unassigned);
        AppDriver.waitUntil(() -> AppDriver.findText(shadowOf(widgets()).getViewFor(WIDGET), unassigned) != null);
    }

    /** Made taller by the user, the widget is drawn again with all six counts on one page. */
    @Test
    public void resizedWidgetDrawsAllCounts() throws Exception {
        placeWidget();
        Bundle tall = new Bundle();
        tall.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 400);
        widgets().updateAppWidgetOptions(WIDGET, tall);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), DashboardWidget.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, WIDGET).putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, tall));
        String unassigned = RuntimeEnvironment.getApplication().getString(R.string.widget_unassigned);
        AppDriver.waitUntil(() -> AppDriver.findText(shadowOf(widgets()).getViewFor(WIDGET), unassigned) != null);
    }

    private static AppWidgetManager widgets() {
        return AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Signs in an agent with one open ticket, then places the widget and sends it the update the
     * launcher sends; returns the widget's view once it shows the counts.
     */
    private static View placeWidget() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        TicketStore.of(account).addTicket(account.addRequester("rita@acme.test", "secret", "Rita Requester"), "Printer on fire", "Smoke");
        AppDriver.signIn(agent);

        Context app = RuntimeEnvironment.getApplication();
        ComponentName provider = new ComponentName(app, DashboardWidget.class);
        shadowOf(widgets()).bindAppWidgetId(WIDGET, provider);
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {WIDGET}));
        View[] drawn = new View[1];
        AppDriver.waitUntil(() -> (drawn[0] = shadowOf(widgets()).getViewFor(WIDGET)) != null
                && AppDriver.findText(drawn[0], app.getString(R.string.widget_open)) != null);
        return drawn[0];
    }
}
