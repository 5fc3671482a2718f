/*
 * Pairs a raw map of form field view models with a raw list of attachment view models for a
 * create-change form. The map can be replaced after construction, but the list cannot.
 */
package change;

import java.util.List;
import java.util.Map;

public class ChangeCreateFormViewModel {

    private Map formFieldVMs;

    private List attachmentVMs;

    public ChangeCreateFormViewModel(Map formFieldVMs, List attachmentVMs) {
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
        return "ChangeCreateFormViewModel{" +
                "formFieldVMs=" + formFieldVMs +
                ", attachmentVMs=" + attachmentVMs +
                '}';
    }
}
