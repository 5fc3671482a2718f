package com.talnero.helpdesk.ui.user.ticket.activity;

import static org.junit.Assert.assertEquals;
import static stubserver.Router.obj;

import android.app.Activity;
import android.view.View;

import com.talnero.helpdesk.AppDriver;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubserver.Store;
import stubserver.StubServer;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the program starts after the test has set its remote values
public class TicketBusinessRulesTest {

    /** With business rules on, the server's rule for the agent's new ticket form hides its Impact field. */
    @Test
    public void aRuleHidesAFieldOfTheNewTicketForm() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        StubServer.store().remoteConfig.put("android_can_enable_business_rules", "true");
        TicketStore.of(account).businessRules.add(rule("agent", "new_form", "impact", "hide"));

        Activity form = TicketCreateEditTest.openForm(agent);

        View impact = TicketCreateEditTest.field(form, "Impact");
        AppDriver.waitUntil(() -> impact.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, TicketCreateEditTest.field(form, "Urgency").getVisibility());
    }

    /** A rule with no conditions whose one action sets the property on the named field or part, as the server sends it. */
    static Map<String, Object> rule(String userType, String formType, String name, String property) {
        return obj("id", "1", "name", property + " " + name, "module_type", "ticket", "user_type", userType, "form_type", formType,
                "state", "active", "rule_type", "field", "position", 1, "condition_data", obj("all", List.of(), "any", List.of()),
                "action_data", obj("action", List.of(obj("name", List.of(name), "property", property, "values", null, "nested_levels", null))),
                "is_reversible", false, "is_validation", false);
    }
}
