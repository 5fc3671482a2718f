/*
 * Helpers that turn ticket data into display values. Attachment records become Attachment2 items
 * with a formatted date and size. Check keys become AdditionalAction entries. Priorities, states
 * and raw labels become localized strings read from the Context. getPriorityNameForLevel maps a
 * number onto a TicketPriority and then reuses getPriorityName. The class also holds the bulk and
 * single ticket action enums.
 */
package ticket.content;

import android.content.Context;

import com.talnero.helpdesk.domain.ticket.model.TicketAttachment;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import talnero.libraries.common.business.data.model.AdditionalAction;
import talnero.libraries.common.business.domain.date.model.FSDate;
import talnero.libraries.common.business.domain.date.model.FSFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.template.TemplateRenderer;
import format.FileSizeFormatter;
import language.FsPirateLanguage;
import ticket.attachment.Attachment2;

public abstract class TicketUtils {
    /**
     * Returns null for a null list. Otherwise it returns a new ArrayList in input order with one
     * Attachment2 per TicketAttachment, each tagged HELPDESK_CANNED_RESPONSE_ATTACHMENT. Elements
     * are cast, so a list holding other types throws ClassCastException.
     */
    public static List formatAttachments(FormatDateUseCaseJava formatDateUseCaseJava, List list) {
        if (list == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (TicketAttachment ticketAttachment : (List<TicketAttachment>) list) {
            // A missing last-modified time yields an empty date string. Otherwise the time is
            // wrapped as an FSZonedDateTime and formatted with the dd_MMM_yyyy pattern.
            String formattedDate = ticketAttachment.getLastModifiedAt() != null ? formatDateUseCaseJava.formatDate(new FSDate.FSZonedDateTime(ticketAttachment.getLastModifiedAt()), FSFormat.dd_MMM_yyyy) : "";
            // A null isActive counts as active, so only an explicit false marks the attachment
            // inactive.
            boolean isActive = ticketAttachment.isActive() != null ? ticketAttachment.isActive().booleanValue() : true;
            // The size is passed twice: once as the raw value and once as FileSizeFormatter text.
            Attachment2 attachment = new Attachment2(ticketAttachment.getContentFileName(), ticketAttachment.getContentFileSize(), FileSizeFormatter.format(ticketAttachment.getContentFileSize()), ticketAttachment.getId(), Attachment2.AttachmentSource.HELPDESK_CANNED_RESPONSE_ATTACHMENT, isActive, formattedDate);
            attachment.setParentId(ticketAttachment.getParentId());
            attachment.setAttachableType(ticketAttachment.getAttachableType());
            attachment.setHasAccess(ticketAttachment.hasAccess());
            arrayList.add(attachment);
        }
        return arrayList;
    }

    /**
     * Maps a check key to the action shown for it. All three child-ticket keys share one result,
     * and an unknown key gets the empty no-argument AdditionalAction. A null key throws
     * NullPointerException, since both hashCode and the string switch dereference it.
     */
    public static AdditionalAction getAdditionalAction(Context context, String str) {
        AdditionalAction additionalAction = new AdditionalAction();
        str.hashCode();
        switch (str) {
            case "check_child_tickets_closed":
            case "check_child_tickets_closed_or_resolved":
            case "check_child_tickets_resolved":
                return new AdditionalAction("Child Tickets", null, TemplateRenderer.INSTANCE.render(context.getString(2131887380)));
            case "check_ticket_incompleted_tasks":
                // Unlike the other two cases, this text is used as read from resources, without
                // going through TemplateRenderer.
                return new AdditionalAction("Tasks", null, context.getString(2131887381));
            case "check_ticket_time_tracker":
                return new AdditionalAction("Add Time", null, TemplateRenderer.INSTANCE.render(context.getString(2131887379)));
            default:
                return additionalAction;
        }
    }

    /**
     * URGENT has no case and reaches default, which reads the same resource getLocalizedLabel
     * returns for "urgent". A null priority throws NullPointerException at the switch.
     */
    public static String getPriorityName(TicketConstants2.TicketPriority ticketPriority, Context context) {
        switch (ticketPriority) {
            case LOW:
                return context.getString(2131886439);
            case MEDIUM:
                return context.getString(2131886440);
            case HIGH:
                return context.getString(2131886438);
            default:
                return context.getString(2131886442);
        }
    }

    /**
     * Level 1 is LOW, 2 is MEDIUM and 3 is HIGH. Any other value, such as 0, 4 or -1, falls to
     * URGENT.
     */
    public static String getPriorityNameForLevel(int i, Context context) {
        TicketConstants2.TicketPriority ticketPriority;
        if (i == 1) {
            ticketPriority = TicketConstants2.TicketPriority.LOW;
        } else if (i == 2) {
            ticketPriority = TicketConstants2.TicketPriority.MEDIUM;
        } else if (i != 3) {
            ticketPriority = TicketConstants2.TicketPriority.URGENT;
        } else {
            ticketPriority = TicketConstants2.TicketPriority.HIGH;
        }
        return getPriorityName(ticketPriority, context);
    }

    /**
     * CUSTOM, the only state without a case, yields an empty string.
     */
    public static String getStateName(TicketConstants2.TicketState ticketState, Context context) {
        switch (ticketState) {
            case OPEN:
                return context.getString(2131886734);
            case PENDING:
                return context.getString(2131886735);
            case RESOLVED:
                return context.getString(2131886738);
            case CLOSED:
                return context.getString(2131886733);
            default:
                return "";
        }
    }

    public static String getLocalizedLabel(String str, Context context, FsPirateLanguage fsPirateLanguage) {
        if (str == null) {
            return null;
        }
        // Matching ignores case, so "HIGH" and "High" both hit "high". toLowerCase uses the
        // root locale.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        lowerCase.hashCode();
        switch (lowerCase) {
            case "urgent":
                return context.getString(2131886442);
            case "high":
                return context.getString(2131886438);
            case "medium":
                return context.getString(2131886440);
            case "low":
                return context.getString(2131886439);
            case "pending":
                return context.getString(2131886735);
            case "resolved":
                return context.getString(2131886738);
            case "closed":
                return context.getString(2131886733);
            case "open":
                return context.getString(2131886734);
            case "no agent":
                // Only the "no agent" label passes through fsPirateLanguage.transform before being
                // returned.
                return fsPirateLanguage.transform(context.getString(2131887108));
            default:
                // Unknown labels come back unchanged in their original case, so "Custom" stays
                // "Custom", not "custom".
                return str;
        }
    }

    /**
     * Null and every other code give false, since the literal is the receiver of equals.
     */
    public static boolean isClosedStatus(String str) {
        return "5".equals(str);
    }

    /**
     * True for "5" or "4"; for example, "2" gives false, and null gives false as well.
     */
    public static boolean isClosedOrResolvedStatus(String str) {
        return "5".equals(str) || "4".equals(str);
    }

    public enum BulkAction {
        DELETE,
        SPAM,
        PICK_UP,
        DELETE_FOREVER,
        CLOSE,
        UNSPAM,
        RESTORE,
        MERGE,
        MOVE
    }

    /**
     * Each constant's actionName equals its own constant name, and getActionName returns it.
     */
    public enum TicketAction2 {
        DELETE("DELETE"),
        SPAM("SPAM"),
        DELETE_FOREVER("DELETE_FOREVER"),
        CLOSE("CLOSE"),
        UNSPAM("UNSPAM"),
        RESTORE("RESTORE"),
        MERGE("MERGE"),
        WATCH("WATCH"),
        UNWATCH("UNWATCH"),
        ADD_TIME("ADD_TIME"),
        ADD_WATCHERS("ADD_WATCHERS"),
        TICKET_PROPERTIES("TICKET_PROPERTIES"),
        TICKET_SCENARIO("TICKET_SCENARIO"),
        UPDATE_DUE_BY("UPDATE_DUE_BY"),
        SHARE("SHARE"),
        REPLY("REPLY"),
        ADD_NOTE("ADD_NOTE"),
        FORWARD("FORWARD"),
        UNARCHIVE("UNARCHIVE"),
        DELETE_ARCHIVED_TICKET("DELETE_ARCHIVED_TICKET"),
        PICK_UP("PICK_UP"),
        MOVE("MOVE");
        
        private final String actionName;

        TicketAction2(String str) {
            this.actionName = str;
        }

        public String getActionName() {
            return this.actionName;
        }
    }
}
