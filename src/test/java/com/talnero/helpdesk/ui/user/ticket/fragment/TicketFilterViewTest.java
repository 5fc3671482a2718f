package com.talnero.helpdesk.ui.user.ticket.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonParser;
import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.ui.binding.ProgressStatusBinding;
import app.ui.binding.RadioFormBinding;
import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class TicketFilterViewTest {

    /**
     * The agent chooses urgent priority in the list's filter form, keeps the changes with Save As from
     * the toolbar's navigation and saves them as a view under its offered name, through Flutter's
     * ticket library: the view is the agent's in the store, with the urgent condition, and the list
     * shows it selected.
     */
    @Test
    public void savesFilterView() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        account.addGroup("Service desk", agent);
        TicketStore.of(account).addTicket(requester, "Printer is on fire", "Smoke everywhere");

        Activity home = TicketListTest.openTickets(agent);
        TicketListTest.row(home, "Printer is on fire");
        FragmentManager screens = ((FragmentActivity) home).getSupportFragmentManager();
        TicketListFragment list = (TicketListFragment) screens.findFragmentByTag("TICKETS");
        Toolbar toolbar = list.getView().findViewById(R.id.toolbar);
        TextView title = list.getView().findViewById(R.id.custom_toolbar_title);
        Dialog before = ShadowDialog.getLatestDialog();
        list.getView().findViewById(R.id.ticket_filter_edit_container).performClick();
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        Button apply = AssetHomeTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class);
        AppDriver.waitUntil(apply::isEnabled);
        AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Urgent").performClick();
        apply.performClick();
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        AssetHomeTest.find(toolbar, ImageButton.class).performClick();
        AppDriver.waitUntil(() -> screens.findFragmentByTag("FRAGMENT_TAG_FILTER_ACTION") != null
                && screens.findFragmentByTag("FRAGMENT_TAG_FILTER_ACTION").getView() != null);
        ProgressStatusBinding keep = ReflectionHelpers.getField(screens.findFragmentByTag("FRAGMENT_TAG_FILTER_ACTION"), "binding");
        keep.valueText.performClick();
        AppDriver.waitUntil(() -> screens.findFragmentByTag("FRAGMENT_TAG_FILTER_SAVE_AS") != null
                && screens.findFragmentByTag("FRAGMENT_TAG_FILTER_SAVE_AS").getView() != null);
        RadioFormBinding saveAs = ReflectionHelpers.getField(screens.findFragmentByTag("FRAGMENT_TAG_FILTER_SAVE_AS"), "binding");
        saveAs.optionsSection.toolbar.getMenu().performIdentifierAction(R.id.menu_save, 0);

        AppDriver.waitUntil(() -> TicketStore.of(account).filters.size() == 1);
        TicketStore.SavedFilter saved = TicketStore.of(account).filters.get(0);
        assertEquals(agent.id, saved.ownerId);
        assertEquals(JsonParser.parseString("[{\"condition\":\"priority\",\"operator\":\"is_in\",\"value\":[\"4\"]}]"), saved.conditions);
        AppDriver.waitUntil(() -> saved.name.equals(title.getText().toString()));
    }
}
