/*
 * Builds fixed sample data for UI models: a single workspace, a move-ticket model, a customer
 * ticket and its four property fields. The private constructor leaves INSTANCE as the only object;
 * the static uiModel reaches the private workspace builder through it, and the instance methods
 * can likewise only be called on INSTANCE. Every call constructs fresh objects, so no result
 * shares state with another.
 */
package app.preview.data;

import customer.tickets.ui.CustomerTicketUIModel;

import kotlin.collections.CollectionsKt;

import due.DueOn;
import due.DueStatus;

import app.content.StringValue;
import app.content.WorkspaceUiModel;

import talnero.usersettings.PropertyValue;
import talnero.usersettings.UserSettingsProperty;

import java.util.List;

import workspace.ui.state.MWUIModel;

public final class SampleDataProvider {
    public static final SampleDataProvider INSTANCE = new SampleDataProvider();

    private SampleDataProvider() {
    }

    private final WorkspaceUiModel createSampleDepartment() {
        // Both samples that carry a workspace build it here, so they share these values.
        return new WorkspaceUiModel("", "Finance", "1");
    }

    /**
     * A move model with one workspace chosen and nothing else selected.
     */
    public static MWUIModel uiModel() {
        WorkspaceUiModel workspace = INSTANCE.createSampleDepartment();
        // The single workspace instance is passed as both the one-item list and the current
        // choice, so the chosen entry is always in the list.
        return new MWUIModel(
                new StringValue.Text("Pick the workspace to move this ticket to."),
                CollectionsKt.listOf(workspace),
                workspace,
                CollectionsKt.emptyList(),
                null,
                new StringValue.Text("Group"),
                CollectionsKt.emptyList(),
                null,
                new StringValue.Text("Agent"),
                new StringValue.Text("Select"),
                new StringValue.Text("Move"),
                false
        );
    }

    public final CustomerTicketUIModel createSampleTask() {
        // Links the ticket to the shared sample workspace and the fields from createSampleFields,
        // with a DueOn marked DueStatus.OVER_DUE.
        return new CustomerTicketUIModel(
                1L,
                "23322243",
                new DueOn(
                        new StringValue.Text("Overdue by Tomorrow"),
                        DueStatus.OVER_DUE
                ),
                "Employee Onboarding Request from Jordan here is the Item",
                createSampleDepartment(),
                createSampleFields()
        );
    }

    public final List<UserSettingsProperty> createSampleFields() {
        // Four entries with distinct labels; two carry the long repeated value and two the short
        // "Open", giving a mix of value lengths.
        return CollectionsKt.listOf(new UserSettingsProperty[]{
                new UserSettingsProperty(
                        new StringValue.Text("Priority"),
                        new PropertyValue.Text(
                                new StringValue.Text("Open Long Long Long Long Long Long")
                        )
                ),
                new UserSettingsProperty(
                        new StringValue.Text("Status"),
                        new PropertyValue.Text(new StringValue.Text("Open"))
                ),
                new UserSettingsProperty(
                        new StringValue.Text("Status 1"),
                        new PropertyValue.Text(new StringValue.Text("Open"))
                ),
                new UserSettingsProperty(
                        new StringValue.Text("Status 12"),
                        new PropertyValue.Text(
                                new StringValue.Text("Open Long Long Long Long Long Long")
                        )
                )
        });
    }
}
