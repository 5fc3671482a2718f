package com.talnero.helpdesk.ui.user.servicecatalog.activity;

import static com.talnero.helpdesk.ui.user.asset.activity.AssetCreateEditTest.focusWindow;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.find;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stubserver.Router.obj;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.form.field2.RequesterFieldView;
import app.servicecatalog.intent.ServiceCatalogIntents;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.user.model.NavigationAction;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketListTest;
import com.talnero.helpdesk.ui.common.view.FSUserTokenCompleteTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.CatalogStore;
import stubserver.Store;
import stubserver.StubServer;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class RequestItemTest {

    /**
     * An agent's catalog item, tapped in home's catalog, shows its request form; a requester picked
     * in Requested for from the server's suggestions, then Request and the checkout's Request, hand
     * the request to Flutter's catalog library: a service request with the item, raised for that
     * requester, which the ticket list shows once the form has closed.
     */
    @Test
    public void agentRequestRaisesAServiceRequest() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User rita = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        CatalogStore catalog = CatalogStore.of(account);
        CatalogStore.Item desk = catalog.addItem(catalog.addCategory("Hardware"), "Standing desk", "250");

        Activity home = AppDriver.signIn(agent);
        ((HomeActivity) home).showServiceCatalog();
        TicketListTest.row(home, "Standing desk").performClick();
        FragmentActivity form = AppDriver.next(home, ServiceCatalogRequestItemActivity.class);
        shown(form, "Standing desk");
        pick(form, requesterFields(form).get(1), "Rita");
        form.findViewById(R.id.bt_request).performClick();
        Fragment[] checkout = new Fragment[1];
        AppDriver.waitUntil(() -> (checkout[0] = form.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_REQUEST_ITEM_CHECKOUT")) != null
                && checkout[0].getView() != null);
        checkout[0].getView().findViewById(R.id.btRequest).performClick();
        AppDriver.waitUntil(form::isFinishing);

        TicketStore.Ticket request = TicketStore.of(account).tickets.get(TicketStore.of(account).tickets.size() - 1);
        assertEquals("Service Request", request.type);
        assertEquals(desk, request.requestedItems.get(0).item());
        assertEquals(rita.email, catalog.requests().get(0).requestedFor());
        TicketListTest.row(AppDriver.allowNotifications(AppDriver.start(HomeActivity.createIntentWithAction(home, NavigationAction.Action.TICKETS))),
                request.subject);
    }

    /**
     * Request with Requested for left empty marks that field, scrolled into view in the form, and
     * does not check out.
     */
    @Test
    public void emptyRequestedForIsMarkedAndNothingIsPlaced() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        CatalogStore catalog = CatalogStore.of(account);
        CatalogStore.Item desk = catalog.addItem(catalog.addCategory("Hardware"), "Standing desk", "250");

        Activity home = AppDriver.signIn(agent);
        FragmentActivity form = (FragmentActivity) AppDriver.start(ServiceCatalogIntents.createItemIntent(home, String.valueOf(desk.id()), false, null));
        shown(form, "Standing desk");
        form.findViewById(R.id.bt_request).performClick();
        AppDriver.waitUntil(() -> find(requesterFields(form).get(1), form.getString(R.string.form_field_required)) != null);
        assertNull(form.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_REQUEST_ITEM_CHECKOUT"));
    }

    /** An item that the catalog offers another item beside: its request form lists that item among its additional items. */
    @Test
    public void formOffersTheAdditionalItems() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        CatalogStore catalog = CatalogStore.of(account);
        CatalogStore.Category hardware = catalog.addCategory("Hardware");
        CatalogStore.Item desk = catalog.addItem(hardware, "Standing desk", "250");
        catalog.addAdditionalItem(desk, catalog.addItem(hardware, "Monitor arm", "40"));

        Activity home = AppDriver.signIn(agent);
        FragmentActivity form = (FragmentActivity) AppDriver.start(ServiceCatalogIntents.createItemIntent(home, String.valueOf(desk.id()), false, null));
        AppDriver.waitUntil(() -> find(form.findViewById(R.id.vg_additional_items_holder), "Monitor arm") != null);
    }

    /**
     * With business rules on, picking a user in Requested for has the server evaluate the item's
     * rules on that user: the rule that holds for a manager hides its field, the one for a
     * director leaves its own field shown.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON) // the program starts after the test has set its remote values
    public void requestedForRuleHidesAField() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        TicketStore.of(account).profile(account.addRequester("rita@acme.test", "secret", "Rita Requester")).jobTitle = "Manager";
        StubServer.store().remoteConfig.put("android_can_enable_business_rules", "true");
        CatalogStore catalog = CatalogStore.of(account);
        CatalogStore.Item desk = catalog.addItem(catalog.addCategory("Hardware"), "Standing desk", "250", "cost_centre", "budget_code");
        catalog.businessRules.add(requestedForRule("1", "Manager", "cost_centre"));
        catalog.businessRules.add(requestedForRule("2", "Director", "budget_code"));

        Activity home = AppDriver.signIn(agent);
        FragmentActivity form = (FragmentActivity) AppDriver.start(ServiceCatalogIntents.createItemIntent(home, String.valueOf(desk.id()), false, null));
        AppDriver.waitUntil(() -> AppDriver.findText(form.getWindow().getDecorView(), "cost centre") != null);
        pick(form, requesterFields(form).get(1), "Rita");
        AppDriver.waitUntil(() -> !AppDriver.findText(form.getWindow().getDecorView(), "cost centre").isShown());
        assertTrue(AppDriver.findText(form.getWindow().getDecorView(), "budget code").isShown());
    }

    /** A rule that hides the field while the requested-for user's job title is the one given. */
    private static Map<String, Object> requestedForRule(String id, String jobTitle, String field) {
        return obj("id", id, "name", "hide " + field, "module_type", "service_request", "user_type", "agent", "form_type", "new_form",
                "state", "active", "rule_type", "field", "position", Integer.parseInt(id), "is_reversible", true, "is_validation", false,
                "condition_data", obj("all", List.of(obj("name", "job_title", "operator", "is", "value", List.of(jobTitle),
                        "evaluate_on", "requested_for")), "any", List.of()),
                "action_data", obj("action", List.of(obj("name", List.of(field), "property", "hide", "values", null, "nested_levels", null))));
    }

    /** Types the text in the requester field and picks the first of the server's suggestions. */
    public static void pick(Activity form, RequesterFieldView field, String text) {
        FSUserTokenCompleteTextView tokens = find(field, FSUserTokenCompleteTextView.class);
        focusWindow(form);
        tokens.requestFocus();
        tokens.append(text);
        AppDriver.waitUntil(() -> tokens.getAdapter().getCount() > 0 && tokens.isPopupShowing());
        tokens.setListSelection(0);
        tokens.performCompletion();
    }

    /** The form's requester fields, in order: Requester, then Requested for. */
    public static List<RequesterFieldView> requesterFields(Activity form) {
        List<RequesterFieldView> fields = new ArrayList<>();
        collect(form.getWindow().getDecorView(), fields);
        return fields;
    }

    private static void collect(View view, List<RequesterFieldView> into) {
        if (view instanceof RequesterFieldView) {
            into.add((RequesterFieldView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), into);
        }
    }
}
