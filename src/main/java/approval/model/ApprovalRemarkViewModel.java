/*
 * Holds the information and message text shown for an action taken on an approval, plus an
 * optional FreddyTranslationData. The message getter passes the stored text through that
 * translation object when one is set, while the information getter and toString use the stored
 * strings as given. The translation object can be replaced later through its setter, which changes
 * what later calls to getRemarkActionMessage return.
 */
package approval.model;

import app.content.FreddyTranslationData;

/**
 * Class containing response information for action taken by an approver/cab member
 */

public class ApprovalRemarkViewModel {

    private String remarkActionInformation;
    private String remarkActionMessage;
    private FreddyTranslationData freddyTranslationData;

    public ApprovalRemarkViewModel(String remarkActionInformation, String remarkActionMessage,
                                   FreddyTranslationData freddyTranslationData) {
        this.remarkActionInformation = remarkActionInformation;
        this.remarkActionMessage = remarkActionMessage;
        this.freddyTranslationData = freddyTranslationData;
    }

    public FreddyTranslationData getFreddyTranslationData() {
        return freddyTranslationData;
    }

    public String getRemarkActionInformation() {
        return remarkActionInformation;
    }

    public String getRemarkActionMessage() {
        // A null translation object is allowed: the raw message is then returned unchanged, the
        // same string that was passed to the constructor.
        if (freddyTranslationData != null) {
            return freddyTranslationData.getDisplayText(remarkActionMessage);
        }
        return remarkActionMessage;
    }

    public void setFreddyTranslationData(FreddyTranslationData freddyTranslationData) {
        this.freddyTranslationData = freddyTranslationData;
    }

    @Override
    public String toString() {
        // Prints the untranslated message, not the result of getRemarkActionMessage.
        return "ApprovalRemarkViewModel{" +
                "remarkActionInformation='" + remarkActionInformation + '\'' +
                ", remarkActionMessage='" + remarkActionMessage + '\'' +
                ", freddyTranslationData=" + freddyTranslationData +
                '}';
    }
}
