/*
 * Builds fixed sample on-call data as nested UI models. buildAgentGroup wraps
 * buildEmptyPrimaryGroup, which wraps buildPrimaryRoster, which in turn uses createSampleShifts.
 * Every call therefore builds a fresh tree from the innermost shifts outward. Values come from
 * hard-coded strings and the SampleData and TestOptionFactory singletons.
 */
package app.oncall3;

import app.priority.OnCallUserRosterAgentsUiModel;
import app.priority.OnCallUserShiftUiModel;
import app.priority.OnCallUserShiftUiModel.ShiftDetailUiModel;
import app.priority.LorveLorUiModel;
import app.sample.SampleData;
import testdata.TestOptionFactory;

import kotlin.collections.CollectionsKt;

import talnero.features.oncall.data.model.OnCallRosterType;

import app.content.TabItem;
import app.content.StringValue;
import app.content.StringValueKt;

import java.util.List;

public final class OnCallGroupFixtures {
    public static final OnCallGroupFixtures INSTANCE = new OnCallGroupFixtures();

    private OnCallGroupFixtures() {
    }

    private final List<ShiftDetailUiModel> createSampleShifts() {
        // Builds three shifts that share the same start and end text. The leading spaces in the
        // second and third names and the trailing space in the start text are kept exactly as
        // written.
        return CollectionsKt.listOf(new ShiftDetailUiModel[]{new ShiftDetailUiModel("Test1", "Wed, 30th Aug 9:30 AM ", "Thu, 31st Aug 9:30 AM"), new ShiftDetailUiModel(" Test2", "Wed, 30th Aug 9:30 AM ", "Thu, 31st Aug 9:30 AM"), new ShiftDetailUiModel(" Test3", "Wed, 30th Aug 9:30 AM ", "Thu, 31st Aug 9:30 AM")});
    }

    /**
     * The message text says there are no agents, but the roster list still holds one primary
     * roster from buildPrimaryRoster.
     */
    public final OnCallUserRosterAgentsUiModel buildEmptyPrimaryGroup() {
        OnCallRosterType onCallRosterType = OnCallRosterType.PRIMARY;
        List rosterOptions = CollectionsKt.listOf(buildPrimaryRoster());
        StringValue stringValue = StringValueKt.toText("This group does not have any primary on-call agents at this time");
        return new OnCallUserRosterAgentsUiModel(onCallRosterType, rosterOptions, stringValue);
    }

    public final OnCallUserShiftUiModel buildPrimaryRoster() {
        SampleData sampleData = SampleData.INSTANCE;
        // Passes the literals 12L and 1L as given. The SampleData email and phone are each passed
        // twice, filling two consecutive constructor slots each.
        return new OnCallUserShiftUiModel(12L, sampleData.getName(), StringValueKt.toText("Primary"), true, sampleData.getEmail(), sampleData.getEmail(), sampleData.getPhone(), sampleData.getPhone(), createSampleShifts(), 1L);
    }

    public final LorveLorUiModel buildAgentGroup() {
        TabItem tabItem = TestOptionFactory.INSTANCE.createOption();
        List options = TestOptionFactory.INSTANCE.createOptions();
        List agents = CollectionsKt.listOf(buildEmptyPrimaryGroup());
        // The agents list holds exactly one group. The message string and the final false are
        // passed through unchanged.
        return new LorveLorUiModel(StringValueKt.toText("Agent Group"), tabItem, options, agents, StringValueKt.toText("Sorry, Your request cant br processed"), false);
    }
}
