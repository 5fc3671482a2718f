/*
 * Tests a requester placing a catalog request natively for another person. openItem signs in,
 * opens home on the request-item action, taps the item row and waits for the item's form. The test
 * checks the form's check box and types an email into Request for. It then presses Request, waits
 * for the checkout fragment and presses its Request. The stub catalog must then hold one request
 * from the signed-in requester, for that email, whose first line is the item.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.activity;

import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.shown;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.user.model.NavigationAction;
import com.talnero.helpdesk.ui.common.form.fields.FormTextFieldView;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.CatalogStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class RequesterRequestItemTest {

    /**
     * A requester's catalog item, opened from the catalog list of home's request-item page, is
     * requested natively for someone else: with Request for someone else checked and their email
     * in Request for, Request and the checkout's Request place it on the server.
     */
    @Test
    public void requesterRequestsAnItem() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        CatalogStore catalog = CatalogStore.of(account);
        CatalogStore.Item desk = catalog.addItem(catalog.addCategory("Hardware"), "Standing desk", "250");

        FragmentActivity form = openItem(requester, "Standing desk");
        // The window's first CheckBox is taken as Request for someone else; it is checked before
        // the lookup below, which only matches a label that is shown.
        AssetHomeTest.find(form.getWindow().getDecorView(), CheckBox.class).performClick();
        AssetHomeTest.find(requestedFor(form), EditText.class).setText("sam@acme.test");
        form.findViewById(R.id.bt_request).performClick();
        Fragment[] checkout = new Fragment[1];
        // Finding the tag alone is not enough: the fragment's view must be built before
        // findViewById can reach btRequest. The array carries the fragment out of the lambda.
        AppDriver.waitUntil(() -> (checkout[0] = form.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_REQUEST_ITEM_CHECKOUT")) != null
                && checkout[0].getView() != null);
        checkout[0].getView().findViewById(R.id.btRequest).performClick();
        // Waiting for exactly one request in the stub catalog ensures its fields are read only
        // after the request has reached the server.
        AppDriver.waitUntil(() -> catalog.requests().size() == 1);
        assertEquals("rita@acme.test", catalog.requests().get(0).requester());
        assertEquals("sam@acme.test", catalog.requests().get(0).requestedFor());
        assertEquals(desk, catalog.requests().get(0).lines().get(0).item());
    }

    /** Signs the requester in and opens the item from the catalog list of home's request-item page. */
    private static FragmentActivity openItem(Store.User requester, String name) throws Exception {
        Activity signedIn = AppDriver.signIn(requester);
        Activity home = AppDriver.allowNotifications(AppDriver.start(HomeActivity.createIntentWithAction(signedIn, NavigationAction.Action.REQUEST_ITEM)));
        AssetHomeTest.tapRow(home, name);
        FragmentActivity form = AppDriver.next(home, ServiceCatalogRequestItemActivity.class);
        shown(form, name);
        return form;
    }

    private static FormTextFieldView requestedFor(Activity form) {
        // The required field's label is the hint string followed by " *", and field matches it as
        // a prefix of the shown label text.
        return field(form.getWindow().getDecorView(), form.getString(R.string.request_for_hint) + " *");
    }

    /** The form's text field whose label starts with the text. */
    private static FormTextFieldView field(View view, String label) {
        // A FormTextFieldView is accepted or rejected here and not searched for nested fields; its
        // subtree is searched only for the label.
        if (view instanceof FormTextFieldView) {
            TextView[] found = new TextView[1];
            // The cast takes FormTextFieldView to be a ViewGroup; collectLabel sets found[0] to
            // the last matching label in its subtree, and any match means this field is the one.
            collectLabel((ViewGroup) view, label, found);
            return found[0] != null ? (FormTextFieldView) view : null;
        }
        // The search is depth-first in child order, so the first matching field in layout order
        // wins. The loop condition doubles as the ViewGroup check, so a leaf view ends with null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            FormTextFieldView found = field(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void collectLabel(ViewGroup group, String label, TextView[] found) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // EditText is a TextView, so it is excluded; otherwise typed text that starts with the
            // label would count as the label. Hidden TextViews are skipped by isShown.
            if (child instanceof TextView && !(child instanceof EditText) && child.isShown() && ((TextView) child).getText().toString().startsWith(label)) {
                found[0] = (TextView) child;
            } else if (child instanceof ViewGroup) {
                collectLabel((ViewGroup) child, label, found);
            }
        }
    }
}
