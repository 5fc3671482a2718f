/*
 * Holds a ticket creation form as a raw map of field view models and a raw list of attachment view
 * models. The map can be replaced through setFormFieldVMs, while the attachment list reference is
 * set only by the constructor.
 */
package ticket.viewmodel;

import java.util.List;
import java.util.Map;

public class TicketCreateForm {
    private Map formFieldVMs;
    private List attachmentVMs;

    public TicketCreateForm(Map formFieldVMs, List attachmentVMs) {
        this.formFieldVMs = formFieldVMs;
        this.attachmentVMs = attachmentVMs;
    }

    public List getAttachmentVMs() {
        return attachmentVMs;
    }

    public Map getFormFieldVMs() {
        return formFieldVMs;
    }

    public void setFormFieldVMs(Map formFieldVMs) {
        this.formFieldVMs = formFieldVMs;

    }

    @Override
    public String toString() {
        return "TicketCreateFormViewModel{" +
                "formFieldVMs=" + formFieldVMs +
                ", attachmentVMs=" + attachmentVMs +
                '}';
    }
}
