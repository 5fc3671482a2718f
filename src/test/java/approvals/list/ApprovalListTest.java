package approvals.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApprovalStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ApprovalListTest {

    /** Home's Approvals item lists the approvals asked of the signed-in agent. */
    @Test
    public void listsMyApprovals() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        ApprovalStore.of(account).requestForTicket(7, "New laptop for Rita", 2, requester, agent);
        HomeActivity home = (HomeActivity) AppDriver.signIn(agent);

        home.clearFields();

        AppDriver.waitUntil(() -> shows(home.getWindow().getDecorView(), "New laptop for Rita"));
    }

    private static SemanticsNode node(View view, String text) {
        if (view instanceof ViewRootForTest) {
            return node(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SemanticsNode found = node(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The deepest composable that shows the text, or null. */
    private static SemanticsNode node(SemanticsNode node, String text) {
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = node(child, text);
            if (found != null) {
                return found;
            }
        }
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        return texts != null && texts.stream().anyMatch(t -> t.getText().contains(text)) ? node : null;
    }

    private static boolean shows(View view, String text) {
        return node(view, text) != null;
    }

    /** Taps the nearest clickable composable around the one that shows the text. */
}
