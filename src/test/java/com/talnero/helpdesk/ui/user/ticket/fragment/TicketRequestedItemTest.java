/*
 * Robolectric tests of the requested catalog items on a service request. The first test builds a
 * stub account with an agent, a requester, a catalog laptop item with a "colour" field and a
 * service-request ticket that asks for one laptop in "Space grey". The agent then opens the
 * ticket's detail, finds the item's row in the overview list and taps it, and the test waits for
 * the new dialog to show the chosen value. The second test decodes a JSON response with the app's
 * own JSON setup and maps it to the data model, checking that a sectioned dropdown keeps only the
 * fields of the chosen section. The scrolled helper goes inside wait conditions, scrolling lists
 * between polls so that rows not yet shown come into view.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailTest;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import network.client.HttpClientModule;

import stubserver.CatalogStore;
import stubserver.Store;
import stubserver.TicketStore;
import talnero.libraries.ticket.lib.data.datasource.remote.mapper.servicerequest.RequestedItemDetailApiMapperKt;
import talnero.libraries.ticket.lib.data.datasource.remote.model.requesteditem.RequestedCatalogItemField;
import talnero.libraries.ticket.lib.data.datasource.remote.model.servicerequest.RequestedItemDetailResponseModel;
import talnero.libraries.user.data.model.account.Features;

@RunWith(RobolectricTestRunner.class)
public class TicketRequestedItemTest {

    /** The agent taps a requested item in a service request's overview: its detail sheet shows what was asked for. */
    @Test
    public void opensRequestedItemDetail() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        CatalogStore catalog = CatalogStore.of(account);
        CatalogStore.Item laptop = catalog.addItem(catalog.addCategory("Hardware"), "Developer laptop", "1200", "colour");
        account.features.add(Features.SERVICE_CATALOG.getValue()); // a request's items are fetched only with the catalog on
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Equipment for a new hire", "Starts on Monday");
        // Marks the ticket as a service request, the kind whose overview this test expects to list
        // requested items.
        ticket.type = "Service Request";
        // A LinkedHashMap keeps insertion order, and the key "colour" matches the field name given
        // to the item above.
        Map<String, String> values = new LinkedHashMap<>();
        values.put("colour", "Space grey");
        ticket.requestedItems.add(new CatalogStore.Line(laptop, 1, values));

        Activity detail = TicketDetailTest.openDetail(agent, "Equipment for a new hire");
        AppDriver.waitUntil(() -> detail.findViewById(R.id.rvTicketDetail) != null);
        RecyclerView overview = detail.findViewById(R.id.rvTicketDetail);
        // A one-element array, because the lambda below can only assign through a captured array,
        // not a local variable.
        View[] row = new View[1];
        // The || short-circuits, so scrolling happens only while the text is missing; scrolled
        // always returns false, so each miss scrolls once and lets the wait poll again.
        AppDriver.waitUntil(() -> (row[0] = AppDriver.findText(overview, "Developer laptop")) != null || scrolled(overview));
        // findText gives the text view inside the row, so climb to the list's direct child, the
        // item view that takes the tap.
        while (row[0].getParent() != overview) {
            row[0] = (View) row[0].getParent();
        }
        // Remembered so that the wait below can tell the newly opened sheet from any earlier
        // dialog; it is null if none was shown.
        Dialog before = ShadowDialog.getLatestDialog();
        row[0].performClick();

        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        // This wait is the test's check, with the same scroll-and-retry for long sheets.
        AppDriver.waitUntil(() -> AppDriver.findText(sheet, "Space grey") != null || scrolled(sheet));
    }

    /** A sectioned dropdown set to "Laptop" shows the Laptop section's fields, not those of the "Laptop bag" section. */
    @Test
    public void showsOnlyTheChosenSectionsFields() {
        // The stored "device" value "Laptop" picks the first section, yet values exist for both
        // sections' fields, so the mapper must filter by the chosen section, not by which values
        // are present.
        String json = "{\"requestedItem\":{\"id\":1,\"itemId\":1,"
                + "\"customFields\":{\"device\":\"Laptop\",\"model\":\"X1\",\"bag_colour\":\"Black\"},"
                + "\"item\":{\"customFields\":[{\"id\":\"1\",\"name\":\"device\",\"label\":\"Device\",\"fieldType\":\"custom_dropdown\","
                + "\"fieldOptions\":{\"isSection\":\"true\"},\"sections\":["
                + "{\"name\":\"Laptop\",\"fields\":[{\"id\":\"2\",\"name\":\"model\",\"label\":\"Model\",\"fieldType\":\"custom_text\"}]},"
                + "{\"name\":\"Laptop bag\",\"fields\":[{\"id\":\"3\",\"name\":\"bag_colour\",\"label\":\"Bag colour\",\"fieldType\":\"custom_text\"}]}]}]}}}";
        RequestedItemDetailResponseModel response = HttpClientModule.INSTANCE.createJson()
                .decodeFromString(RequestedItemDetailResponseModel.Companion.serializer(), json);

        // Index 0 is the device dropdown, the only top-level field; the cast throws if the mapper
        // built another kind of value.
        RequestedCatalogItemField.RequestedCatalogItemFieldValue.DropDownWithSections device = (RequestedCatalogItemField.RequestedCatalogItemFieldValue.DropDownWithSections)
                RequestedItemDetailApiMapperKt.toDataModel(response).getFields().get(0).getRequestedCatalogItemFieldValue();

        // Exactly ["Model"]; a "Bag colour" entry would mean the other section's fields leaked in.
        assertEquals(List.of("Model"), device.getSectionRequestedCatalogItemFields().stream().map(RequestedCatalogItemField::getLabel).toList());
    }

    /** Scrolls the lists in the view half a screen down, as a user does; false, to wait on. */
    private static boolean scrolled(View view) {
        if (view instanceof RecyclerView) {
            // Half the list's own height; a list not yet laid out has height 0 and does not move.
            view.scrollBy(0, view.getHeight() / 2);
        }
        // Recurses into every child, so lists nested anywhere under the root, a dialog's decor
        // view too, get scrolled; for a view that is not a group the loop does not run.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scrolled(((ViewGroup) view).getChildAt(i));
        }
        return false;
    }
}
