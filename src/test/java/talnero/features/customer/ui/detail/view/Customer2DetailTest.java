package talnero.features.customer.ui.detail.view;

import static app.viewmodel2.RequestersTest.laidOut;
import static com.talnero.helpdesk.AppDriver.next;
import static app.viewmodel2.RequestersTest.openRequesters;
import static org.junit.Assert.assertTrue;
import static talnero.features.oncall.ui.ralmefen.view.OnCallShiftsTest.shows;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.channel.PigeonException;
import app.customer.detail.CustomerDetailState;
import app.customer.detail.CustomerDetailUiState;

import com.talnero.helpdesk.AppDriver;

import customerdetail.CustomerDetailViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import stubserver.Store;
import talnero.features.oncall.ui.ralmefen.view.OnCallShiftsTest;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Customer2DetailTest {

    /**
     * A requester's row opens the requester. Its profile needs the requester form fields that only
     * Flutter's Dart code gives; the stand-in engine answers no channel, so the screen ends at its
     * error and retry, with the channel's refusal as the cause.
     */
    @Test
    public void opensRequesterUpToFlutterRefusal() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        account.addRequester("rita@acme.test", "secret", "Rita Requester");

        FragmentActivity home = openRequesters(agent, "Rita Requester");
        ShadowChoreographer.setPaused(true); // frames as the clock advances: the detail's spinner runs until its load ends
        try {
            OnCallShiftsTest.click(home.getWindow().getDecorView(), "Rita Requester");
            Customer2DetailActivity detail = next(home, Customer2DetailActivity.class);
            AppDriver.waitUntil(() -> shows(laidOut(detail.getWindow().getDecorView()), "Retry"));
            CustomerDetailViewModel model = new ViewModelProvider(detail, detail.viewModelFactory).get(CustomerDetailViewModel.class);
            CustomerDetailState.Error error = (CustomerDetailState.Error) ((CustomerDetailUiState) model.uiState().getValue()).getContent();
            assertTrue(error.getException().getCause() instanceof PigeonException);
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }
}
