/*
 * Adds a note to a change from its detail's Notes tab. The test seeds two agents and one change,
 * signs in, opens the change's detail from home's Changes list, selects the tab whose text matches
 * the notes string, and opens the note editor from the tab's action button. It types a body, adds
 * the second agent as a notified recipient from the token field's suggestions and taps done. It
 * then polls the ticket store's shared notes list for a note tied to the "changes" module and this
 * change's id, written by the signed-in agent, holding the body and notifying the second agent's
 * email.
 */
package com.talnero.helpdesk.ui.user.change.activity;

import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.shown;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.tapRow;

import app.args.UserItem;

import com.google.android.material.tabs.TabLayout;
import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSUserTokenCompleteTextView;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;
import com.talnero.helpdesk.ui.user.note.activity.AddEditNoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ChangeStore;
import stubserver.Store;
import stubserver.TicketStore;

/** A change's notes tab (Flutter's notes library). */
@RunWith(RobolectricTestRunner.class)
public class ChangeNotesTest {

    /**
     * The agent adds a note to the change from its notes tab, notifying an agent found through
     * Flutter's common library's agent search: the server keeps it on the change, by the agent, with
     * the notified agent's email.
     */
    @Test
    public void addsNote() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        // This second agent is the one found by typing "Nin" in the editor's To field and
        // notified.
        account.addAgent("nina@acme.test", "secret", "Nina Network");
        ChangeStore.Change change = ChangeStore.of(account).add("Upgrade the mail server", agent, agent);
        HomeActivity home = (HomeActivity) AppDriver.signIn(agent);
        home.showChanges(null);
        // Opens the change's detail by tapping its row in the list.
        tapRow(home, change.subject);
        ChangeDetailActivity detail = AppDriver.next(home, ChangeDetailActivity.class);
        TabLayout tabs = detail.findViewById(R.id.tl_tabs);
        // A one-element array lets the lambda store the tab it finds, since locals captured by a
        // lambda must be effectively final.
        TabLayout.Tab[] tab = new TabLayout.Tab[1];
        AppDriver.waitUntil(() -> {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                // Each poll scans every tab; a matching tab replaces tab[0], and a non-matching
                // one leaves it as it was.
                tab[0] = detail.getString(R.string.notes).contentEquals(tabs.getTabAt(i).getText()) ? tabs.getTabAt(i) : tab[0];
            }
            return tab[0] != null;
        });
        tab[0].select();
        // The add-note label confirms that the notes tab's content shows before its action button
        // is tapped.
        shown(detail, detail.getString(R.string.add_note));

        AppDriver.tap(detail, R.id.ll_tab_action_btn);
        AddEditNoteActivity editor = AppDriver.next(detail, AddEditNoteActivity.class);
        AppDriver.type(editor, R.id.et_description, "Backup taken before the upgrade");
        FSUserTokenCompleteTextView to = editor.findViewById(R.id.tcv_to);
        to.append("Nin");
        // Waits for the agent search to return suggestions; the first one is then added as a token
        // directly through addObject.
        AppDriver.waitUntil(() -> to.getAdapter().getCount() > 0);
        to.addObject((UserItem) to.getAdapter().getItem(0));
        // Done is tapped only after the token list holds the recipient, so the note is sent with
        // the email to notify.
        AppDriver.waitUntil(() -> !to.getObjects().isEmpty());
        AppDriver.tap(editor, R.id.btn_done);

        // Notes for changes live in the ticket store's notes list, so module and moduleId pick
        // this change's note; Long.valueOf(...).equals gives false for a null userId instead of
        // throwing.
        AppDriver.waitUntil(() -> TicketStore.of(account).notes.stream().anyMatch(note -> note.module.equals("changes")
                && note.moduleId == change.id && Long.valueOf(agent.id).equals(note.userId) && note.body.contains("Backup taken before the upgrade")
                && note.notifyEmails.contains("nina@acme.test")));
    }
}
