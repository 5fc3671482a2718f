/*
 * Injects OcsGroupsActivity; create takes no arguments, so nothing is supplied at build time.
 */
package injection;

import com.talnero.helpdesk.ui.user.ticket.activity.OcsGroupsActivity;

public interface OcsGroupsComponent {

    void inject(OcsGroupsActivity ocsGroupsActivity);

    interface Builder {
        OcsGroupsComponent create();
    }
}
