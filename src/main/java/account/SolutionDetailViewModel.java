/*
 * Holds the display data for one solution: id, title, HTML description, text prepared for the
 * clipboard, file attachments and cloud attachments. The constructor sets all six fields once, and
 * they are exposed only through getters, with no setters.
 */
package account;

import java.util.List;

import ticket.attachment.Attachment2;
import ticket.attachment.CloudAttachmentItemViewModel;

public class SolutionDetailViewModel {
    private String id;
    private String title;
    private String descriptionHtml;
    private List<Attachment2> attachments;
    private String clipBoardData;
    /**
     * Declared as a raw List. getCloudAttachments returns it typed as CloudAttachmentItemViewModel
     * items, so callers expect the constructor's attachmentList to hold those.
     */
    private List cloudAttachments;

    /**
     * Argument order differs from field order: clipBoardData comes before attachments, and the
     * last parameter, attachmentList, becomes cloudAttachments.
     */
    public SolutionDetailViewModel(String id, String title, String descriptionHtml, String clipBoardData, List<Attachment2> attachments,
            List attachmentList) {
        this.id = id;
        this.title = title;
        this.descriptionHtml = descriptionHtml;
        this.attachments = attachments;
        this.clipBoardData = clipBoardData;
        this.cloudAttachments = attachmentList;
    }

    public List<Attachment2> getAttachments() {
        return attachments;
    }

    public String getClipBoardData() {
        return clipBoardData;
    }

    public List<CloudAttachmentItemViewModel> getCloudAttachments() {
        return cloudAttachments;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // Embeds the full HTML description, so the output can be long.
        return "SolutionDetailViewModel{" +
                ", title='" + title + '\'' +
                ", id='" + id + '\'' +
                ", descriptionHtml='" + descriptionHtml + '\'' +
                ", attachments=" + attachments +
                ", clipBoardData=" + clipBoardData +
                ", cloudAttachments=" + cloudAttachments +
                '}';
    }
}
