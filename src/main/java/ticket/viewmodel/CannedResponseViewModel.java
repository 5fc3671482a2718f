/*
 * Holds one canned response's id, title, raw attachment list, plain content and HTML content, all
 * set only through the constructor since the class has no setters. It does not override equals or
 * hashCode, so two instances with the same id are still distinct objects in collections.
 */
package ticket.viewmodel;

import java.util.List;

public class CannedResponseViewModel {
    private String id;
    private String title;
    private List attachments;
    private String content;
    private String contentHtml;

    public CannedResponseViewModel(String id, String title, List attachments, String content, String contentHtml) {
        this.id = id;
        this.title = title;
        this.attachments = attachments;
        this.content = content;
        this.contentHtml = contentHtml;
    }

    public List getAttachments() {
        return attachments;
    }

    public String getContentHtml() {
        return contentHtml;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "CannedResponseViewModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", attachments=" + attachments +
                "',content=" + content +
                ",contentHtml=" + contentHtml +
                '}';
    }
}
