package com.ralrolor.attachment.file.view.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.attachment2.FileAttachmentActivityArgs;
import app.attachment2.AttachmentFileDetail;

@RunWith(RobolectricTestRunner.class)
public class FileAttachmentTest {

    /**
     * A form's attach button opens the file picker screen; it asks the system's chooser for
     * documents, and the document picked there (shared through the attachment file provider) comes
     * back to the form with its name and size.
     */
    @Test
    public void pickedFileComesBackWithNameAndSize() throws Exception {
        Activity home = TicketListTest.signInToLoadedHome(AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent"));
        File report = new File(home.getCacheDir(), "report.txt");
        Files.writeString(report.toPath(), "Printer log");
        Uri picked = FileProvider.getUriForFile(home, "com.talnero.helpdesk.attachmentfileprovider", report);

        Activity picker = AppDriver.start(FileAttachmentActivity.newIntent(home, new FileAttachmentActivityArgs(List.of())));
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        AppDriver.waitUntil(picker::isFinishing);

        Intent result = shadowOf(picker).getResultIntent();
        assertTrue(result.getBooleanExtra("KEY_IS_FILE_ATTACHMENT_SUCCESS", false));
        ArrayList<AttachmentFileDetail> files = result.getParcelableArrayListExtra("KEY_ATTACHED_FILE_DETAILS");
        assertEquals("report.txt", files.get(0).getName());
        assertEquals(11, files.get(0).getSize());
    }
}
