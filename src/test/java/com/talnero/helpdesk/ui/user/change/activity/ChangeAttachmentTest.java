/*
 * Signs an agent into a new account, opens the new change form from home's Changes list, picks a
 * requester, types a subject, attaches a file through the toolbar's attach action and taps done.
 * It then checks that the server store holds change 1 with that subject and exactly one attachment
 * whose name and bytes match the file. Helpers from ChangeCreateEditTest, AssetHomeTest and
 * TicketAttachmentTest drive the form, and AppDriver.waitUntil polls for each step that completes
 * asynchronously.
 */
package com.talnero.helpdesk.ui.user.change.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.Toolbar;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSUserTokenCompleteTextView;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketAttachmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import stubserver.ChangeStore;
import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class ChangeAttachmentTest {

    /** The change form's toolbar attach item picks a file, and done uploads it with the new change. */
    @Test
    public void attachesAPickedFileToANewChange() throws Exception {
        // The change is looked up below by id 1, so this account must hold no earlier change.
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        // Typing "Rita" below is meant to bring up this requester as the dropdown's first
        // suggestion.
        account.addRequester("rita@acme.test", "secret", "Rita Requester");
        HomeActivity home = (HomeActivity) AppDriver.signIn(agent);
        home.showChanges(null);
        // Waits until the create button both exists and is enabled before tapping it.
        AppDriver.waitUntil(() -> home.findViewById(R.id.fab_create_change) != null && home.findViewById(R.id.fab_create_change).isEnabled());
        AppDriver.tap(home, R.id.fab_create_change);
        Activity form = AppDriver.next(home, ChangeCreateEditActivity.class);
        // Called only for its wait: field polls until a view labelled "Subject" appears, so the
        // form is laid out before the requester box is searched.
        ChangeCreateEditTest.field(form, "Subject");
        FSUserTokenCompleteTextView requester = AssetHomeTest.find(form.getWindow().getDecorView(), FSUserTokenCompleteTextView.class);
        requester.append("Rita");
        // Suggestions arrive asynchronously; the dropdown is opened only once the adapter holds at
        // least one item to click.
        AppDriver.waitUntil(() -> requester.getAdapter() != null && requester.getAdapter().getCount() > 0);
        // Opening the dropdown and clicking row 0 of its popup, reached through the private mPopup
        // field, selects the first suggestion as a tap would.
        requester.showDropDown();
        ((ListPopupWindow) ReflectionHelpers.getField(requester, "mPopup")).performItemClick(0);
        ChangeCreateEditTest.field(form, "Subject").setText("Upgrade the mail server");

        // A small file in the form's cache directory serves as the picked file; its name and text
        // are checked at the end.
        File plan = new File(form.getCacheDir(), "rollout.txt");
        Files.writeString(plan.toPath(), "Step 1: backup");
        Toolbar toolbar = AssetHomeTest.find(form.getWindow().getDecorView(), Toolbar.class);
        AppDriver.waitUntil(() -> toolbar.getMenu().findItem(R.id.action_attachment).isVisible());
        // Runs the attach item's action directly once it is visible, as selecting it in the
        // toolbar would.
        toolbar.getMenu().performIdentifierAction(R.id.action_attachment, 0);
        TicketAttachmentTest.pickFile(form, plan);

        AppDriver.tap(form, R.id.done_button);
        // The change is created after done returns, so the store is polled until change 1 exists.
        AppDriver.waitUntil(() -> ChangeStore.of(account).find(1) != null);
        ChangeStore.Change change = ChangeStore.of(account).find(1);
        assertEquals("Upgrade the mail server", change.subject);
        assertEquals(1, change.attachmentIds.size());
        // The stand-in keeps its uploads package-private.
        Object attachment = ((Map<?, ?>) ReflectionHelpers.getField(TicketStore.of(account), "attachments")).get(change.attachmentIds.get(0));
        // The upload is looked up in the ticket store's attachments map by the change's only
        // attachment id.
        assertEquals("rollout.txt", ReflectionHelpers.getField(attachment, "name"));
        // The stored bytes are decoded with the default charset, which gives back this plain ASCII
        // text.
        assertEquals("Step 1: backup", new String((byte[]) ReflectionHelpers.getField(attachment, "content")));
    }
}
