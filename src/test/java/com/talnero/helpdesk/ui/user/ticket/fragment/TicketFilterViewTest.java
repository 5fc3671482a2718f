package com.talnero.helpdesk.ui.user.ticket.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.form.fields.NestedDateFieldView;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.filter.FilterBottomSheetFragment;
import app.form.field2.ChipSelectFieldView;
import app.ui.binding.ProgressStatusBinding;
import app.ui.binding.RadioFormBinding;
import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class TicketFilterViewTest {

    private static final String URGENT = "[{\"condition\":\"priority\",\"operator\":\"is_in\",\"value\":[\"4\"]}]";
    private Store.Account account;
    private Store.User agent;
    private Store.User requester;

    /** An agent, and a requester's ticket for the list to show. */
    @Before
    public void setUp() throws Exception {
        account = AppDriver.newAccount();
        agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore.of(account).addTicket(requester, "Printer is on fire", "Smoke everywhere");
    }

    /**
     * The agent chooses urgent priority in the list's filter form, keeps the changes with Save As from
     * the toolbar's navigation and saves them as a view under its offered name, through Flutter's
     * ticket library: the view is the agent's in the store, with the urgent condition, and the list
     * shows it selected.
     */
    @Test
    public void savesFilterView() throws Exception {
        account.addGroup("Service desk", agent);

        Activity home = TicketListTest.openTickets(agent);
        TicketListTest.row(home, "Printer is on fire");
        FragmentManager screens = ((FragmentActivity) home).getSupportFragmentManager();
        TicketListFragment list = (TicketListFragment) screens.findFragmentByTag("TICKETS");
        TextView title = list.getView().findViewById(R.id.custom_toolbar_title);
        ProgressStatusBinding keep = keepUrgentChanges(list);
        keep.valueText.performClick();
        AppDriver.waitUntil(() -> screens.findFragmentByTag("FRAGMENT_TAG_FILTER_SAVE_AS") != null
                && screens.findFragmentByTag("FRAGMENT_TAG_FILTER_SAVE_AS").getView() != null);
        RadioFormBinding saveAs = ReflectionHelpers.getField(screens.findFragmentByTag("FRAGMENT_TAG_FILTER_SAVE_AS"), "binding");
        saveAs.optionsSection.toolbar.getMenu().performIdentifierAction(R.id.menu_save, 0);

        AppDriver.waitUntil(() -> TicketStore.of(account).filters.size() == 1);
        TicketStore.SavedFilter saved = TicketStore.of(account).filters.get(0);
        assertEquals(agent.id, saved.ownerId);
        assertEquals(JsonParser.parseString(URGENT), saved.conditions);
        AppDriver.waitUntil(() -> saved.name.equals(title.getText().toString()));
    }

    /**
     * The agent picks their saved view from the list's views, chooses urgent priority in its filter
     * form and saves the view from the toolbar's navigation: the view keeps its name and now holds the
     * urgent condition.
     */
    @Test
    public void savesChangesToFilterView() throws Exception {
        TicketStore.SavedFilter mine = TicketStore.of(account).addFilter(agent, "My view", new JsonArray());

        TicketListFragment list = openList(agent);
        AssetHomeTest.find(list.getView().findViewById(R.id.toolbar), ImageButton.class).performClick();
        View[] view = new View[1];
        AppDriver.waitUntil(() -> list.getChildFragmentManager().findFragmentByTag("fragment_tag_section_option_chooser") != null
                && (view[0] = TicketListTest.scrollTo(list.getChildFragmentManager()
                .findFragmentByTag("fragment_tag_section_option_chooser").getView(), mine.name)) != null);
        while (!(view[0].getParent() instanceof RecyclerView)) {
            view[0] = (View) view[0].getParent();
        }
        view[0].performClick();
        TextView title = list.getView().findViewById(R.id.custom_toolbar_title);
        AppDriver.waitUntil(() -> mine.name.equals(title.getText().toString()));
        ProgressStatusBinding keep = keepUrgentChanges(list);
        assertEquals(View.VISIBLE, keep.subtitleText.getVisibility());
        keep.subtitleText.performClick();

        AppDriver.waitUntil(() -> JsonParser.parseString(URGENT).equals(mine.conditions));
        assertEquals("My view", mine.name);
    }

    /**
     * The agent chooses a type in the list's filter form, under the type field's own label, and
     * applies it: the list keeps only the tickets of that type.
     */
    @Test
    public void filtersByType() throws Exception {
        TicketStore.of(account).addTicket(requester, "Laptop for the new hire", "Starts Monday").type = "Service Request";

        Activity home = TicketListTest.openTickets(agent);
        TicketListTest.row(home, "Printer is on fire");
        TicketListFragment list = (TicketListFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("TICKETS");
        // The stand-in form's type label and choice.
        applyFilter(list, "Type", "Service Request");

        TicketListTest.row(home, "Laptop for the new hire");
        AppDriver.waitUntil(() -> AppDriver.findText(list.getView(), "Printer is on fire") == null);
    }

    /**
     * The agent chooses Select time period under Created in the list's filter form: the range picker
     * that opens, with the days after today blocked, keeps a state that reads back in a restored
     * process.
     */
    @Test
    public void createdRangePickerReadsBackItsState() throws Exception {
        TicketListFragment list = openList(agent);
        View form = openFilterForm(list);
        View created = AppDriver.findText(form, "Created");
        while (!(created instanceof NestedDateFieldView)) {
            created = (View) created.getParent();
        }
        created.findViewById(R.id.title_text).performClick();
        FragmentManager screens = list.getChildFragmentManager();
        View[] choice = new View[1];
        AppDriver.waitUntil(() -> screens.findFragmentByTag("FRAGMENT_TAG_OPTION_CHOOSER") != null
                && (choice[0] = TicketListTest.scrollTo(screens.findFragmentByTag("FRAGMENT_TAG_OPTION_CHOOSER").getView(), "Select time period")) != null);
        while (!(choice[0].getParent() instanceof RecyclerView)) {
            choice[0] = (View) choice[0].getParent();
        }
        choice[0].performClick();
        AppDriver.waitUntil(() -> screens.findFragmentByTag("FormNestedDateFieldView") != null);

        // What the system keeps of the picker when it ends the app's process, and reads back when it starts it again
        Bundle state = new Bundle();
        screens.findFragmentByTag("FormNestedDateFieldView").onSaveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(state);
        parcel.setDataPosition(0);
        Bundle restored = parcel.readBundle(getClass().getClassLoader());
        restored.keySet().forEach(restored::get);
        parcel.recycle();
    }

    /**
     * Home recreated (the device turned) while the choices of a field of the list's filter form are
     * open: those choices, which could no longer reach the form, close instead of crashing the app.
     */
    @Test
    public void fieldChoicesCloseWhenHomeIsRecreated() throws Exception {
        TicketListFragment list = openList(agent);
        View form = openFilterForm(list);
        AssetHomeTest.find(form, ChipSelectFieldView.class).findViewById(R.id.container).performClick();
        FragmentActivity home = list.requireActivity();
        AppDriver.waitUntil(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(FilterBottomSheetFragment.class::isInstance));
        FragmentActivity again = (FragmentActivity) AppDriver.recreate(home);

        AppDriver.waitUntil(() -> again.getSupportFragmentManager().getFragments().stream().noneMatch(FilterBottomSheetFragment.class::isInstance));
    }

    /** The list's filter form, opened and loaded. */
    private static View openFilterForm(TicketListFragment list) {
        Dialog before = ShadowDialog.getLatestDialog();
        list.getView().findViewById(R.id.ticket_filter_edit_container).performClick();
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppDriver.waitUntil(AssetHomeTest.find(form, Button.class)::isEnabled);
        return form;
    }

    /** Signs the agent in to the ticket list and waits for the printer's row: the list. */
    private static TicketListFragment openList(Store.User agent) throws Exception {
        Activity home = TicketListTest.openTickets(agent);
        TicketListTest.row(home, "Printer is on fire");
        return (TicketListFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("TICKETS");
    }

    /** Chooses urgent priority in the list's filter form, applies it and asks to keep the changes from the toolbar's navigation. */
    private static ProgressStatusBinding keepUrgentChanges(TicketListFragment list) {
        // The stand-in's priority choice.
        applyFilter(list, "Priority", "Urgent");
        AssetHomeTest.find(list.getView().findViewById(R.id.toolbar), ImageButton.class).performClick();
        FragmentManager screens = list.getParentFragmentManager();
        AppDriver.waitUntil(() -> screens.findFragmentByTag("FRAGMENT_TAG_FILTER_ACTION") != null
                && screens.findFragmentByTag("FRAGMENT_TAG_FILTER_ACTION").getView() != null);
        return ReflectionHelpers.getField(screens.findFragmentByTag("FRAGMENT_TAG_FILTER_ACTION"), "binding");
    }

    /** Opens the list's filter form, chooses the choice in the field that the label names and applies the form. */
    private static void applyFilter(TicketListFragment list, String label, String choice) {
        Dialog before = ShadowDialog.getLatestDialog();
        list.getView().findViewById(R.id.ticket_filter_edit_container).performClick();
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Button apply = AssetHomeTest.find(form, Button.class);
        AppDriver.waitUntil(apply::isEnabled);
        View field = AppDriver.findText(form, label);
        while (AppDriver.findText(field, choice) == null) {
            field = (View) field.getParent();
        }
        AppDriver.findText(field, choice).performClick();
        apply.performClick();
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
