package com.talnero.helpdesk.ui.user.ticket.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListPopupWindow;

import androidx.core.content.FileProvider;

import com.ralrolor.attachment.file.view.impl.FileAttachmentActivity;
import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;
import com.tokenautocomplete.TokenCompleteTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class TicketAttachmentTest {

    /**
     * The ticket form's toolbar attach item opens the attachment chooser; its gallery entry opens the
     * file picker, and the document picked there is uploaded with the new ticket when the form is sent.
     */
    @Test
    public void attachesAPickedFileToANewTicket() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        account.addRequester("rita@acme.test", "secret", "Rita Requester");
        // The form shows its toolbar attach item once the account has templates.
        TicketStore.of(account).templates.add("Hardware fault");
        Activity form = TicketCreateEditTest.openForm(agent);
        TokenCompleteTextView<?> requesterField = AssetHomeTest.find(TicketCreateEditTest.field(form, "Requester"), TokenCompleteTextView.class);
        requesterField.append("rita");
        AppDriver.waitUntil(() -> requesterField.getAdapter() != null && requesterField.getAdapter().getCount() > 0);
        requesterField.showDropDown();
        ((ListPopupWindow) ReflectionHelpers.getField(requesterField, "mPopup")).performItemClick(0);
        AssetHomeTest.find(TicketCreateEditTest.field(form, "Subject"), EditText.class).setText("Printer on fire");
        AssetHomeTest.find(TicketCreateEditTest.field(form, "Description"), EditText.class).setText("Smoke from tray 2");

        File log = new File(form.getCacheDir(), "printer.log");
        Files.writeString(log.toPath(), "Tray 2 jammed");
        openChooser(form);
        pickFile(form, log);

        AppDriver.tap(form, R.id.content_frame);
        AppDriver.waitUntil(form::isFinishing);
        TicketStore store = TicketStore.of(account);
        TicketStore.Ticket ticket = store.tickets.get(0);
        assertEquals(1, ticket.attachmentIds.size());
        // The stand-in keeps its uploads package-private.
        Object attachment = ((Map<?, ?>) ReflectionHelpers.getField(store, "attachments")).get(ticket.attachmentIds.get(0));
        assertEquals("printer.log", ReflectionHelpers.getField(attachment, "name"));
        assertEquals("Tray 2 jammed", new String((byte[]) ReflectionHelpers.getField(attachment, "content")));
    }

    /**
     * With no camera app on the device, the chooser's camera entry comes back to the form with the
     * no-camera-app message and nothing attached.
     */
    @Test
    public void cameraWithoutACameraAppTellsSo() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        TicketStore.of(account).templates.add("Hardware fault");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity form = TicketCreateEditTest.openForm(agent);
        TicketCreateEditTest.field(form, "Subject");

        openChooser(form);
        tapInDialogs(R.id.vg_camera);
        ShadowActivity.IntentForResult started = startedForResult(form);
        Activity camera = AppDriver.start(started.intent);
        AppDriver.waitUntil(camera::isFinishing);
        shadowOf(form).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        AssetHomeTest.shown(form, form.getString(R.string.attachment_error_no_camera_app));
        assertNull(AppDriver.findText(form.getWindow().getDecorView(), form.getResources().getQuantityString(R.plurals.dynamic_attachment_amount, 1, 1)));
    }

    /** Taps the ticket form's toolbar attach item once it shows. */
    static void openChooser(Activity form) {
        AppDriver.waitUntil(() -> shadowOf(form).getOptionsMenu().findItem(R.id.action_save).isVisible());
        shadowOf(form).clickMenuItem(R.id.action_save);
    }

    /**
     * Takes the open attachment chooser's gallery entry, picks the file in the system's document
     * chooser that the file picker opens, and waits until the form's attachment strip shows it.
     */
    public static void pickFile(Activity form, File file) {
        tapInDialogs(R.id.vg_gallery);
        ShadowActivity.IntentForResult started = startedForResult(form);
        assertEquals(FileAttachmentActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity picker = AppDriver.start(started.intent);
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(picker, "com.talnero.helpdesk.attachmentfileprovider", file)));
        AppDriver.waitUntil(picker::isFinishing);
        shadowOf(form).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppDriver.waitUntil(() -> AppDriver.findText(form.getWindow().getDecorView(), file.getName()) != null);
    }

    static ShadowActivity.IntentForResult startedForResult(Activity form) {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        AppDriver.waitUntil(() -> (started[0] = shadowOf(form).getNextStartedActivityForResult()) != null);
        return started[0];
    }

    /** Taps the view of the id once a window shows it (the chooser is a bottom-sheet dialog). */
    static void tapInDialogs(int id) {
        AppDriver.waitUntil(() -> findInDialogs(id) != null && findInDialogs(id).isShown());
        AppDriver.tap(findInDialogs(id));
    }

    static View findInDialogs(int id) {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View found = root.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
