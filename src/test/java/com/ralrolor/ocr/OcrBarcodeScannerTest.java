/*
 * Checks the scanner's cancel path on the asset home: with the camera declined, the scanner
 * finishes with RESULT_CANCELED, and home, given that result, keeps showing the asset without an
 * audit. Robolectric does not route results between activities, so the test hands the scanner's
 * result code and intent to home itself.
 */
package com.ralrolor.ocr;

import static com.talnero.helpdesk.AppDriver.next;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.scanOnHome;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.shown;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.taggedLaptop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.talnero.helpdesk.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AssetStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class OcrBarcodeScannerTest {

    /**
     * Scan on the asset home where no camera can be had: the scanner asks for the camera, the user
     * declines, and the scanner ends cancelled; the home stays and audits nothing.
     */
    @Test
    public void scanWithoutCameraEndsCancelled() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        // The laptop is kept so its last audit date can be checked at the end.
        AssetStore.Asset laptop = taggedLaptop(account, agent);

        Activity home = scanOnHome(agent);
        // The scanner is the activity that home started for the scan.
        OcrBarcodeScannerActivity scanner = next(home, OcrBarcodeScannerActivity.class);
        // Waits for the camera request dialog, whose negative button stands for the user
        // declining.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.waitUntil(scanner::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(scanner).getResultCode());
        // Delivers the scanner's result code and result intent to home, matched to the intent that
        // started the scanner.
        Shadows.shadowOf(home).receiveResult(scanner.getIntent(), Shadows.shadowOf(scanner).getResultCode(), Shadows.shadowOf(scanner).getResultIntent());
        // Home still shows the laptop's name, and the null audit date shows the cancelled scan
        // recorded nothing.
        shown(home, "Dell Latitude 7420");
        assertNull(laptop.lastAuditDate);
    }
}
