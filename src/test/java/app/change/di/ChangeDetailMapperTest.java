package app.change.di;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import change.ChangeDetailViewModel;
import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.domain.change.model.Change;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The change detail's model: what the detail's approvals tab, tasks tab and approval request read from it. */
@RunWith(RobolectricTestRunner.class)
public class ChangeDetailMapperTest {

    /** A change in the closed status ("6") is closed; its approvals are edited as chains only while parallel approvals are on. */
    @Test
    public void closedStatusAndParallelApprovalsShapeTheDetail() throws Exception {
        Activity home = AppDriver.signIn(AppDriver.newAccount().addAgent("agent@acme.test", "secret", "Alex Agent"));
        ChangeDetailMapper mapper = new ChangeDetailMapper(home, TalneRoApp.get(home).getHomeComponent().getUserInteractor(), null);
        Change change = new Change();

        change.setStatus("6");
        ChangeDetailViewModel closed = mapper.convert(new ChangeDetailMapper.Input(change, false)).blockingGet();
        change.setStatus("5");
        ChangeDetailViewModel open = mapper.convert(new ChangeDetailMapper.Input(change, true)).blockingGet();

        assertTrue(closed.isClosed());
        assertFalse(closed.isEditable());
        assertFalse(open.isClosed());
        assertTrue(open.isEditable());
    }
}
