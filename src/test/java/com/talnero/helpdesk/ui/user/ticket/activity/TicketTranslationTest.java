package com.talnero.helpdesk.ui.user.ticket.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubserver.Store;
import stubserver.StubServer;
import stubserver.TicketStore;

import talnero.libraries.common.ui.view.customview.FreddyTranslateView;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the program starts after the test has set its remote values
public class TicketTranslationTest {

    /**
     * With the remote translation setting, the agent's Copilot ability and the account's Freddy Copilot and translations
     * on, the overview detects that a reply is in German (the stand-in's Freddy reads the ticket's language) and offers
     * to translate it; the agent taps the offer and the reply shows in English (the stand-in marks what it translates).
     */
    @Test
    public void translatesAConversation() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        agent.privileges.add("freddy_co_pilot");
        account.freddy.addAll(Arrays.asList("copilot", "translations"));
        StubServer.store().remoteConfig.put("android_freddy_translate_for_ticket_detail", "true");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        TicketStore tickets = TicketStore.of(account);
        TicketStore.Ticket ticket = tickets.addTicket(requester, "Das Netzwerk ist ausgefallen", "Kein Kabel und kein WLAN");
        ticket.language = "de";
        tickets.addConversation(ticket, requester, "Nach dem Neustart immer noch aus", false);

        Activity detail = TicketDetailTest.openDetail(agent, "Das Netzwerk ist ausgefallen");
        View root = detail.getWindow().getDecorView();
        String translate = detail.getString(R.string.translate_ticket);
        TicketDetailTest.shownInOverview(detail, "Nach dem Neustart immer noch aus");
        AppDriver.waitUntil(() -> AssetHomeTest.find(root, translate) != null);
        View offer = AssetHomeTest.find(root, translate);
        while (!(offer instanceof FreddyTranslateView)) {
            offer = (View) offer.getParent();
        }
        offer.performClick();

        AppDriver.waitUntil(() -> {
            TextView reply = AppDriver.findText(root, "[en] ");
            return reply != null && reply.getText().toString().contains("Nach dem Neustart immer noch aus");
        });
    }
}
