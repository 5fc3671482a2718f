package com.talnero.helpdesk.ui.user.customer.activity;

import static com.talnero.helpdesk.AppDriver.next;
import static app.viewmodel2.RequestersTest.openRequesters;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddNewCustomerTest {

    /** The requester list's add button opens the new-requester form; done adds the requester on the server. */
    @Test
    public void addsRequesterFromList() throws Exception {
        Store.Account account = AppDriver.newAccount();
        submitNewRequester(account);
        AppDriver.waitUntil(() -> account.user("sam@acme.test") != null);
        assertEquals("Sam Sender", account.user("sam@acme.test").name);
    }

    /** The form closed while the new requester is being added: the answer that comes later leaves the closed form alone. */
    @Test
    public void closingTheFormWhileAdding() throws Exception {
        AppDriver.close(submitNewRequester(AppDriver.newAccount()));
        // time for the server's answer to reach the app
        long closed = System.currentTimeMillis();
        AppDriver.waitUntil(() -> System.currentTimeMillis() - closed > 3000);
    }

    /** A requester whose email is taken is refused: the form stays open, with no dialog left over it. */
    @Test
    public void refusedRequesterLeavesNoDialog() throws Exception {
        Store.Account account = AppDriver.newAccount();
        account.addRequester("sam@acme.test", "secret", "Sam Sender");
        AddNewCustomerActivity form = submitNewRequester(account);
        AppDriver.waitUntil(() -> AppDriver.findText(form.getWindow().getDecorView(),
                form.getString(R.string.common_something_went_wrong)) != null);
        assertEquals(0, form.getSupportFragmentManager().getFragments().stream()
                .filter(DialogFragment.class::isInstance).count());
    }

    /** An agent of the account opens the requester list's new-requester form and submits Sam Sender; the form. */
    private static AddNewCustomerActivity submitNewRequester(Store.Account account) throws Exception {
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        account.addRequester("rita@acme.test", "secret", "Rita Requester");

        FragmentActivity home = openRequesters(agent, "Rita Requester");
        tapAddButton(home.getWindow().getDecorView());
        AddNewCustomerActivity form = next(home, AddNewCustomerActivity.class);
        AppDriver.type(form, R.id.edit_text_name, "Sam Sender");
        AppDriver.type(form, R.id.edit_text_email, "sam@acme.test");
        AppDriver.tap(form, R.id.button_done);
        return form;
    }

    /** Taps the list's floating add button: the one button that shows neither text nor a description. */
    private static void tapAddButton(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tapAddButton(((ViewGroup) view).getChildAt(i));
        }
        if (view instanceof RootForTest) {
            SemanticsNode button = addButton(((RootForTest) view).getSemanticsOwner().getRootSemanticsNode());
            button.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        }
    }

    private static SemanticsNode addButton(SemanticsNode node) {
        SemanticsConfiguration config = node.getConfig();
        if (config.getOrElseNullable(SemanticsProperties.INSTANCE.getRole(), () -> null) != null
                && config.contains(SemanticsActions.INSTANCE.getOnClick())
                && !config.contains(SemanticsProperties.INSTANCE.getText())
                && !config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = addButton(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
