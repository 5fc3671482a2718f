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

import review.AppReviewConditionsSatisfiedEvent;
import stubserver.Store;
import talnero.libraries.common.business.data.datasource.local.appreview.AppReviewDataStore;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;

@RunWith(RobolectricTestRunner.class)
public class RateAppTest {

    /**
     * Three scans that find an asset make the agent eligible for the review prompt; the remote
     * settings (the stand-in's in-app defaults, which no fetch replaces) withhold it, so the app
     * asks for no review and keeps the count.
     */
    @Test
    public void eligibleScansAskForNoReviewWhileRemoteSettingsWithholdIt() throws Exception {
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
        EventBus.getDefault().unregister(requests);

        assertEquals(counted + 3, scansCounted());
        AppReviewDataStore store = new AppReviewDataStore(RuntimeEnvironment.getApplication());
        assertEquals(0, (int) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> store.getAppReviewPromptShownVersion(done)));
        assertTrue(requests.received.isEmpty());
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
