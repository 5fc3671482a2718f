package com.talnero.helpdesk.v2.ui.others.deeplink.view.activity;

import static com.talnero.helpdesk.AppDriver.next;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.shown;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.asset.activity.AssetDetailActivity;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AssetStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class DeeplinkTest {

    /**
     * A tapped link to an asset of a helpdesk the user is not signed in to: the app says so, and OK
     * goes home.
     */
    @Test
    public void linkOfAnotherHelpdeskGoesHome() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");
        AppDriver.signIn(agent);

        DeeplinkActivity link = (DeeplinkActivity) AppDriver.start(chooseApp(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://other.example/cmdb/items/42")).addCategory(Intent.CATEGORY_BROWSABLE)));
        Dialog[] dialog = new Dialog[1];
        AppDriver.waitUntil(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null);
        AppDriver.waitUntil(() -> AppDriver.findText(dialog[0].getWindow().getDecorView(), link.getString(R.string.deep_link_error_message)) != null);
        AppDriver.findText(dialog[0].getWindow().getDecorView(), link.getString(R.string.id_ok)).performClick();
        next(link, HomeActivity.class);
    }

    /**
     * The agent signed in with the helpdesk's own domain name, which the central lookup resolves to
     * the stand-in (host and port); a tapped link to an asset on that name opens the asset.
     */
    @Test
    public void linkOfTheSignedInHelpdeskOpensTheAsset() throws Exception {
        Store.Account account = AppDriver.newAccount();
        account.domainName = "acme.example";
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        AssetStore assets = AssetStore.of(account);
        AssetStore.Asset asset = assets.add("Laptop 7", assets.addType("Laptop", "Asset tag"), agent);
        AppDriver.signIn(agent, account.domainName);

        DeeplinkActivity link = (DeeplinkActivity) AppDriver.start(chooseApp(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://acme.example/cmdb/items/" + asset.id)).addCategory(Intent.CATEGORY_BROWSABLE)));
        shown(next(link, AssetDetailActivity.class), "Laptop 7");
    }

    /** The link as the system hands it to the app that the user picks in its chooser (the device's browser opens every https link too). */
    public static Intent chooseApp(Intent link) {
        return link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }
}
