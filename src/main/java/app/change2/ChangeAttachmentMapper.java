/*
 * Holds two action enums for changes and maps change attachments into Attachment2 items.
 * ChangeAction2 pairs each constant with a name string equal to the constant's own name.
 * mapAttachments turns each non-null ChangeAttachment into an Attachment2 that carries both the
 * raw size and a formatted size.
 */
package app.change2;

import com.talnero.helpdesk.domain.change.model.ChangeAttachment;

import java.util.ArrayList;
import java.util.List;

import format.FileSizeFormatter;
import ticket.attachment.Attachment2;

public abstract class ChangeAttachmentMapper {

    public enum ChangeAction2 {
        DELETE("DELETE"),
        CLOSE("CLOSE"),
        ADD_TIME("ADD_TIME"),
        EDIT("EDIT"),
        RESTORE("RESTORE"),
        ASSIGN_TO_ME("ASSIGN_TO_ME"),
        MOVE("MOVE");

        private String name;

        ChangeAction2(String str) {
            this.name = str;
        }

        public String getName() {
            return this.name;
        }
    }

    public enum ItemAction {
        DELETE,
        PICK_UP,
        RESTORE,
        MOVE
    }

    public static List<Attachment2> mapAttachments(List<ChangeAttachment> list) {
        ArrayList arrayList = null;
        // Null or empty input returns null, not an empty list, so callers must check for null. A
        // list that holds only nulls returns an empty list.
        if (!(list == null || list.size() <= 0)) {
            arrayList = new ArrayList();
            for (ChangeAttachment changeAttachment : list) {
                if (changeAttachment != null) {
                    // The raw size is passed twice: once as is, and once through FileSizeFormatter
                    // for display.
                    arrayList.add(new Attachment2(changeAttachment.getContentFileName(), changeAttachment.getContentFileSize(), FileSizeFormatter.format(changeAttachment.getContentFileSize()), changeAttachment.getId(), Attachment2.AttachmentSource.HELPESK_DEFAULT_ATTACHMENT, true, null));
                }
            }
        }
        return arrayList;
    }
}
