package app.base2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ralrolor.ocr.OcrBarcodeScannerActivity;
import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.asset.activity.AssetDetailActivity;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import review.AppReviewConditionsSatisfiedEvent;
import stubserver.Store;
import stubserver.StubServer;
import talnero.libraries.common.business.data.datasource.local.appreview.AppReviewDataStore;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the program starts after the test has set its remote values
public class RateAppTest {

    /**
     * Three scans that find an asset make the agent eligible for the review prompt, and the remote
     * setting allows it: the app asks Play's review service (which isn't here, so the counts stay).
     */
    @Test
    public void eligibleScansAskForAReviewWhenRemoteSettingsAllowIt() throws Exception {
        ReviewRequests requests = scanThrice("{\"canShowRating\":true,\"unsupportedRatingVersions\":[]}");
        AppDriver.waitUntil(() -> !requests.received.isEmpty());
    }

    /** The same scans ask for no review, and the prompt is not marked shown, when the remote setting withholds it. */
    @Test
    public void eligibleScansAskForNoReviewWhileRemoteSettingsWithholdIt() throws Exception {
        assertTrue(scanThrice("{\"canShowRating\":false,\"unsupportedRatingVersions\":[]}").received.isEmpty());
        AppReviewDataStore store = new AppReviewDataStore(RuntimeEnvironment.getApplication());
        assertEquals(0, (int) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> store.getAppReviewPromptShownVersion(done)));
    }

    /** With the rate-the-app remote setting as given, scans an asset tag three times from home; the review requests the app posts. */
    private static ReviewRequests scanThrice(String canShowRating) throws Exception {
        StubServer.store().remoteConfig.put("android_can_show_rating_v2", canShowRating);
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        AssetHomeTest.taggedLaptop(account, agent);
        Activity home = AssetHomeTest.scanOnHome(agent);
        int counted = scansCounted();
        ReviewRequests requests = new ReviewRequests();
        EventBus.getDefault().register(requests);

        for (int scans = 1; scans <= 3; scans++) {
            if (scans > 1) {
                home.findViewById(R.id.fab_scan).performClick();
            }
            Intent scan = AppDriver.next(home, OcrBarcodeScannerActivity.class).getIntent();
            shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "TAG-0042"));
            AppDriver.next(home, AssetDetailActivity.class);
        }
        assertEquals(counted + 3, scansCounted());
        return requests;
    }

    /** The scans that the app has counted towards the review prompt (kept by the app's own store). */
    private static int scansCounted() throws InterruptedException {
        AppReviewDataStore store = new AppReviewDataStore(RuntimeEnvironment.getApplication());
        return (int) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> store.getUserActionCount(AppReviewUseCase.UserAction.ScanAsset, done));
    }

    /** Records the review requests that the app's rule posts. */
    public static class ReviewRequests {
        final List<AppReviewConditionsSatisfiedEvent> received = new ArrayList<>();

        @Subscribe
        public void onReviewRequested(AppReviewConditionsSatisfiedEvent event) {
            received.add(event);
        }
    }
}
