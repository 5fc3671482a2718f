/*
 * Checks the mapper that folds a list of notification switch rows into one
 * UserNotificationSettings. Each row carries a type string and an enabled flag, and the mapper
 * switches the group a known type belongs to, skips unknown types, and keeps defaults for groups
 * no row names. The two helpers wrap the Rx convert call and build rows with fixed first and third
 * arguments, so tests vary only type and flag.
 */
package app.mapping5;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talnero.helpdesk.domain.notifications.model.NotificationSettingViewModel;
import com.talnero.helpdesk.domain.settings.model.UserNotificationSettings;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** How the per-type notification switches become the user's notification settings. */
public class NotificationSettingsMapperTest {

    /**
     * blockingGet waits for the mapper's single result, and the cast narrows convert's result to
     * the settings type.
     */
    private static UserNotificationSettings map(List<NotificationSettingViewModel> rows) {
        return (UserNotificationSettings) new NotificationSettingsMapper().convert(rows).blockingGet();
    }

    private static NotificationSettingViewModel row(String type, boolean enabled) {
        // The id "1" and channel "push" are fixed, so outcomes depend only on type and enabled.
        return new NotificationSettingViewModel("1", type, "push", enabled);
    }

    @Test
    public void withoutRowsEverythingIsOnExceptNewTickets() {
        // With no rows the defaults show: new-ticket alerts are off, while group assignment and
        // on-call alerts are on.
        UserNotificationSettings settings = map(Collections.emptyList());
        assertFalse(settings.isUserRegisterForNewTicketCreated());
        assertTrue(settings.isUserRegisterForTicketAssignedToMyGroup());
        assertTrue(settings.isUserRegisteredForOcsNotification());
    }

    @Test
    public void eachTypeSwitchesItsGroupUnknownTypesAreIgnoredAndTheLastRowWins() {
        // Several types share a group: "public_note_created" off followed by
        // "private_note_created_by_system" on leaves new-response alerts on because the later row
        // wins, and "something_new" changes nothing.
        UserNotificationSettings settings = map(Arrays.asList(
                row("ticket_assigned_to_group_on_update", false),
                row("ticket_created", true),
                row("change_approval_rejected_by_system", false),
                row("oncall_ticket_created", false),
                row("something_new", false),
                row("public_note_created", false),
                row("private_note_created_by_system", true)));
        // The rejected-by-system change type turns off approved-or-rejected alerts but leaves
        // change approval on, the on-call type turns off the OCS group, and assigned-to-me keeps
        // its default because no row names it.
        assertFalse(settings.isUserRegisterForTicketAssignedToMyGroup());
        assertTrue(settings.isUserRegisterForNewTicketCreated());
        assertFalse(settings.isUserRegisteredForChangeApprovedOrRejected());
        assertTrue(settings.isUserRegisteredForChangeApproval());
        assertFalse(settings.isUserRegisteredForOcsNotification());
        assertTrue(settings.isUserRegisterForNewResponseOnMyTicket());
        assertTrue(settings.isUserRegisterForTicketAssignedToMe());
    }
}
