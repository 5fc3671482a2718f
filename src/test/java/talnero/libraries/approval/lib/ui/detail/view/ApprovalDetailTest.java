package talnero.libraries.approval.lib.ui.detail.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.v2.ui.others.deeplink.view.activity.DeeplinkTest;
import approval3.ApprovalTokenArgs;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDownloadManager;

import stubserver.ApprovalStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApprovalDetailTest {

    private ApprovalStore.Approval approval;

    /** The approval's notification opens its detail; Approve, then the sheet's submit, approves it on the server. */
    @Test
    public void approvesTheRequest() throws Exception {
        answer(openDetail(false, null), "APPROVE", null);
        AppDriver.waitUntil(() -> approval.status == ApprovalStore.APPROVED);
    }

    /** Reject asks for a comment; with one, the sheet's submit rejects the request with that remark. */
    @Test
    public void rejectsTheRequestWithComment() throws Exception {
        answer(openDetail(false, null), "REJECT", "Laptop budget is spent");
        AppDriver.waitUntil(() -> approval.status == ApprovalStore.REJECTED && "Laptop budget is spent".equals(approval.remark));
    }

    /** A tapped approval link (the approval e-mail's, with its token) opens the detail through the app's link routing; Approve approves it. */
    @Test
    public void approvesFromItsLink() throws Exception {
        answer(openDetail(true, null), "APPROVE", null);
        AppDriver.waitUntil(() -> approval.status == ApprovalStore.APPROVED);
    }

    /** The request's attachment, tapped on the detail, is fetched through the download manager from its link. */
    @Test
    public void downloadsTheRequestsAttachment() throws Exception {
        Activity detail = openDetail(false, "laptop-quote.txt");

        tap(detail, "laptop-quote.txt");

        ShadowDownloadManager downloads = Shadows.shadowOf((DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE));
        AppDriver.waitUntil(() -> downloads.getRequestCount() == 1);
        assertTrue(Shadows.shadowOf(downloads.getRequest(0)).getUri().toString().endsWith("/laptop-quote.txt"));
    }

    /** A notification of a request that the server no longer holds opens its detail, which shows the server's reason. */
    @Test
    public void showsTheServersReasonForAWithdrawnRequest() throws Exception {
        Store.User agent = AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent");

        Activity detail = AppDriver.start(ApprovalDetailActivity.Companion.createIntent(AppDriver.signIn(agent), new ApprovalTokenArgs("withdrawn")));

        AppDriver.waitUntil(() -> node(detail, "This approval request no longer exists") != null);
    }

    /** Rita's request for a new laptop (with the named file, if any), asked of the agent, opened as the agent from its notification or its link. */
    private Activity openDetail(boolean link, String file) throws Exception {
        Store.Account account = AppDriver.newAccount();
        // A link names the helpdesk by its own domain name, which the agent signs in with.
        account.domainName = link ? "acme.example" : null;
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("rita@acme.test", "secret", "Rita Requester");
        approval = ApprovalStore.of(account).requestForTicket(7, "New laptop for Rita", 2, requester, agent);
        if (file != null) {
            ApprovalStore.of(account).attach(account, approval, file, "Laptop: 1200".getBytes());
        }
        Activity home = link ? AppDriver.signIn(agent, account.domainName) : AppDriver.signIn(agent);
        // The approval's notification opens its detail with the intent that NotificationIntentFactory builds; a link goes through the link screen.
        return link
                ? AppDriver.next(AppDriver.start(DeeplinkTest.chooseApp(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://acme.example/public/approvals/token?value=" + approval.token)).addCategory(Intent.CATEGORY_BROWSABLE))), ApprovalDetailActivity.class)
                : AppDriver.start(ApprovalDetailActivity.Companion.createIntent(home, new ApprovalTokenArgs(approval.token)));
    }

    private static void answer(Activity detail, String button, String comment) {
        tap(detail, button);
        if (comment != null) {
            AppDriver.waitUntil(() -> node(detail, "Comment") != null);
            SemanticsNode field = find(root(detail), SemanticsActions.INSTANCE.getSetText());
            field.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(comment, java.util.List.of()));
        }
        AppDriver.waitUntil(() -> sheetSubmit(detail) != null);
        sheetSubmit(detail).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    /** The approve/reject sheet's submit: the enabled button labelled Submit nearest to the sheet's comment field. */
    private static SemanticsNode sheetSubmit(Activity detail) {
        for (SemanticsNode node = node(detail, "Comment"); node != null; node = node.getParent()) {
            SemanticsNode found = submit(node);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static SemanticsNode submit(SemanticsNode node) {
        // The last such button: the sheet's close icon comes before its submit.
        for (int i = node.getChildren().size() - 1; i >= 0; i--) {
            SemanticsNode found = submit(node.getChildren().get(i));
            if (found != null) {
                return found;
            }
        }
        boolean button = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getRole(), () -> null) != null
                && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                && !node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled());
        return button && texts(node).equals("Submit") ? node : null;
    }

    private static String texts(SemanticsNode node) {
        StringBuilder all = new StringBuilder();
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        List<String> descriptions = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (texts != null) {
            texts.forEach(text -> all.append(text.getText()));
        }
        if (descriptions != null) {
            descriptions.forEach(all::append);
        }
        for (SemanticsNode child : node.getChildren()) {
            all.append(texts(child));
        }
        return all.toString();
    }

    private static <T> SemanticsNode find(SemanticsNode node, androidx.compose.ui.semantics.SemanticsPropertyKey<T> key) {
        if (node.getConfig().contains(key)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for a composable that shows the text, then taps the nearest clickable one around it. */
    public static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    /** The same in a window of the view's, such as a dialog's. */
    public static void tap(View window, String text) {
        AppDriver.waitUntil(() -> node(window, text) != null);
        for (SemanticsNode node = node(window, text); node != null; node = node.getParent()) {
            AccessibilityAction<Function0<Boolean>> onClick = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
            if (onClick != null) {
                onClick.getAction().invoke();
                return;
            }
        }
        throw new AssertionError("Nothing to tap at " + text);
    }

    private static SemanticsNode root(Activity screen) {
        ViewRootForTest[] roots = new ViewRootForTest[1];
        AppDriver.waitUntil(() -> (roots[0] = composeRoot(screen.getWindow().getDecorView())) != null);
        return roots[0].getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    public static ViewRootForTest composeRoot(View view) {
        if (view instanceof ViewRootForTest) {
            return (ViewRootForTest) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewRootForTest found = composeRoot(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static SemanticsNode node(Activity screen, String text) {
        return node(screen.getWindow().getDecorView(), text);
    }

    public static SemanticsNode node(View window, String text) {
        ViewRootForTest root = composeRoot(window);
        return root == null ? null : node(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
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
}
